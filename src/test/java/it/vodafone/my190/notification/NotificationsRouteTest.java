package it.vodafone.my190.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import it.vodafone.my190.R;
import it.vodafone.my190.databinding.FragmentNotificationFlowBinding;
import it.vodafone.my190.databinding.NotificationDashboardItemBinding;
import androidx.recyclerview.widget.RecyclerView;
import it.vodafone.my190.datamodels.NotificationsDataModel;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubserver.CoreRoutes;

/**
 * The notifications route without a signed-in user: the notification flow page instead of the list; with the sticky
 * feed's reminder on, the route asks the main screen (UINotificationsReceiver) to remind enabling notifications; a legacy
 * user's flow list opens a message on a row's tap, and the opened message is dismissed from the list as read.
 */
@RunWith(HostRunner.class)
public class NotificationsRouteTest {

  /** Up before the app starts: the app registers with the push SDK's server at start. */
  @BeforeClass public static void server() {
  }

  @Test public void withoutAUserTheRouteShowsTheNotificationFlow() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, NotificationFlowFragment.class) != null);
    assertNull(AppHarness.find(a, NotificationsFragment.class));
  }

  /** The flow page's binding holds the empty state's title and subtitle: a text set on either shows in that view. */
  @Test public void theFlowsBindingHoldsTheEmptyStatesTitleAndSubtitle() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, NotificationFlowFragment.class) != null
        && AppHarness.find(a, NotificationFlowFragment.class).getView() != null);
    View page = AppHarness.find(a, NotificationFlowFragment.class).getView();
    FragmentNotificationFlowBinding binding = DataBindingUtil.getBinding(page);
    binding.titleView.setText("Nessuna notifica");
    binding.subtitleView.setText("Le nuove notifiche appariranno qui");
    assertEquals("Nessuna notifica", ((TextView) page.findViewById(R.id.empty_state_title)).getText().toString());
    assertEquals("Le nuove notifiche appariranno qui", ((TextView) page.findViewById(R.id.empty_state_subtitle)).getText().toString());
  }

  @Test public void withNotificationsOffTheRouteRemindsToEnableThem() {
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

  @Test public void aLegacyUsersNotificationOpensFromTheFlowListAndIsDismissedRead() {
    String id = LmnApp.pushToThisDevice("{\"campaignName\":\"FLOW\",\"expirationDate\":\"2099-01-01T00:00:00.000+0000\","
        + "\"content\":{\"messageDetails\":{\"richContent\":\"<p>Flow</p>\"},"
        + "\"messagePreview\":{\"subject\":\"Flow\",\"previewContent\":\"Anteprima\"},"
        + "\"campaign_source\":\"CVM\",\"msisdn\":\"3471112224\"}}");
    UserUseCase user = LmnApp.login("78", "sim:3471112224:prepaid");
    // a legacy login (isNext false, as UserUseCaseAbstract.create sets it): the route shows the notification flow
    user.getUser().setAutoLogin(false);
    MainActivity a = AppHarness.launch();
    AppHarness.await(() -> !InboxDataModel.getInstance().getMessages().isEmpty());
    user.updateSelectedUserItem(user.getUser().getActiveUserItem());
    AppHarness.await(() -> NotificationsDataModel.getNotifications().getValue() != null
        && NotificationsDataModel.getNotifications().getValue().size() == 1);
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, NotificationFlowFragment.class) != null
        && AppHarness.find(a, NotificationFlowFragment.class).getView() != null);
    RecyclerView list = AppHarness.findView(AppHarness.find(a, NotificationFlowFragment.class).getView(), RecyclerView.class);
    AppHarness.await(() -> list.getChildCount() == 1);
    Notification row = NotificationsDataModel.getNotifications().getValue().get(0);
    assertFalse(row.isRead());

    // the row's tap opens the message (push_ibm route); opening it dismisses the row as read
    list.getChildAt(0).performClick();
    AppHarness.await(() -> AppHarness.find(a, IBMWebviewFragment.class) != null);
    assertEquals(id, AppHarness.find(a, IBMWebviewFragment.class).getArguments().getString("inboxMessageId"));
    AppHarness.await(row::isRead);
    assertEquals(Integer.valueOf(0), NotificationsDataModel.getUnreadCount().getValue());
    // back on the list (hidden under the message), the dismissed row is drawn read
    a.onBackPressed();
    AppHarness.await(() -> AppHarness.find(a, IBMWebviewFragment.class) == null);
    Typeface read = ResourcesCompat.getFont(a, R.font.vodafonelt);
    AppHarness.await(() -> ((NotificationDashboardItemBinding) DataBindingUtil.getBinding(list.getChildAt(0))).bodyText.getTypeface() == read);
  }
}
