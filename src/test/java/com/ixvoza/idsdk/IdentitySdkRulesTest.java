/*
 * Checks the SDK's guards and failure paths: only one authentication at a time, refused login
 * redirects, the SMS code reader's timeout, and the PIN onboarding's validation messages. Each
 * test builds a new IdentityHarness, which resets the SDK's singletons and leaves the
 * authentication semaphore with one permit, and clears the stub's token-lifetime override.
 * redirect() hands a URL to the login web view's client as the page's navigation would, and
 * returns whether the client took it over.
 */
package com.ixvoza.idsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixvoza.idsdk.id.constants.ErrorCode;
import com.ixvoza.idsdk.id.receiver.SmsBroadcastReceiver;
import com.ixvoza.idsdk.id.webviewelements.IdGatewayWebView;
import com.ixvoza.idsdk.ui.IdGatewayActivity;
import com.ixvoza.idsdk.ui.SplashScreenActivity;
import com.ixvoza.idsdk.ui.pin.PinOnBoardingActivity;
import com.ixvoza.idsdk.ui.pin.config.PinOnBoardingConfig;
import com.ixvoza.idsdk.utils.AuthConfig;
import it.vodafone.my190.login.identityprovider.data.models.IdResult;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** The identity SDK's rules and error paths. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class IdentitySdkRulesTest {
  private IdentityHarness h;

  @Before public void setUp() throws Exception {
    h = new IdentityHarness();
    StubServer.INSTANCE.getState().remove("identity.tokenLifetime");
  }

  private IdGatewayActivity openLogin(AtomicReference<IdResult> ref) throws Exception {
    h.provider.login(IdentityHarness.into(ref));
    h.launchNext(SplashScreenActivity.class);
    return h.launchNext(IdGatewayActivity.class);
  }

  private static boolean redirect(IdGatewayActivity gateway, String url) {
    IdGatewayWebView web = (IdGatewayWebView) ((FrameLayout) gateway.findViewById(R.id.frame_layout)).getChildAt(0);
    return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
  }

  @Test public void onlyOneAuthenticationRunsAtATime() throws Exception {
    // The first call is left running with a callback that ignores its result, so the second call
    // finds an authentication already under way.
    h.provider.enableBiometrics(r -> kotlin.Unit.INSTANCE);
    // call waits for that second callback, which must come back at once with IDSDK_IN_PROGRESS.
    IdResult second = IdentityHarness.call(cb -> h.provider.enableBiometrics(cb));
    assertEquals(Integer.valueOf(ErrorCode.IDSDK_IN_PROGRESS), second.getCode());
  }

  @Test public void aCancelledOrForgedLoginGivesNoToken() throws Exception {
    AtomicReference<IdResult> cancelled = new AtomicReference<>();
    IdGatewayActivity gateway = openLogin(cancelled);
    String url = gateway.getIntent().getStringExtra("url");
    // redirect_uri and state are taken from the SDK's own login URL, so the redirect matches what
    // it waits for. Only the error or code part varies.
    String redirectUri = android.net.Uri.parse(url).getQueryParameter("redirect_uri");
    String state = android.net.Uri.parse(url).getQueryParameter("state");
    // The client must take the redirect over; the cancel then reaches the caller as CANCELLED.
    assertTrue(redirect(gateway, redirectUri + "?error=cancel&state=" + state));
    assertEquals(Integer.valueOf(ErrorCode.CANCELLED), IdentityHarness.await(cancelled).getCode());

    // A code the server never issued: the server refuses it and the app gets no token.
    AtomicReference<IdResult> forged = new AtomicReference<>();
    // A second login on the same harness depends on the cancelled one having ended and given back
    // the authentication permit.
    gateway = openLogin(forged);
    url = gateway.getIntent().getStringExtra("url");
    redirectUri = android.net.Uri.parse(url).getQueryParameter("redirect_uri");
    state = android.net.Uri.parse(url).getQueryParameter("state");
    // The client's return value is not checked here; only the result the caller gets matters.
    redirect(gateway, redirectUri + "?code=code-forged&state=" + state);
    IdResult r = IdentityHarness.await(forged);
    assertNotEquals(Integer.valueOf(200), r.getCode());
    assertNull(r.getAccessToken());
  }

  /** The wait for the code's SMS times out: no code is typed into the code page; a code that comes is. */
  @Test public void aTimedOutSmsWaitTypesNoCode() throws Exception {
    IdGatewayActivity gateway = openLogin(new AtomicReference<>());
    IdGatewayWebView web = (IdGatewayWebView) ((FrameLayout) gateway.findViewById(R.id.frame_layout)).getChildAt(0);
    // A TIMEOUT status with no message extra, as the SMS retriever sends when no SMS came in time.
    Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.TIMEOUT));
    new SmsBroadcastReceiver(web).onReceive(gateway, sms);
    // The page finishing on the code-entry route is where a received code would be typed in.
    shadowOf(web).getWebViewClient().onPageFinished(web, StubServer.INSTANCE.getBaseUrl() + "idgw/loginvalidate");
    shadowOf(Looper.getMainLooper()).idle();
    // No JavaScript was evaluated, so nothing was typed after the timeout.
    assertNull(shadowOf(web).getLastEvaluatedJavascript());
    // The same intent is reused with a SUCCESS status and a message. The six digits in it must be
    // typed through injectOTPCode.
    sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS)).putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 123456");
    new SmsBroadcastReceiver(web).onReceive(gateway, sms);
    // The code is typed on receipt, with no further page finish.
    assertEquals("javascript:injectOTPCode(\"123456\")", shadowOf(web).getLastEvaluatedJavascript());
  }

  /** The PIN onboarding's error for pin, shown when the user moves on to the confirmation. */
  private static String pinError(PinOnBoardingActivity screen, String pin) {
    EditText confirm = screen.findViewById(R.id.confirmPinEditText);
    ((EditText) screen.findViewById(R.id.enterPinEditText)).setText(pin);
    // Calling the focus listener stands for the user moving to the confirmation field, which runs
    // the check on the first field. The method returns null when the error view is not visible.
    confirm.getOnFocusChangeListener().onFocusChange(confirm, true);
    TextView error = screen.findViewById(R.id.pinIncorrectTv);
    return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
  }

  @Test public void pinOnboardingRejectsEmptyShortWeakAndUnconfirmedPins() {
    Intent i = new Intent(h.app, PinOnBoardingActivity.class);
    i.putExtra("authConfig", new AuthConfig());
    i.putExtra("pinOnBoardingConfig", new PinOnBoardingConfig());
    PinOnBoardingActivity screen = Robolectric.buildActivity(PinOnBoardingActivity.class, i).setup().get();
    // Cases in order: empty, five digits, one repeated digit, an ascending run, a descending run.
    // "890123" must pass, so the run 8, 9, 0, 1, 2, 3 is not treated as sequential.
    assertEquals("PIN field cannot be empty", pinError(screen, ""));
    assertEquals("Your PIN must be 6 digits long", pinError(screen, "13579"));
    String weak = "Your PIN should not contain sequential or repeated numbers";
    assertEquals(weak, pinError(screen, "777777"));
    assertEquals(weak, pinError(screen, "234567"));
    assertEquals(weak, pinError(screen, "876543"));
    assertNull(pinError(screen, "890123"));

    TextView confirmError = screen.findViewById(R.id.confirmPinIncorrectTv);
    // Continue is pressed with the confirmation still empty.
    screen.findViewById(R.id.pinContinueButton).performClick();
    assertEquals("PIN confirmation field cannot be empty", confirmError.getText().toString());
    ((EditText) screen.findViewById(R.id.confirmPinEditText)).setText("890124");
    screen.findViewById(R.id.pinContinueButton).performClick();
    assertEquals(View.VISIBLE, confirmError.getVisibility());
    assertEquals("PINs don’t match", confirmError.getText().toString());
  }
}
