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
import java.util.Map;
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

  @SuppressWarnings("unchecked")
  private static Map<String, JsonObject> serverDevices() {
    return (Map<String, JsonObject>) StubServer.INSTANCE.getState().get("login.devices");
  }

  @Test public void deviceRegistrationIsStoredAndAnUpdateChangesIt() {
    StorageManager storage = StorageManager.getInstance();
    storage.setInstallationId("");
    SaveDeviceInfoUseCase register = AppGraph.activity("createSaveDeviceInfoUseCase");
    assertEquals(Boolean.TRUE, AppGraph.first(register.execute()));
    String id = storage.getInstallationId();
    assertNotNull(id);
    JsonObject device = serverDevices().get(id);
    assertEquals(Build.MODEL, device.get("deviceModel").getAsString());

    // The OS was updated since the last registration: app and server still hold the old request.
    JsonObject old = JsonParser.parseString(storage.getLastDeviceUpdateRequest()).getAsJsonObject();
    old.addProperty("osVersion", "9");
    storage.setLastDeviceUpdateRequest(old);
    device.addProperty("osVersion", "9");
    SaveDeviceInfoUseCase update = AppGraph.activity("createSaveDeviceInfoUseCase");
    assertEquals(Boolean.TRUE, AppGraph.first(update.execute()));
    assertEquals(id, storage.getInstallationId());
    assertEquals(Build.VERSION.RELEASE, serverDevices().get(id).get("osVersion").getAsString());
    assertTrue(storage.getLastDeviceUpdateRequest().contains("\"osVersion\":\"" + Build.VERSION.RELEASE + "\""));
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/device/v1/updateDevice"));
  }

  @Test public void loginSucceedsForAStoredUserAndFailsForAWrongPassword() {
    AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
    Authentication ok = AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
    assertFalse(ok.toString(), ok instanceof InvalidAuthentication);

    Authentication wrong = AppGraph.first(repo.doLoginByCredentials("stubuser", "wrong", "test-agent", "YOUR_CLIENT_ID"));
    assertTrue(wrong instanceof InvalidAuthentication);
    assertEquals("wrong-credentials", ((InvalidAuthentication) wrong).getCode());
    assertEquals("Username o password errati", ((InvalidAuthentication) wrong).getMessage());
  }

  @Test public void theSessionTravelsWithTheInstallationIdAndAnErrorKeepsItsCode() {
    StorageManager.getInstance().setInstallationId("inst-" + System.nanoTime());
    AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
    ApiResponse<?, ?> refused = AppGraph.first(repo.logout());
    assertTrue(String.valueOf(refused), refused instanceof ApiResponse.Error);
    assertEquals(401, ((ApiResponse.Error<?>) refused).getCode());
    assertEquals("no-session", ((ApiErrorBody) ((ApiResponse.Error<?>) refused).getErrorBody()).getErrorCode());

    AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
    assertTrue(AppGraph.first(repo.logout()) instanceof ApiResponse.Success);
  }

  @Test public void theBaseUrlFollowsTheRemoteConfigHostAndAnUnreachableOneIsAnUnknownError() {
    AppGraph.server();
    String host = System.setProperty("remoteconfig.aws_host", "http://127.0.0.1:9/");
    try {
      AuthenticationRepository repo = AppGraph.activity("createAuthenticationRepository");
      Authentication result = AppGraph.first(repo.doLoginByCredentials("stubuser", "Stub1234!", "test-agent", "YOUR_CLIENT_ID"));
      assertEquals("unknown-error", ((InvalidAuthentication) result).getCode());
    } finally {
      if (host == null) System.clearProperty("remoteconfig.aws_host"); else System.setProperty("remoteconfig.aws_host", host);
    }
  }

  @Test public void aRefusedSessionOutsideLoginShowsTheSessionErrorOnTheCurrentScreen() {
    AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    StorageManager.getInstance().setInstallationId("inst-" + System.nanoTime());
    AuthenticationRepository auth = AppGraph.activity("createAuthenticationRepository");
    assertTrue(AppGraph.first(auth.logout()) instanceof ApiResponse.Error);   // 401 on a login path
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertNull(screen.getSupportFragmentManager().findFragmentByTag("sessionExpired"));

    ItemService items = AppGraph.singleton("getItemService");
    ApiResponse<?, ?> refused = AppGraph.first(new ItemsRemoteSource(items).retrieveItems(false, false, "K1", "3400000000"));
    assertEquals(401, ((ApiResponse.Error<?>) refused).getCode());
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("sessionExpired"));
  }
}
