package it.vodafone.my190.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubserver.CoreRoutes;
import stubserver.StubServer;

/**
 * The notifications route without a signed-in user: the notification flow page instead of the list; with the sticky
 * feed's reminder on, the route asks the main screen (UINotificationsReceiver) to remind enabling notifications.
 */
@RunWith(HostRunner.class)
public class NotificationsRouteTest {

  @Test public void withoutAUserTheRouteShowsTheNotificationFlow() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, NotificationFlowFragment.class) != null);
    assertNull(AppHarness.find(a, NotificationsFragment.class));
  }

  @Test public void withNotificationsOffTheRouteRemindsToEnableThem() {
    StubServer.INSTANCE.start();
    CoreRoutes.INSTANCE.remoteConfig().put("sticky_feed", "{\"configuration\":{\"enable_notifications_reminder\":"
        + "{\"enabled\":true,\"enabled_on_notifications\":true,\"arise_interval\":7,\"display_delay\":0}}}");
    LmnApp.app();
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, StickyFeedFragment.class) != null);
    assertEquals("enable_notifications_reminder", AppHarness.find(a, StickyFeedFragment.class).getArguments().getString("sticky_feed_id"));
    assertTrue(StorageManager.getInstance().isPushCheckerDisplayed());
  }
}
