package it.vodafone.my190.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment;
import it.vodafone.my190.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

/**
 * SMS OTP auto-read: while an OTP screen (the eSIM swap's) is shown, the SMS the user lets the app read fills in
 * the code (the first run of the screen's number of digits) and completes it.
 */
@RunWith(HostRunner.class)
public class SmsOtpAutoReadTest {

  /** The OTP screen animates without end, so the looper runs a bounded number of tasks rather than until idle. */
  private static void frames(int n) {
    for (int i = 0; i < n * 100 && !shadowOf(android.os.Looper.getMainLooper()).isIdle(); i++) {
      shadowOf(android.os.Looper.getMainLooper()).runOneTask();
    }
  }

  /** Shows the OTP screen, has the user consent to the SMS text given, and gives the code the screen then holds. */
  private static String codeRead(String sms) {
    // the eSIM swap's OTP screen on the main screen (the app shows it in a quick-action sheet)
    MainActivity a = AppHarness.launch();
    ESimOtpFragment otp = ESimOtpFragment.Companion.newInstance("3471234567");
    a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, otp).commitNow();
    frames(5);

    // Play services (holding the permission the app's receiver asks of senders) report an SMS: the app asks the
    // user's consent to read it
    shadowOf(a.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
    Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
    a.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
    frames(5);
    ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
    assertNotNull(asked);
    assertEquals(consent.getAction(), asked.intent.getAction());

    // the user agrees: the SMS text comes back and its code fills the screen
    shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
        new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms));
    frames(5);
    return otp.getViewModel().getUiState().getValue().getOtp();
  }

  @Test public void theCodeOfTheConsentedSmsFillsTheOtpScreen() {
    assertEquals("482913", codeRead("Vodafone: il tuo codice e' 4829137 (valido 5 minuti)"));
  }

  @Test public void aPhoneNumberBeforeTheCodeIsNotTakenForTheCode() {
    // the SMS names the line (ten digits) before the six-digit code
    assertEquals("482913", codeRead("Vodafone: per la linea 3471234567 il codice e' 482913"));
  }
}
