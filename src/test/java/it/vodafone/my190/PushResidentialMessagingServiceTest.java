/*
 * Runs the app's two push entry points under Robolectric and checks, through the shadow
 * NotificationManager, which pushes become notifications and what opening them launches. The
 * helper builds an FCM data message with fixed alert, message and area keys plus an optional url
 * and action. The first test feeds its pushes in order into one service instance, so later
 * assertions rely on the second accepted push landing under notification id 1 again and on
 * cancelAll clearing it before the rejected urls. The second test sends a plain Bundle through the
 * legacy GCM listener instead.
 */
package it.vodafone.my190;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.mobileservices.cloudmessaging.MessagingService;
import it.vodafone.my190.push.MyGcmListenerService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An FCM data push reaches the app's messaging service and becomes a notification only for an own or partner url. */
@RunWith(HostRunner.class)
public class PushResidentialMessagingServiceTest {

  /**
   * A null url or action leaves that key out of the data entirely, which is how the push without a
   * url is built below.
   */
  private static RemoteMessage push(String url, String action) {
    RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("x-alert", "Nuova offerta").addData("x-m", "Scopri di piu").addData("x-a", "Offerte");
    if (url != null) b.addData("x-url", url);
    if (action != null) b.addData("x-action", action);
    return b.build();
  }

  @Test public void aDataPushIsShownOnlyForAnAllowedUrl() {
    MessagingService service = Robolectric.setupService(MessagingService.class);
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    service.onMessageReceived(push("https://www.portal.example/offerte", null));
    assertEquals(1, shadowOf(nm).size());
    // Looked up by id 1, the id the test expects the service to post under.
    Notification shown = shadowOf(nm).getNotification(1);
    assertEquals("Customer Care", shown.getChannelId());
    assertEquals("Customer Care", nm.getNotificationChannel("Customer Care").getId());
    Intent open = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("https://www.portal.example/offerte", open.getStringExtra("x-url"));
    assertEquals("Scopri di piu", open.getStringExtra("x-m"));
    // A plain push to an own url with no action is expected to carry push type 0.
    assertEquals(0, open.getIntExtra("pushType", -1));

    // a partner page with the browser action opens the page itself, replacing the notification shown
    service.onMessageReceived(push("https://shop.partner.example/x", "BROWSER"));
    assertEquals(1, shadowOf(nm).size());
    open = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("https://shop.partner.example/x", open.getDataString());

    // other domains, look-alike hosts and pushes without a url are dropped
    nm.cancelAll();
    // Four rejected inputs: another domain, a host that begins with the allowed name but sits
    // under a different domain, the allowed host on a non-https scheme, and no url at all.
    for (String url : new String[] {"https://www.other.example/x", "https://portal.example.evil.com/", "ftp://www.portal.example/x", null}) {
      service.onMessageReceived(push(url, null));
    }
    assertEquals(0, shadowOf(nm).size());
    assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
  }

  /** A push on the legacy GCM path whose badge is not a number is still shown. */
  @Test public void aGcmPushWithABadgeThatIsNotANumberIsShown() {
    MyGcmListenerService service = Robolectric.setupService(MyGcmListenerService.class);
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    Bundle data = new Bundle();
    data.putString("x-alert", "Nuova offerta");
    data.putString("x-url", "https://www.portal.example/offerte");
    // The badge is text, not a number; the test only asks that the notification still appears.
    data.putString("x-badge", "nuovo");
    service.onMessageReceived("sender", data);
    assertEquals(1, shadowOf(nm).size());
  }
}
