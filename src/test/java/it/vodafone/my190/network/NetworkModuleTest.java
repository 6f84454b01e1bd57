/*
 * Drives the app's networking as its Hilt graph wires it, against the in-process stub server.
 * Repositories, use cases and the shared OkHttp client come from AppGraph by reflective factory or
 * accessor names. Suspending flows are read through AppGraph.first, which keeps the main looper
 * running while it waits. Each test then checks both the app's stored state and what the stub
 * recorded. Tests that steer the base URL through the remoteconfig.aws_host system property
 * restore its previous value in finally, so later tests see the earlier host.
 */
package it.vodafone.my190.network;

import static org.junit.Assert.*;

import android.os.Build;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.vodafone.my190.authentication.data.AuthenticationRepository;
import it.vodafone.my190.authentication.data.model.Authentication;
import it.vodafone.my190.authentication.data.model.InvalidAuthentication;
import it.vodafone.my190.device.domain.SaveDeviceInfoUseCase;
import it.vodafone.my190.network.model.ApiErrorBody;
import it.vodafone.my190.network.model.ApiResponse;
import it.vodafone.my190.storage.StorageManager;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import it.vodafone.my190.user.item.data.source.remote.ItemService;
import it.vodafone.my190.user.item.data.source.remote.ItemsRemoteSource;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.StubServer;

/** The backend reached through the app's own Retrofit (NetworkModule, base URL from the remote-config host). */
@RunWith(HostRunner.class)
public class NetworkModuleTest {

  /**
   * The stub's registered devices, keyed by installation id; the unchecked cast relies on the stub
   * keeping that map under login.devices.
   */
  @SuppressWarnings("unchecked")
  private static Map<String, JsonObject> serverDevices() {
    return (Map<String, JsonObject>) StubServer.INSTANCE.getState().get("login.devices");
  }

  @Test public void deviceRegistrationIsStoredAndAnUpdateChangesIt() {
    StorageManager storage = StorageManager.getInstance();
    // An empty installation id starts the use case from an unregistered device; afterwards the
    // stored id must be set and must key a device in the stub's map.
    storage.setInstallationId("");
    SaveDeviceInfoUseCase register = AppGraph.activity("createSaveDeviceInfoUseCase");
    assertEquals(Boolean.TRUE, AppGraph.first(register.execute()));
    String id = storage.getInstallationId();
    assertNotNull(id);
    JsonObject device = serverDevices().get(id);
    assertEquals(Build.MODEL, device.get("deviceModel").getAsString());

    // The OS was updated since the last registration: app and server still hold the old request.
    JsonObject old = JsonParser.parseString(storage.getLastDeviceUpdateRequest()).getAsJsonObject();
    // The stored last request and the server copy both get an older osVersion, so they no longer
    // match the device's Build.VERSION.RELEASE and the next run has a change to send.
    old.addProperty("osVersion", "9");
    storage.setLastDeviceUpdateRequest(old);
    device.addProperty("osVersion", "9");
    SaveDeviceInfoUseCase update = AppGraph.activity("createSaveDeviceInfoUseCase");
    assertEquals(Boolean.TRUE, AppGraph.first(update.execute()));
    // The update keeps the installation id, writes the real OS version to the server and to the
    // stored request, and reaches the server as an updateDevice POST.
    assertEquals(id, storage.getInstallationId());
    assertEquals(Build.VERSION.RELEASE, serverDevices().get(id).get("osVersion").getAsString());
    assertTrue(storage.getLastDeviceUpdateRequest().contains("\"osVersion\":\"" + Build.VERSION.RELEASE + "\""));
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/device/v1/updateDevice"));
  }

  @Test public void loginSucceedsForAStoredUserAndFailsForAWrongPassword() {
    AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
    // These credentials match the user the stub holds; any result that is not an
    // InvalidAuthentication counts as a success, and its toString becomes the failure message.
    Authentication ok = AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
    assertFalse(ok.toString(), ok instanceof InvalidAuthentication);

    Authentication wrong = AppGraph.first(repo.doLoginByCredentials("stubuser", "wrong", "test-agent", "YOUR_CLIENT_ID"));
    assertTrue(wrong instanceof InvalidAuthentication);
    // The stub's error code and message come through unchanged in the InvalidAuthentication.
    assertEquals("wrong-credentials", ((InvalidAuthentication) wrong).getCode());
    assertEquals("Username o password errati", ((InvalidAuthentication) wrong).getMessage());
  }

