/*
 * Exercises the SDK's own screens: the splash screen's root check, biometric onboarding and login
 * through the prompt, and the PIN onboarding, validation and lock screens. The biometric tests
 * first run onboardBiometrics, which sets up the SDK, signs in with biometrics enabled and answers
 * the onboarding prompt through IdentityHarness.answerBiometricPrompt. Later logins then reach the
 * prompt or the biometric screen directly. Tests that need an expired session set the stub's token
 * lifetime to 60 during onboarding and remove it afterwards. The PIN screens are built straight
 * from intents carrying default configs, without the provider.
 */
package com.ixvoza.idsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.ixvoza.idsdk.id.constants.ErrorCode;
import com.ixvoza.idsdk.id.webviewelements.IdGatewayWebView;
import com.ixvoza.idsdk.ui.IdGatewayActivity;
import com.ixvoza.idsdk.ui.SplashScreenActivity;
import com.ixvoza.idsdk.ui.biometric.BiometricAuthScreenActivity;
import com.ixvoza.idsdk.ui.biometric.OnBoardBiometricActivity;
import com.ixvoza.idsdk.ui.pin.PinLockedActivity;
import com.ixvoza.idsdk.ui.pin.PinOnBoardingActivity;
import com.ixvoza.idsdk.ui.pin.PinValidationActivity;
import com.ixvoza.idsdk.ui.pin.config.PinLockedConfig;
import com.ixvoza.idsdk.ui.pin.config.PinOnBoardingConfig;
import com.ixvoza.idsdk.ui.pin.config.PinValidationConfig;
import com.ixvoza.idsdk.utils.AuthConfig;
import it.vodafone.my190.login.identityprovider.data.models.IdResult;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import stubserver.StubServer;

