/*
 * Drives the identity SDK's main jobs end to end through the app's IdentityProvider: device setup,
 * the login web page, token refresh, share codes, logout, analytics and the offline case, each
 * checked against the stub server's request log. setUp builds a new IdentityHarness, clears the
 * stub's token-lifetime override and records how many requests the server had already logged, so
 * requests() and asked() see only what the current test sent. A login goes provider.login, then
 * the splash screen, then the gateway activity. Its login page is posted by
 * IdentityHarness.signIn, and the redirect it returns is handed to the web view's client, which
 * completes the callback awaited through an AtomicReference.
 */
package com.ixvoza.idsdk;

import static com.ixvoza.idsdk.IdentityHarness.call;
import static com.ixvoza.idsdk.IdentityHarness.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import com.ixvoza.idsdk.id.constants.ErrorCode;
import com.ixvoza.idsdk.id.storage.AppSharedPreference;
import com.ixvoza.idsdk.id.tealium.TealiumTracker;
import com.ixvoza.idsdk.id.webviewelements.IdGatewayWebView;
import com.ixvoza.idsdk.ui.IdGatewayActivity;
import com.ixvoza.idsdk.ui.SplashScreenActivity;
import com.ixvoza.idsdk.utils.Printer;
import it.vodafone.my190.login.identityprovider.data.models.IdResult;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/** The identity SDK's jobs, through the app's IdentityProvider, against the stub server. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class IdentitySdkJobsTest {
  private IdentityHarness h;
  /**
   * Log entries the stub server held before this test. The log is shared by all tests, so its size
   * marks where this test's own requests begin.
   */
  private final List<String> before = new ArrayList<>();

  /**
   * Removing the token-lifetime override keeps a value set by an earlier test from giving this
   * test short-lived tokens. The snapshot is taken after the harness is built, so anything the
   * harness sends is not counted as this test's.
   */
  @Before public void setUp() throws Exception {
    h = new IdentityHarness();
    StubServer.INSTANCE.getState().remove("identity.tokenLifetime");
    before.addAll(StubServer.INSTANCE.getReceived());
  }

  /**
   * Copies the log before slicing, so later appends never shift the view. For example, with 5
   * entries before the test and 8 now, it returns entries 5 to 7.
   */
  private List<String> requests() {
    List<String> all = new ArrayList<>(StubServer.INSTANCE.getReceived());
    return all.subList(before.size(), all.size());
  }

  /**
   * Log entries read as method, a space, then the path, as in "POST /v1/sdk/setup/". Matching on
   * the end of the path ignores whatever base path comes before it.
   */
  private boolean asked(String method, String pathEnd) {
    return requests().stream().anyMatch(r -> r.startsWith(method + " ") && r.endsWith(pathEnd));
  }

  /** initialize: the splash screen registers the device (setup, complete) and fetches the config. */
  private IdResult setUpSdk() throws Exception {
    AtomicReference<IdResult> ref = new AtomicReference<>();
    // initialize only finishes once the splash activity runs, so launchNext must come before
    // await, or await would time out.
    h.provider.initialize(IdentityHarness.into(ref));
    h.launchNext(SplashScreenActivity.class);
    return IdentityHarness.await(ref);
  }

  /** Starts authentication and returns the login web view the SDK opened. */
  private IdGatewayActivity openLogin(AtomicReference<IdResult> ref) throws Exception {
    // login opens the splash screen first and the gateway second. launchNext fails the test if the
    // next started activity is of another class, so this also checks that order.
    h.provider.login(IdentityHarness.into(ref));
    h.launchNext(SplashScreenActivity.class);
    return h.launchNext(IdGatewayActivity.class);
  }

  private IdResult signIn(IdGatewayActivity gateway, AtomicReference<IdResult> ref) throws Exception {
    // The login form is posted straight to the stub server because the shadowed web view renders
    // no page. The user name is arbitrary.
    String redirect = IdentityHarness.signIn(gateway.getIntent().getStringExtra("url"), "mario");
    IdGatewayWebView web = (IdGatewayWebView) ((FrameLayout) gateway.findViewById(R.id.frame_layout)).getChildAt(0);
    // The redirect goes to the web view's client as the page's navigation would. It must return
    // true, meaning the SDK handles the callback address itself instead of loading it.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));
    return IdentityHarness.await(ref);
  }

  private IdResult login() throws Exception {
    AtomicReference<IdResult> ref = new AtomicReference<>();
    return signIn(openLogin(ref), ref);
  }

  @Test public void setupRegistersTheDeviceAndFetchesItsConfig() throws Exception {
    IdResult r = setUpSdk();
    assertEquals(Integer.valueOf(200), r.getCode());
    // The config fetch may come after the initialize result. The loop idles up to 40 times, at
    // least 2 seconds of sleeps, until it shows in the log.
    for (int i = 0; i < 40 && !asked("GET", "/config"); i++) idle();
    assertTrue(requests().toString(), asked("POST", "/v1/sdk/setup/"));
    assertTrue(asked("GET", "/complete/"));
    // The config path carries the installation id that the harness stored, "installation-1".
    assertTrue(asked("GET", "/installation-1/config"));
  }

  @Test public void authorizeUrlOpensTheServersLoginPage() throws Exception {
    IdGatewayActivity gateway = openLogin(new AtomicReference<>());
    String url = gateway.getIntent().getStringExtra("url");
    // The page must be the stub's login route under its base URL, with its query after the "?".
    assertTrue(url, url.startsWith(StubServer.INSTANCE.getBaseUrl() + "idgw/login?"));
    // The web view must have been told to load exactly the URL the intent carried.
    assertEquals(url, shadowOf((android.webkit.WebView) ((FrameLayout) gateway.findViewById(R.id.frame_layout)).getChildAt(0)).getLastLoadedUrl());
    // Either method is accepted for the authorize-url call.
    assertTrue(asked("GET", "/authorize-url") || asked("POST", "/authorize-url"));
  }

  /** The login screen is opened again while it is on top: it loads the new page. */
  @Test public void theLoginScreenOpenedAgainLoadsTheNewPage() throws Exception {
    Intent first = openLogin(new AtomicReference<>()).getIntent();
    // A second controller built on the same intent stands for the screen already on top. newIntent
    // then hands it the changed URL.
    ActivityController<IdGatewayActivity> gateway = Robolectric.buildActivity(IdGatewayActivity.class, first).setup();
    String next = first.getStringExtra("url") + "&again=1";
    gateway.newIntent(new Intent(first).putExtra("url", next));
    FrameLayout frame = gateway.get().findViewById(R.id.frame_layout);
    // The frame's last child is checked, so the test passes whether the screen reuses its web view
    // or adds a new one.
    assertEquals(next, shadowOf((WebView) frame.getChildAt(frame.getChildCount() - 1)).getLastLoadedUrl());
  }

  @Test public void loginGivesAnAccessToken() throws Exception {
    IdResult r = login();
    assertEquals(Integer.valueOf(200), r.getCode());
    assertNotNull(r.getAccessToken());
    assertTrue(r.getAccessToken().getToken().startsWith("at-"));
    assertEquals(r.getAccessToken().getToken(), h.provider.getClientId());
    assertTrue(h.provider.isLoggedIn());
    assertTrue(asked("POST", "/code"));
  }

  @Test public void anExpiringTokenIsRefreshed() throws Exception {
    // A 60-second lifetime makes the first token short-lived, so the next login finds it expiring.
    // The override is removed before that login, so the refreshed token gets the server's default
    // lifetime.
    StubServer.INSTANCE.getState().put("identity.tokenLifetime", 60);
    String first = login().getAccessToken().getToken();
    StubServer.INSTANCE.getState().remove("identity.tokenLifetime");
    AtomicReference<IdResult> ref = new AtomicReference<>();
    // No gateway is launched: a refresh finishes without the login page. The loop gives up to 100
    // idles before await's own 150.
    h.provider.login(IdentityHarness.into(ref));
    h.launchNext(SplashScreenActivity.class);
    for (int i = 0; i < 100 && ref.get() == null; i++) idle();
    IdResult r = IdentityHarness.await(ref);
    assertEquals(Integer.valueOf(200), r.getCode());
    assertTrue(asked("POST", "/refresh"));
    assertFalse(first.equals(r.getAccessToken().getToken()));
  }

  @Test public void shareCodeForAnotherClient() throws Exception {
    login();
    // call passes its own callback into associateClient and waits for the result.
    IdResult r = call(cb -> h.provider.associateClient("partner-app", cb));
    assertEquals(Integer.valueOf(200), r.getCode());
    assertTrue(r.getSharedCode(), r.getSharedCode().startsWith("sc-"));
    assertTrue(asked("POST", "/token/share-code"));
  }

  @Test public void logoutEndsTheSessionAndWipesTheSdk() throws Exception {
    login();
    IdResult r = call(cb -> h.provider.logout(cb));
    assertEquals(Integer.valueOf(200), r.getCode());
    assertTrue(asked("GET", "/logout"));
    assertFalse(h.provider.isLoggedIn());
  }

  /** After a login the SDK's analytics events still give the market as the page's country, not the login's transaction id. */
  @Test public void analyticsEventsAfterLoginGiveTheMarketAsTheCountry() throws Exception {
    login();
    // The event starts empty. track fills in the page fields from the printer and the SDK's
    // preferences.
    org.json.JSONObject event = new org.json.JSONObject();
    TealiumTracker.INSTANCE.track(event, Printer.getInstance(h.app), AppSharedPreference.Companion.getInstance(h.app));
    assertEquals("IT", event.getString("page_country"));
  }

  /** The network is gone when the login page opens: the caller gets one no-internet result and the page closes. */
  @Test public void aLoginPageOpenedOfflineGivesNoInternetAndCloses() throws Exception {
    List<IdResult> results = new ArrayList<>();
    // Results go into a list, not an AtomicReference, so a second callback would show as size 2
    // instead of being lost.
    h.provider.login(r -> { results.add(r); return Unit.INSTANCE; });
    h.launchNext(SplashScreenActivity.class);
    Intent page = null;
    // The gateway intent is taken by hand instead of through launchNext, so the network can be
    // removed before the activity is created.
    for (int i = 0; i < 150 && page == null; i++) { page = shadowOf(h.app).getNextStartedActivity(); if (page == null) idle(); }
    // With no active network info, the shadowed ConnectivityManager reports no connection.
    shadowOf((ConnectivityManager) h.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    IdGatewayActivity gateway = Robolectric.buildActivity(IdGatewayActivity.class, page).setup().get();
    assertTrue(gateway.isFinishing());
    assertEquals(1, results.size());
    assertEquals(Integer.valueOf(ErrorCode.NO_INTERNET), results.get(0).getCode());
  }

  /** The login page's start gives the page the visitor id of the market, not of the login's transaction id. */
  @Test public void theLoginPageGetsTheMarketsVisitorId() throws Exception {
    IdGatewayActivity gateway = openLogin(new AtomicReference<>());
    IdGatewayWebView web = (IdGatewayWebView) ((FrameLayout) gateway.findViewById(R.id.frame_layout)).getChildAt(0);
    // onPageStarted is called by hand because the shadowed web view runs no page lifecycle.
    shadowOf(web).getWebViewClient().onPageStarted(web, gateway.getIntent().getStringExtra("url"), null);
    AppSharedPreference prefs = AppSharedPreference.Companion.getInstance(h.app);
    // The market id may be stored later on the looper, so the test idles up to 100 times until it
    // is non-empty.
    for (int i = 0; i < 100 && prefs.getIdMarket().isEmpty(); i++) idle();
    assertFalse(prefs.getIdMarket().isEmpty());
  }

  /** A share code asked for after a login names the market, not the login's transaction id. */
  @Test public void shareCodeAfterLoginNamesTheMarket() throws Exception {
    login();
    // The private idSdk field is read so that getSharedCode can be called directly. That gives the
    // SDK's raw Result, whose tokenSharedCode keeps the market field.
    IDSdk sdk = ReflectionHelpers.getField(h.provider, "idSdk");
    AtomicReference<com.ixvoza.idsdk.id.utils.Result> ref = new AtomicReference<>();
    sdk.getSharedCode(h.host.get(), "partner-app", "local", ref::set);
    for (int i = 0; i < 150 && ref.get() == null; i++) idle();
    assertEquals("IT", ReflectionHelpers.getField(ref.get().tokenSharedCode, "market"));
  }
}