  @Test public void theSessionTravelsWithTheInstallationIdAndAnErrorKeepsItsCode() {
    // A nanoTime-based installation id is new on every run, so the stub holds no session for it
    // and the first logout is refused with 401.
    StorageManager.getInstance().setInstallationId("inst-" + System.nanoTime());
    AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
    ApiResponse<?, ?> refused = AppGraph.first(repo.logout());
    assertTrue(String.valueOf(refused), refused instanceof ApiResponse.Error);
    assertEquals(401, ((ApiResponse.Error<?>) refused).getCode());
    // The error body is parsed into ApiErrorBody, so the server's own error code survives
    // alongside the HTTP status.
    assertEquals("no-session", ((ApiErrorBody) ((ApiResponse.Error<?>) refused).getErrorBody()).getErrorCode());

    // Logging in under the same installation id opens the session that the second logout then
    // closes successfully.
    AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
    assertTrue(AppGraph.first(repo.logout()) instanceof ApiResponse.Success);
  }

  @Test public void theBaseUrlFollowsTheRemoteConfigHostAndAnUnreachableOneIsAnUnknownError() {
    // setProperty returns the previous value, which is kept for the finally block; the host is set
    // before the repository is built from the graph.
    String host = System.setProperty("remoteconfig.aws_host", "http://127.0.0.1:9/");
    try {
      AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
      Authentication result = AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
      // The failed connection must come back as an InvalidAuthentication with code unknown-error
      // rather than as a thrown exception; the cast fails the test otherwise.
      assertEquals("unknown-error", ((InvalidAuthentication) result).getCode());
    } finally {
      if (host == null) System.clearProperty("remoteconfig.aws_host"); else System.setProperty("remoteconfig.aws_host", host);
    }
  }