/** The identity SDK's screens: splash (root check), biometric onboarding and the PIN screens. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class IdentitySdkScreensTest {
  private IdentityHarness h;

  @Before public void setUp() throws Exception {
    h = new IdentityHarness();
  }

  @Test public void splashRefusesARootedDevice() throws Exception {
    // A package installed under a superuser app's name makes the device look rooted to the splash
    // screen's check.
    PackageInfo superuser = new PackageInfo();
    superuser.packageName = "eu.chainfire.supersu";
    shadowOf(h.app.getPackageManager()).installPackage(superuser);
    // Only requests logged after this point are searched, since the log is shared across tests.
    int before = StubServer.INSTANCE.getReceived().size();
    AtomicReference<IdResult> ref = new AtomicReference<>();
    h.provider.initialize(IdentityHarness.into(ref));
    h.launchNext(SplashScreenActivity.class);
    assertEquals(Integer.valueOf(ErrorCode.DEVICE_ROOTED_CODE), IdentityHarness.await(ref).getCode());
    // The setup request must not have been sent at all.
    assertFalse(StubServer.INSTANCE.getReceived().subList(before, StubServer.INSTANCE.getReceived().size()).contains("POST /v1/sdk/setup/"));
    // Neither of the SDK's keys may have been created in the fake keystore.
    assertFalse(FakeAndroidKeyStore.contains("client_setup") || FakeAndroidKeyStore.contains("default_symmetric"));
  }

  /** The user signs in with biometrics enabled: the onboarding's prompt is answered with a finger. */
  private IdResult onboardBiometrics() throws Exception {
    // The shadowed BiometricManager is told the device can authenticate, so biometrics can be
    // offered.
    ShadowBiometricManager biometrics = (ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(h.app.getSystemService(android.hardware.biometrics.BiometricManager.class));
    biometrics.setCanAuthenticate(true);
    AtomicReference<IdResult> ref = new AtomicReference<>();
    // The SDK is set up first, and the initialize result is awaited before biometrics are enabled.
    h.provider.initialize(IdentityHarness.into(ref));
    h.launchNext(SplashScreenActivity.class);
    IdentityHarness.await(ref);
    AtomicReference<IdResult> enabled = new AtomicReference<>();
    // Enabling biometrics opens the gateway directly. launchNext would fail if the splash screen
    // came first.
    h.provider.enableBiometrics(IdentityHarness.into(enabled));
    IdGatewayActivity gateway = h.launchNext(IdGatewayActivity.class);
    String redirect = IdentityHarness.signIn(gateway.getIntent().getStringExtra("url"), "mario");
    IdGatewayWebView web = (IdGatewayWebView) ((FrameLayout) gateway.findViewById(R.id.frame_layout)).getChildAt(0);
    // The return value is ignored here. The next step checks that the onboarding screen was
    // started.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect);
    h.launchNext(OnBoardBiometricActivity.class);
    // The prompt shown by the onboarding screen is answered with the cipher the app gave it.
    IdentityHarness.answerBiometricPrompt();
    return IdentityHarness.await(enabled);
  }

  @Test public void enablingBiometricsEnrolsTheUsersFinger() throws Exception {
    int before = StubServer.INSTANCE.getReceived().size();
    IdResult r = onboardBiometrics();
    assertEquals(r.toString(), Integer.valueOf(200), r.getCode());
    assertTrue(StubServer.INSTANCE.getReceived().subList(before, StubServer.INSTANCE.getReceived().size()).stream().anyMatch(q -> q.endsWith("/biometricKey")));
    assertTrue(com.ixvoza.idsdk.id.storage.AppSharedPreference.Companion.getInstance(h.app).isBiometricOnboarded());
  }

  /** With an expired session the finger answers the server's challenge, which gives a new token. */
  @Test public void biometricLoginAnswersTheServersChallenge() throws Exception {
    StubServer.INSTANCE.getState().put("identity.tokenLifetime", 60);
    onboardBiometrics();
    StubServer.INSTANCE.getState().remove("identity.tokenLifetime");
    // The stored value is kept to show that the biometric login hands back a different token.
    String expired = com.ixvoza.idsdk.id.storage.AppSharedPreference.Companion.getInstance(h.app).getFirstKey();
    int before = StubServer.INSTANCE.getReceived().size();
    AtomicReference<IdResult> login = new AtomicReference<>();
    h.provider.login(IdentityHarness.into(login));
    // The test opens no screen: the login must bring up the prompt by itself.
    IdentityHarness.answerBiometricPrompt();
    IdResult r = IdentityHarness.await(login);
    assertEquals(r.toString(), Integer.valueOf(200), r.getCode());
    assertNotEquals(expired, r.getAccessToken().getToken());
    // The server's challenge route must have been called during this login.
    assertTrue(StubServer.INSTANCE.getReceived().subList(before, StubServer.INSTANCE.getReceived().size()).stream().anyMatch(q -> q.endsWith("/auth/challenge")));
  }

  /**
   * A biometric login the network broke off after the expired session was dropped (no tokens
   * left, the finger still enrolled) goes on, at the app's next start, in the biometric
   * authentication screen.
   */
  @Test public void anInterruptedBiometricLoginGoesOnInTheBiometricScreen() throws Exception {
    StubServer.INSTANCE.getState().put("identity.tokenLifetime", 60);
    onboardBiometrics();
    StubServer.INSTANCE.getState().remove("identity.tokenLifetime");
    // With the server stopped, the biometric login's requests fail partway through.
    StubServer.INSTANCE.stop();
    AtomicReference<IdResult> broken = new AtomicReference<>();
    h.provider.login(IdentityHarness.into(broken));
    IdentityHarness.answerBiometricPrompt();
    com.ixvoza.idsdk.id.storage.AppSharedPreference prefs = com.ixvoza.idsdk.id.storage.AppSharedPreference.Companion.getInstance(h.app);
    // The test waits up to 100 idles for the stored key to empty, meaning the expired session was
    // dropped, then gives 20 more idles, about a second, for the failed login to settle.
    for (int i = 0; i < 100 && !prefs.getFirstKey().isEmpty(); i++) IdentityHarness.idle();
    for (int i = 0; i < 20; i++) IdentityHarness.idle();
    // The enrolment must survive the failed login.
    assertTrue(prefs.isBiometricOnboarded());
    // restart makes new SDK singletons but keeps the preferences and the keystore, as a new
    // process would.
    h.restart();
    StubServer.INSTANCE.start();
    AtomicReference<IdResult> login = new AtomicReference<>();
    h.provider.login(IdentityHarness.into(login));
    // The next login must open the biometric authentication screen, not the login page.
    h.launchNext(BiometricAuthScreenActivity.class);
    IdentityHarness.answerBiometricPrompt();
    IdResult r = IdentityHarness.await(login);
    assertEquals(r.toString(), Integer.valueOf(200), r.getCode());
    // The token's text must show that it came from a biometric login.
    assertTrue(r.getAccessToken().toString().contains("biometrics"));
  }

  /**
   * The biometric hardware is unavailable when the launch prompt comes up: the user is sent to the
   * login page, not shown the prompt again and again.
   */
  @Test public void aBiometricLoginWithoutTheHardwareGoesToTheLoginPage() throws Exception {
    StubServer.INSTANCE.getState().put("identity.tokenLifetime", 60);
    onboardBiometrics();
    StubServer.INSTANCE.getState().remove("identity.tokenLifetime");
    h.provider.login(IdentityHarness.into(new AtomicReference<>()));
    for (int i = 0; i < 100 && ShadowBiometricPrompt.getCurrentPrompt() == null; i++) IdentityHarness.idle();
    // The prompt ends with HW_UNAVAILABLE instead of a finger.
    ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "Biometric hardware unavailable");
    // The whole check is this launch: launchNext fails if no activity starts or the next one is
    // not the gateway.
    h.launchNext(IdGatewayActivity.class);
  }

  /**
   * The intent carries every PIN config, so any of the PIN screens can be built from it.
   */
  private static Intent pinIntent(Class<?> screen) {
    Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
    i.putExtra("authConfig", new AuthConfig());
    i.putExtra("pinOnBoardingConfig", new PinOnBoardingConfig());
    i.putExtra("pinValidationConfig", new PinValidationConfig());
    i.putExtra("pinLockedConfig", new PinLockedConfig());
    return i;
  }

  /** The PIN onboarding checks the PIN when the user moves on to the confirmation. */
  private static String pinError(PinOnBoardingActivity screen, String pin) {
    EditText confirm = screen.findViewById(R.id.confirmPinEditText);
    ((EditText) screen.findViewById(R.id.enterPinEditText)).setText(pin);
    // Focusing the confirmation runs the check on the first field. A hidden error view gives null.
    confirm.getOnFocusChangeListener().onFocusChange(confirm, true);
    TextView error = screen.findViewById(R.id.pinIncorrectTv);
    return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
  }

  @Test public void pinOnboardingAcceptsAStrongConfirmedPin() {
    PinOnBoardingActivity screen = Robolectric.buildActivity(PinOnBoardingActivity.class, pinIntent(PinOnBoardingActivity.class)).setup().get();
    // "135790" must show no error on the first field.
    assertEquals(null, pinError(screen, "135790"));
    ((EditText) screen.findViewById(R.id.confirmPinEditText)).setText("135790");
    screen.findViewById(R.id.pinContinueButton).performClick();
    // After a matching confirmation, the confirmation error stays hidden.
    assertEquals(View.GONE, screen.findViewById(R.id.confirmPinIncorrectTv).getVisibility());
  }

  @Test public void pinValidationLocksAfterThreeWrongPins() {
    PinValidationActivity screen = Robolectric.buildActivity(PinValidationActivity.class, pinIntent(PinValidationActivity.class)).setup().get();
    for (int attempt = 0; attempt < 3; attempt++) {
      // Six presses of 9 enter the PIN "999999", which the default config does not accept.
      for (int d = 0; d < 6; d++) screen.findViewById(R.id.btn_9).performClick();
      // 700 ms on the looper lets the screen handle each entry before the next attempt starts.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
    // The third wrong PIN must start the lock screen, and the validation screen must finish.
    Intent locked = shadowOf(screen).getNextStartedActivity();
    assertEquals(PinLockedActivity.class.getName(), locked.getComponent().getClassName());
    assertTrue(screen.isFinishing());
    PinLockedActivity lockedScreen = Robolectric.buildActivity(PinLockedActivity.class, locked).setup().get();
    // Cancel on the lock screen closes it.
    lockedScreen.findViewById(R.id.pinLockCancelButton).performClick();
    assertTrue(lockedScreen.isFinishing());
  }
}
