/*
 * Checks the app's notification channel with id My Vodafone from start to reuse. It must exist
 * after start with the app's channel name and high importance, and the push SDK must report the
 * same id. A data push through the messaging service is then posted on it with its deep link.
 * Finally, creating the channel again must leave an existing one unchanged.
 */
package it.vodafone.my190.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.google.firebase.messaging.RemoteMessage;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.mobileservices.cloudmessaging.MessagingService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's notification channel: made at start, handed to the push SDK, and used by the app's own pushes. */
@RunWith(HostRunner.class)
public class NotificationChannelTest {

  @Test public void theChannelIsMadeAtStartAndCarriesThePushes() {
    MyVodafoneApplication app = (MyVodafoneApplication) RuntimeEnvironment.getApplication();
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The channel is looked up straight away, so it must already have been created during
    // application start, before the test body runs.
    NotificationChannel channel = nm.getNotificationChannel("My Vodafone");
    assertEquals(app.getString(R.string.channel_name), channel.getName().toString());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    assertEquals("My Vodafone", MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(app));

    // a push with title and text is shown on it and opens its deep link
    MessagingService fcm = Robolectric.setupService(MessagingService.class);
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Offerta")
        .addData("body", "Solo per te").addData("deeplink", "myvfit://view/native/notifications").build());
    Notification shown = shadowOf(nm).getAllNotifications().get(0);
    assertEquals("My Vodafone", shown.getChannelId());
    // The content PendingIntent is unwrapped to its saved Intent, whose data string must equal the
    // push's deeplink field.
    Intent open = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals("myvfit://view/native/notifications", open.getDataString());

    // a push without text shows nothing; an existing channel is kept as it is
    fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Solo titolo").build());
    // Still one notification: the title-only push added none.
    assertEquals(1, shadowOf(nm).getAllNotifications().size());
    // The channel is first re-registered under a new name; the app's own creation call made after
    // it must leave that name in place.
    channel.setName("Renamed");
    nm.createNotificationChannel(channel);
    app.createNotificationChannel(app);
    assertEquals("Renamed", nm.getNotificationChannel("My Vodafone").getName().toString());
  }
}
