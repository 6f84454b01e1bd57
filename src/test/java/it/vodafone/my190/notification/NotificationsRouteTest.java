package it.vodafone.my190.notification;

import static org.junit.Assert.assertNull;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The notifications route without a signed-in user: the notification flow page instead of the list. */
@RunWith(HostRunner.class)
public class NotificationsRouteTest {

  @Test public void withoutAUserTheRouteShowsTheNotificationFlow() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, NotificationFlowFragment.class) != null);
    assertNull(AppHarness.find(a, NotificationsFragment.class));
  }
}