  @Test public void aRefusedSessionOutsideLoginShowsTheSessionErrorOnTheCurrentScreen() {
    // A resumed activity is set up first so there is a current screen on which a session dialog
    // could be shown.
    AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    StorageManager.getInstance().setInstallationId("inst-" + System.nanoTime());
    AuthenticationRepository auth = AppGraph.activity("createAuthenticationRepository");
    assertTrue(AppGraph.first(auth.logout()) instanceof ApiResponse.Error);   // 401 on a login path
    // Idling the looper lets any posted UI work run; no sessionExpired fragment may appear,
    // because a 401 on a login path is not an expired session.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertNull(screen.getSupportFragmentManager().findFragmentByTag("sessionExpired"));

    ItemService items = AppGraph.singleton("getItemService");
    // The same 401 from an item request, outside the login paths, must add the sessionExpired
    // fragment to the current screen once the looper has run.
    ApiResponse<?, ?> refused = AppGraph.first(new ItemsRemoteSource(items).retrieveItems(false, false, "K1", "3400000000"));
    assertEquals(401, ((ApiResponse.Error<?>) refused).getCode());
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("sessionExpired"));
  }

  @Test public void aPostAnswered307IsSentAgainWithItsBodyWhereTheLocationPoints() {
    String moved = AppGraph.server().getBaseUrl() + "moved/";   // CoreRoutes answers 307 there, Location without "moved/"
    // With the base URL under moved/, every app request first draws a 307 from the stub.
    String host = System.setProperty("remoteconfig.aws_host", moved);
    try {
      AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
      Authentication ok = AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
      assertFalse(ok.toString(), ok instanceof InvalidAuthentication);   // the credentials (the body) reached the new place
      // The login must have been received twice: once under /moved/, and once with the same path
      // at the Location without it.
      String first = StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("POST /moved/prod/authorization/")).findFirst().orElse(null);
      assertNotNull(StubServer.INSTANCE.getReceived().toString(), first);
      assertTrue(StubServer.INSTANCE.getReceived().contains(first.replace("/moved/", "/")));
    } finally {
      if (host == null) System.clearProperty("remoteconfig.aws_host"); else System.setProperty("remoteconfig.aws_host", host);
    }
  }

  /** OkHttp follows a 307 itself unless the body may be sent only once: then TemporaryRedirectInterceptor re-sends it. */
  @Test public void a307LeftByOkHttpIsResentByTheInterceptor() throws Exception {
    // The URL under moved/ draws a 307 whose Location drops moved/; seeing the bare path in the
    // received log shows the body was posted there.
    String path = "prod/authorization/v1/loginByUsernameAndPassword";
    postsTheLoginOneShot(StubServer.INSTANCE.getBaseUrl() + "moved/" + path);
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /" + path));
  }

  /** A 307 may name its Location relative to the request (RFC 7231): the interceptor resends the body there. */
  @Test public void a307WithARelativeLocationIsResentByTheInterceptor() throws Exception {
    String path = "/prod/authorization/v1/loginByUsernameAndPassword";
    // A 307 route whose Location is only a path, to be resolved against the request URL;
    // postsTheLoginOneShot checks that the login answered.
    StubServer.INSTANCE.route("POST", "/relative307", req -> new StubServer.Response(307, "", "text/plain", java.util.Collections.singletonMap("Location", path), null));
    postsTheLoginOneShot(StubServer.INSTANCE.getBaseUrl() + "relative307");
  }

  /** Posts the stub user's login to the URL as a one-shot body (OkHttp leaves its 307 to the interceptor): the login answers. */
  private static void postsTheLoginOneShot(String url) throws IOException {
    // The client comes from the app's Retrofit singleton, so its interceptors, including the
    // redirect handling, are the app's own.
    OkHttpClient client = (OkHttpClient) AppGraph.<Retrofit>singleton("getRetrofit").callFactory();
    RequestBody oneShot = new RequestBody() {
      @Override public MediaType contentType() { return MediaType.get("application/json"); }
      @Override public void writeTo(BufferedSink sink) throws IOException { sink.writeUtf8("{\"username\":\"stubuser\",\"password\":\"Stub1234!\"}"); }
      // Returning true here makes OkHttp leave the 307 unfollowed, so only the interceptor can
      // deliver the body.
      @Override public boolean isOneShot() { return true; }
    };
    // try-with-resources closes the response; the 200 with the username in the body shows that the
    // login route answered, not the 307.
    try (Response answer = client.newCall(new Request.Builder().url(url).post(oneShot).build()).execute()) {
      assertEquals(200, answer.code());
      assertTrue(answer.body().string().contains("\"username\":\"stubuser\""));
    }
  }

  /** TLS itself needs an https server (the stub is plain http): this checks the trust decision the client makes. */
  @Test public void theClientTrustsOnlyTheBundledKeystoreNotThePlatformAuthorities() throws Exception {
    OkHttpClient client = (OkHttpClient) AppGraph.<Retrofit>singleton("getRetrofit").callFactory();
    X509TrustManager pinned = client.x509TrustManager();
    KeyStore bundled = KeyStore.getInstance("BKS");
    try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(it.vodafone.my190.R.raw.aws_networking)) {
      bundled.load(in, "KEYSTORE_PASSWORD".toCharArray());
    }
    // No per-host pins: for every host the client trusts exactly the bundled certificates.
    assertTrue(client.certificatePinner().getPins().isEmpty());
    // The client's accepted issuers must number exactly the bundled keystore's entries.
    assertEquals(bundled.size(), pinned.getAcceptedIssuers().length);

    // Initialising with a null keystore loads the platform's default authorities, the set the
    // client is meant not to fall back on.
    TrustManagerFactory platform = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    platform.init((KeyStore) null);
    X509TrustManager platformTrust = (X509TrustManager) platform.getTrustManagers()[0];
    // The first platform authority serves as a probe certificate that the platform trusts, as the
    // next line confirms.
    X509Certificate[] authority = {platformTrust.getAcceptedIssuers()[0]};
    platformTrust.checkServerTrusted(authority, "RSA");   // trusted by the platform...
    try {
      // The client's trust manager must throw CertificateException for that same chain; returning
      // normally fails the test.
      pinned.checkServerTrusted(authority, "RSA");
      fail("the client trusted a certificate outside the bundled keystore");
    } catch (CertificateException expected) {   // ...but not pinned
    }
  }
}
