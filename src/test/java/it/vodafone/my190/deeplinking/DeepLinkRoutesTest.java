package it.vodafone.my190.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.login.LoginFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersFragment;
import it.vodafone.my190.presentation.dialog.ContentIdDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.testsupport.LmnApp;
import it.vodafone.my190.userInfo.domain.UserInfoFragment;
import it.vodafone.my190.welcome.ui.WelcomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import stubserver.NavigationRoutes;
import stubserver.StubServer;

/** Anchors run by the app's executor reach their screens through the main screen's handling. */
@RunWith(HostRunner.class)
public class DeepLinkRoutesTest {

  private static void run(MainActivity a, String anchor) {
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor(anchor, null, null);
  }

  /** The activities the main screen started since the last call, oldest first. */
  private static java.util.List<Intent> started(MainActivity a) {
    java.util.List<Intent> all = new java.util.ArrayList<>();
    for (Intent i = Shadows.shadowOf(a).getNextStartedActivity(); i != null; i = Shadows.shadowOf(a).getNextStartedActivity()) all.add(i);
    return all;
  }

  /** A native route opens its screen. */
  @Test public void nativeRouteOpensItsScreen() {
    MainActivity a = AppHarness.launch();
    run(a, "myvfit://view/native/user_info");
    AppHarness.await(() -> AppHarness.find(a, UserInfoFragment.class) != null);
  }

  /** The sign-in routes (native/login, native/login_residential) open the login; the 2FA ones its settings and numbers. */
  @Test public void loginAndMfaRoutesOpenTheirScreens() {
    MainActivity a = AppHarness.launch();
    assertNull(AppHarness.find(a, LoginFragment.class));
    run(a, "myvfit://view/native/login_residential");
    AppHarness.await(() -> AppHarness.find(a, LoginFragment.class) != null);
    run(a, "myvfit://view/native/login?overlayType=full");
    AppHarness.await(() -> AppHarness.fragments(a.getSupportFragmentManager()).stream().filter(f -> f instanceof LoginFragment).count() == 2);
    run(a, "myvfit://view/native/settings_mfa");
    AppHarness.await(() -> AppHarness.find(a, MFASettingsFragment.class) != null);
    run(a, "myvfit://view/native/auth_numbers_2fa");
    AppHarness.await(() -> AppHarness.find(a, MFANumbersFragment.class) != null);
  }

  /** An external anchor is counted (api/v3/anchors/stats) and its tracking action reported (api/v3/tracking/action/{id}). */
  @Test public void externalAnchorIsCountedAndTracked() {
    MainActivity a = AppHarness.launch();
    String anchor = "myvfit://view/native/user_info?anchor_type=external&tr-a=UI_FROM_SMS";
    run(a, anchor);
    AppHarness.await(() -> NavigationRoutes.INSTANCE.getTrackedActions().containsKey("UI_FROM_SMS")
        && NavigationRoutes.INSTANCE.getAnchorStats().stream().anyMatch(s -> s.getAnchorUrl().startsWith(anchor)));
    assertEquals(1, NavigationRoutes.INSTANCE.getTrackedActions().get("UI_FROM_SMS").get());
    assertTrue(NavigationRoutes.INSTANCE.getAnchorStats().stream().filter(s -> s.getAnchorUrl().startsWith(anchor)).allMatch(s -> s.getViewSuccess()));
  }

