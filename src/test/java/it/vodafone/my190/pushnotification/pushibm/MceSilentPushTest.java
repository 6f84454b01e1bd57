package it.vodafone.my190.pushnotification.pushibm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import it.vodafone.my190.mobileservices.cloudmessaging.MessagingService;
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
import stubserver.PushRoutes;
import stubserver.StubServer;

/**
 * MCE pushes: the app's messaging service hands a push of the push SDK to the SDK, which tells the app's MCE
 * receiver; a silent push names a campaign, and the silent-push service clears that campaign's messages from the
 * inbox on the SDK server.
 */
@RunWith(HostRunner.class)
public class MceSilentPushTest {

  /** Up before the app starts, as the SDK's server is for a device: the app registers with it at start. */
  @BeforeClass public static void server() {
    StubServer.INSTANCE.start();
  }

  @Test public void aSilentPushClearsTheCampaignsInboxMessages() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StubServer.INSTANCE.start();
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

    // a push without a campaign code starts nothing
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("alert", "{\"subject\":\"s\",\"message\":\"m\"}")
        .addData("data", "{\"sample type\":{}}").build());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(started(app));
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
