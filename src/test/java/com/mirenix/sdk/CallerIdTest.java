package com.mirenix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import com.mirenix.sdk.common.Preferences;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.workers.UpdateRegistrationWorker;
import com.mirenix.sdk.services.IncomingCallService;
import com.mirenix.sdk.services.OptOutService;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.mobileservices.cloudmessaging.MessagingService;
import org.robolectric.shadows.ShadowSettings;
import com.mirenix.sdk.receivers.PhoneCallReceiver;
import com.mirenix.sdk.view.FloatLabelEditText;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubserver.DeviceFeaturesRoutes;
import stubserver.StubServer;

/**
 * The caller-ID SDK: registration on its screen with the PicUp server on this machine, the caller's card over an
 * incoming call of the organization, the missed-call notice, and opt-out, after which calls are no longer tracked.
 */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class CallerIdTest {

  private static final String ORG_NUMBER = "+390612345678";
  /** The organization's picture (a 1x1 PNG), shown on the card and the missed-call notice. */
  private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

  private static long incomingCalls() {
    return DeviceFeaturesRoutes.INSTANCE.getPicupEvents().stream().filter(e -> "Incoming call".equals(e.get("event").getAsString())).count();
  }

  @Test public void registrationThenCardOnTheOrganizationsCallMissedNoticeAndOptOut() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    post("picup/v1/organizations", "{\"orgCode\":\"ORG1\",\"verificationCode\":\"1234\",\"campaign\":{\"contactName\":\"Servizio Clienti\",\"image\":\"" + PNG + "\","
        + "\"numbers\":[\"" + ORG_NUMBER + "\"],\"cards\":[{\"id\":0,\"message\":\"Ti chiamiamo noi\"}]},\"features\":{\"missed_call_notification\":true}}");

    // registration: a wrong code is refused, the right one registers the user
    RegistrationActivity screen = Robolectric.buildActivity(RegistrationActivity.class,
        new Intent(app, RegistrationActivity.class).putExtra("clientGcmSenderID", "sender")).setup().get();
    type(screen, R.id.EditName, "Mario Rossi");
    type(screen, R.id.EditPhoneText, "+39 347 123-4567");
    type(screen, R.id.EditOrganizationText, "ORG1");
    type(screen, R.id.EditVerificationText, "9999");
    submit(screen);
    assertNull(Preferences.getInstance(app).getString("registered_token_id", null));
    assertFalse(screen.isFinishing());
    type(screen, R.id.EditVerificationText, "1234");
    submit(screen);
    String token = Preferences.getInstance(app).getString("registered_token_id", null);
    assertNotNull(token);
    assertEquals("393471234567", DeviceFeaturesRoutes.INSTANCE.getRegistrations().get(token).getPhone());
    for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(screen.isFinishing());
    assertTrue(AppFeatures.isCallTrackingEnabled(app));

    // the organization calls: without the overlay permission the card opens as an activity
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, ORG_NUMBER);
    new PhoneCallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    Intent card = shadowOf(app).getNextStartedActivity();
    assertEquals(TransparentActivity.class.getName(), card.getComponent().getClassName());
    TransparentActivity overlay = Robolectric.buildActivity(TransparentActivity.class, card).setup().get();
    assertEquals("Servizio Clienti", ((TextView) overlay.findViewById(R.id.txContactName)).getText().toString());

    // not answered: the card goes and the missed-call notice is posted
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, ORG_NUMBER);
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertTrue(overlay.isFinishing());
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals(1, shadowOf(nm).getAllNotifications().size());
    // its notice opens on the caller's name
    MissCallNotificationActivity notice = Robolectric.buildActivity(MissCallNotificationActivity.class,
        shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent()).setup().get();
    assertEquals("Servizio Clienti", ((TextView) notice.findViewById(R.id.txContactName)).getText().toString());

    // a second call of the organization is told to the server as the first was
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, ORG_NUMBER);
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    shadowOf(app).getNextStartedActivity();
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, ORG_NUMBER);
    ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    for (int i = 0; i < 100 && incomingCalls() < 2; i++) Thread.sleep(50);
    assertEquals(2, incomingCalls());

    // a call from another number is no call of the organization
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "+390699999999");
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertNull(shadowOf(app).getNextStartedActivity());
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "+390699999999");

    // opt-out: calls are no longer tracked
    AppFeatures.onOptOut(app);
    assertFalse(AppFeatures.isCallTrackingEnabled(app));
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, ORG_NUMBER);
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /**
   * A new messaging token updates the registration (UpdateRegistrationWorker). Closing the caller's card marks it;
   * when the call ends the opt-out card asks whether to keep the caller ID.
   */
  @Config(application = MyVodafoneApplication.class)
  @Test public void aNewTokenUpdatesTheRegistrationAndAClosedCardLeadsToTheOptOutCard() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    post("picup/v1/organizations", "{\"orgCode\":\"ORG2\",\"verificationCode\":\"4321\",\"campaign\":{\"contactName\":\"Servizio Clienti\","
        + "\"numbers\":[\"" + ORG_NUMBER + "\"],\"cards\":[{\"id\":0,\"message\":\"Ti chiamiamo noi\"}]}}");
    RegistrationService.register(app, "sender", "Mario Rossi", "393471234567", "u-1", "ORG2", "4321", true, false, result -> { });
    for (int i = 0; i < 100 && !campaignName(app).equals("Servizio Clienti"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(AppFeatures.isCallTrackingEnabled(app));

    // a new messaging token: the registration is updated in the background and takes the organization's new campaign
    post("picup/v1/organizations", "{\"orgCode\":\"ORG2\",\"verificationCode\":\"4321\",\"campaign\":{\"contactName\":\"Assistenza\","
        + "\"numbers\":[\"" + ORG_NUMBER + "\"],\"cards\":[{\"id\":0,\"message\":\"Ti chiamiamo noi\"}]}}");
    Robolectric.setupService(MessagingService.class).onNewToken("token-2");
    // the device's job scheduler runs the queued work (Robolectric runs no scheduler)
    WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag(UpdateRegistrationWorker.class.getName()).get().get(0);
    WorkManagerImpl wm = WorkManagerImpl.getInstance(app);
    wm.getWorkTaskExecutor().executeOnTaskThread(() ->
        wm.getProcessor().startWork(new StartStopToken(new WorkGenerationalId(work.getId().toString(), 0))));
    for (int i = 0; i < 100 && !campaignName(app).equals("Assistenza"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Assistenza", campaignName(app));
    assertEquals(1, DeviceFeaturesRoutes.INSTANCE.getRegistrations().size());

    // with the overlay permission the card is drawn by its service; the user closes it
    ShadowSettings.setCanDrawOverlays(true);
    TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, ORG_NUMBER);
    new PhoneCallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
    ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    IncomingCallService card = Robolectric.buildService(IncomingCallService.class, started(app, IncomingCallService.class))
        .create().startCommand(0, 1).get();
    View callView = AppHarness.field(card, "callView");
    callView.findViewById(R.id.closeBtn).performClick();

    // the call is not answered: the opt-out card comes; "No" stops the caller ID
    shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, ORG_NUMBER);
    ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
    OptOutService optOut = Robolectric.buildService(OptOutService.class, started(app, OptOutService.class))
        .create().startCommand(0, 1).get();
    View optOutView = AppHarness.field(optOut, "optOutView");
    assertTrue(((TextView) optOutView.findViewById(R.id.textViewMsg)).getText().toString().contains("Assistenza"));
    optOutView.findViewById(R.id.textViewNo).performClick();
    assertFalse(AppFeatures.isCallTrackingEnabled(app));
  }

  /** The call listener is kept in a static field (once per process); each test is a new process here. */
  @Before public void newProcess() throws Exception {
    java.lang.reflect.Field listener = PhoneCallReceiver.class.getDeclaredField("phoneListener");
    listener.setAccessible(true);
    listener.set(null, null);
  }

  private static Intent started(Application app, Class<?> service) {
    for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
      if (i.getComponent().getClassName().equals(service.getName())) return i;
    }
    throw new AssertionError(service.getSimpleName() + " not started");
  }

  private static String campaignName(Application app) {
    CampaignInfo campaign = CampaignInfo.parse(Preferences.getInstance(app).getString("campaign_info", "{}"));
    return campaign == null ? "" : String.valueOf(campaign.getContactName());
  }

  private static void type(RegistrationActivity screen, int id, String text) {
    FloatLabelEditText field = screen.findViewById(id);
    ((EditText) field.getChildAt(1)).setText(text);
  }

  /** Save, confirm the number, and wait for the server's answer (a refusal is toasted, a registration stored). */
  private static void submit(RegistrationActivity screen) throws Exception {
    int toasts = ShadowToast.shownToastCount();
    screen.findViewById(R.id.save).performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts
        && Preferences.getInstance(screen).getString("registered_token_id", null) == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void post(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(StubServer.INSTANCE.getBaseUrl() + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
    assertEquals(200, c.getResponseCode());
  }
}
