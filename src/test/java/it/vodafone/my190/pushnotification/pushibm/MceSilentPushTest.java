package it.vodafone.my190.pushnotification.pushibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxUpdateService;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;
import it.vodafone.my190.testsupport.LmnApp;
import it.vodafone.my190.mobileservices.cloudmessaging.MessagingService;
import it.vodafone.my190.pushnotification.pushibm.view.MyMceBroadcastReceiver;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushService;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import stubserver.PushRoutes;

/**
 * MCE pushes: the app's messaging service hands a push of the push SDK to the SDK, which tells the app's MCE
 * receiver; a silent push names a campaign, and the silent-push service clears that campaign's messages from the
 * inbox on the SDK server and, through the main screen's push receiver, from the inbox it shows. A visible push
 * is shown and its tap opens the message; the SDK's alarms run their listeners.
 */
@RunWith(HostRunner.class)
public class MceSilentPushTest {

  /** Up before the app starts, as the SDK's server is for a device: the app registers with it at start. */
  @BeforeClass public static void server() {
  }

  @Test public void aSilentPushClearsTheCampaignsInboxMessages() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the app registered with the push SDK's server at start
    await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId() != null);
    String appKey = MceSdk.getRegistrationClient().getAppKey(app);
    String userId = MceSdk.getRegistrationClient().getRegistrationDetails(app).getUserId();
    String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId();
    List<String> saldi = new ArrayList<>();
    for (String campaign : new String[] {"SALDI", "ALTRO", "SALDI"}) {
      JsonObject message = new JsonObject();
      message.addProperty("campaignName", campaign);
      List<String> ids = PushRoutes.INSTANCE.send(appKey, userId, message);
      if (campaign.equals("SALDI")) saldi.addAll(ids);
    }
    // signed in, the main screen downloads the inbox
    LmnApp.login("77", "sim:3471112223:prepaid");
    AppHarness.launch();
    await(() -> InboxDataModel.getInstance().getMessages() != null && InboxDataModel.getInstance().getMessages().size() == 3);
    List<String> cleared = new ArrayList<>();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        cleared.addAll(intent.getStringArrayListExtra("notificationToDelete"));
      }
    }, new IntentFilter("it.assist.push.DELETE_FROM_SILENT_PUSH"));

    // the silent push arrives
    MessagingService fcm = Robolectric.setupService(MessagingService.class);
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("alert", "{\"subject\":\"\",\"message\":\"\"}")
        .addData("data", "{\"sample type\":{\"campaignCode\":\"SALDI\"}}").build());
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = started(app);
    assertEquals(SilentPushService.class.getName(), started.getComponent().getClassName());
    assertEquals("SALDI", started.getStringExtra("CampaignCode"));

    Robolectric.buildService(SilentPushService.class, started).create().startCommand(0, 1);
    await(() -> !cleared.isEmpty());
    assertEquals(new HashSet<>(saldi), new HashSet<>(cleared));
    PushRoutes.Channel channel = PushRoutes.INSTANCE.getChannels().get(appKey + "/" + userId + "/" + channelId);
    for (JsonObject m : channel.getInbox()) {
      assertEquals(m.toString(), saldi.contains(m.get("inboxMessageId").getAsString()), m.get("isRead").getAsBoolean());
    }
    // the main screen drops them from the inbox it shows
    await(() -> InboxDataModel.getInstance().getMessages().size() == 1);
    assertEquals("ALTRO", ((InboxMessage) InboxDataModel.getInstance().getMessages().get(0)).getCampaignName());

    // a push without a campaign code starts nothing
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("alert", "{\"subject\":\"s\",\"message\":\"m\"}")
        .addData("data", "{\"sample type\":{}}").build());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(started(app));
  }

  /** The main screen's push receiver is registered once, however often the user leaves the app and comes back. */
  @Test public void theMainScreensPushReceiverStaysRegisteredOnceAcrossLeavingAndReturning() {
    org.robolectric.android.controller.ActivityController<MainActivity> c =
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    c.pause().stop().restart().resume();
    c.pause().stop().restart().resume();
    java.util.Map<BroadcastReceiver, List<?>> receivers = AppHarness.field(LocalBroadcastManager.getInstance(c.get()), "mReceivers");
    assertEquals(1, receivers.get(AppHarness.<BroadcastReceiver>field(c.get(), "pushReceiver")).size());
  }

  /** A data push without the "sample type" object is dropped: the receiver neither crashes nor starts the service. */
  @Test public void aSilentPushWithoutItsSampleTypeStartsNothing() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    MessagingService fcm = Robolectric.setupService(MessagingService.class);
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("alert", "{\"subject\":\"s\",\"message\":\"m\"}")
        .addData("data", "{\"campaignCode\":\"SALDI\"}").build());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(started(app));
  }

  @Test public void aVisibleMcePushIsShownAndItsTapOpensTheInboxMessage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    MessagingService fcm = Robolectric.setupService(MessagingService.class);
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("alert", "{\"subject\":\"Saldi\",\"message\":\"Fino al 50%\",\"action\":{\"type\":\"openInboxMessage\",\"value\":\"RC1\"}}").build());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, shadowOf(nm).size());
    Notification shown = shadowOf(nm).getAllNotifications().get(0);
    assertEquals("Saldi", shadowOf(shown).getContentTitle().toString());
    assertEquals("Fino al 50%", shadowOf(shown).getContentText().toString());

    // tapped: the app's inbox action opens the main screen on the message
    shown.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    Intent open = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(1, open.getIntExtra("pushType", -1));
    assertEquals("RC1", open.getStringExtra("richContentId"));

    // the inbox action shows no push that names no message
    nm.cancelAll();
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("alert", "{\"subject\":\"s\",\"message\":\"m\",\"action\":{\"type\":\"openInboxMessage\"}}").build());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, shadowOf(nm).size());
  }

  @Test public void theSdksAlarmsRunTheirListenersAndComeBackAfterABoot() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    // scheduled at start; the inbox update's alarm, fired, tells the app's MCE receiver
    ShadowAlarmManager.ScheduledAlarm inbox = alarms.getScheduledAlarms().stream()
        .filter(a -> InboxUpdateService.class.getName().equals(shadowOf(a.operation).getSavedIntent().getStringExtra("listenerName")))
        .findFirst().get();
    shadowOf(app).clearBroadcastIntents();
    alarms.fireAlarm(inbox);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getComponent() != null
        && MyMceBroadcastReceiver.class.getName().equals(i.getComponent().getClassName())
        && "inboxCountUpdate".equals(i.getStringExtra(MceBroadcastReceiver.EXTRA_TYPE))));
    assertTrue(app.getSharedPreferences("co.ralbevio.mobile.push.WakefulIntentService", 0)
        .contains(InboxUpdateService.class.getName() + "_lastAlarm"));

    // a boot drops the alarms; the receiver schedules them again
    int scheduled = alarms.getScheduledAlarms().size();
    while (alarms.getNextScheduledAlarm() != null) { }
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(scheduled, alarms.getScheduledAlarms().size());
  }

  /** The next start of the silent-push service (other services the app starts are passed over), or null. */
  private static Intent started(Application app) {
    for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
      if (SilentPushService.class.getName().equals(i.getComponent().getClassName())) return i;
    }
    return null;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    assertTrue(done.getAsBoolean());
  }
}