  /** native/share shares the link's text through the system's chooser. */
  @Test public void shareRouteSharesTheLinksText() {
    MainActivity a = AppHarness.launch();
    run(a, "myvfit://view/native/share?text=Scarica%20l%27app&shareTitle=Invito");
    AppHarness.idle(10);
    Intent send = null;
    for (Intent i : started(a)) if (Intent.ACTION_CHOOSER.equals(i.getAction())) send = i.getParcelableExtra(Intent.EXTRA_INTENT);
    assertNotNull(send);
    assertEquals("Scarica l'app", send.getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("Invito", send.getStringExtra(Intent.EXTRA_TITLE));
  }

  /** The permission routes open the system page of their permission: drawing over other apps (this app's entry), usage access. */
  @Test public void permissionRoutesOpenTheirSettings() {
    MainActivity a = AppHarness.launch();
    run(a, "myvfit://view/native/device_drawonscreen_permission");
    run(a, "myvfit://view/native/package_usage_stats_netperform_permission");
    AppHarness.idle(10);
    java.util.List<Intent> all = started(a);
    assertTrue(all.stream().anyMatch(i -> android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(i.getAction())
        && "package:it.vodafone.my190".equals(i.getDataString())));
    assertTrue(all.stream().anyMatch(i -> android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(i.getAction())));
  }

  /** A restart (the start error's retry, a blocking error, a long pause) runs the start flow again: on a fresh install, the welcome terms. */
  @Test public void restartRunsTheStartFlowAgain() {
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    MainActivity a = c.get();
    AppHarness.await(() -> AppHarness.find(a, WelcomeFragment.class) != null);
    a.onRestartConfirmed();
    AppHarness.idle(5);
    for (Intent i : started(a)) if (i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) c.newIntent(i);
    AppHarness.await(() -> AppHarness.find(a, WelcomeFragment.class) != null);
  }

  /** native/openapp opens the app named by applicationId (here not installed: its store page). */
  @Test public void openAppRouteOpensTheNamedApp() {
    MainActivity a = AppHarness.launch();
    run(a, "myvfit://view/native/openapp?applicationId=com.example.reader");
    AppHarness.idle(10);
    Intent store = null;
    for (Intent i : started(a)) if (i.getData() != null && "play.google.com".equals(i.getData().getHost())) store = i;
    assertNotNull(store);
    assertEquals("com.example.reader", Uri.parse(store.getDataString()).getQueryParameter("id"));
  }

  /**
   * The bare home link opened while a page is shown over the home (as the line's profile opens it when the tutorial's
   * close has signed in again) shows the one home, in the main screen; no second home goes over it.
   */
  @Test public void homeLinkOverAnOverlayShowsTheOneHome() {
    LmnApp.login("S2001", "sim:3472001001:prepaid");
    MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    // the start flow ends first (a fresh install: the welcome terms), else it would replace the home opened below
    AppHarness.await(() -> AppHarness.find(a, WelcomeFragment.class) != null);
    run(a, "myvfit://view/native/home?overlayType=none");
    AppHarness.await(() -> AppHarness.find(a, HomeFragment.class) != null && AppHarness.find(a, HomeFragment.class).isResumed());
    HomeFragment main = AppHarness.find(a, HomeFragment.class);
    run(a, "myvfit://view/native/user_info?overlayType=full");
    AppHarness.await(() -> AppHarness.find(a, UserInfoFragment.class) != null && AppHarness.find(a, UserInfoFragment.class).isResumed());
    run(a, "myvfit://view/native/home");
    AppHarness.await(() -> AppHarness.find(a, UserInfoFragment.class) == null && main.isResumed());
    assertEquals(1, AppHarness.fragments(a.getSupportFragmentManager()).stream().filter(f -> f instanceof HomeFragment).count());
    assertEquals(it.vodafone.my190.R.id.fragmentContainer, main.getId());
  }

  /** A link from outside opens its page though it names its push's flow (pushFlow); its "action" parameter starts that action. */
  @Test public void outsideLinkOpensItsPageOrStartsItsAction() {
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    MainActivity a = c.get();
    // the start flow ends first (a fresh install: the welcome terms)
    AppHarness.await(() -> AppHarness.find(a, WelcomeFragment.class) != null);
    c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myvfit://view/native/user_info?pushId=P1&pushFlow=sms")).setPackage(a.getPackageName()));
    AppHarness.await(() -> AppHarness.find(a, UserInfoFragment.class) != null);
    c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myvfit://view/native/user_info?action=android.settings.SETTINGS")).setPackage(a.getPackageName()));
    assertTrue(started(a).stream().anyMatch(i -> "android.settings.SETTINGS".equals(i.getAction())));
  }

  /** The info dialog (a page by its content id) closed before its content came: the late answer is dropped, no crash. */
  @Test public void infoDialogClosedBeforeItsContentComes() {
    java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
    java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
    StubServer.INSTANCE.route("GET", "/legacy/api/v3/html/content/{id}/json", req -> {
      asked.add(req.getPath());
      try { answer.await(30, java.util.concurrent.TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
      return new StubServer.Response(404, "{}", "application/json", java.util.Collections.emptyMap(), null);
    });
    java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
    try {
      MainActivity a = AppHarness.launch();
      DialogFactory.createInfoContentDialog("info-1").show(a.getSupportFragmentManager(), "info");
      AppHarness.await(() -> asked.size() == 1);
      AppHarness.find(a, ContentIdDialog.class).dismissNow();
      answer.countDown();
      AppHarness.idle(20);
      assertEquals("[]", errors.toString());
    } finally {
      answer.countDown();
      io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
    }
  }
}
