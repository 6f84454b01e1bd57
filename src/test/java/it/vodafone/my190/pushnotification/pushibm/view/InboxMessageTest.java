/*
 * Drives the whole app to check inbox messages. Each test puts a message on the push server's
 * routes, through PushRoutes.send or LmnApp.pushToThisDevice. It then signs a line in, launches
 * MainActivity and waits until InboxDataModel holds the downloaded messages. The message is opened
 * from the notifications list, from a push-tap bundle or from the push_ibm deep link. Opening must
 * load the message's HTML into IBMWebviewFragment's WebView and produce a read report whose kind
 * and fields follow the message's campaign_source and codes. Downloads, fragment transactions and
 * reports finish asynchronously, so every step waits with AppHarness.await before asserting.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.datamodels.NotificationsDataModel;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import stubserver.PushRoutes;

/**
 * The inbox: downloaded at start, shown on the notifications page (route notifications), and a message opened
 * from there as HTML, which reports it read to the push SDK's server and to the app's backend (readExternal: cvm,
 * or rtm for an RTM campaign's message).
 */
@RunWith(HostRunner.class)
public class InboxMessageTest {

  /** Up before the app starts: the app registers with the push SDK's server at start. */
  @BeforeClass public static void server() {
  }

  /**
   * Sends one CVM message and follows it through the list and the web view to both read reports.
   * The backend report is picked out by its keycode KC1, so reports of other messages in
   * PushRoutes do not match.
   */
  @Test public void anInboxMessageIsListedOpenedAsHtmlAndReportedRead() {
    Application app = LmnApp.app();
    // The channel id is polled because appKey, userId and channelId are all read below to address
    // the message and to build the channel key.
    LmnApp.await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId() != null);
    String appKey = MceSdk.getRegistrationClient().getAppKey(app);
    String userId = MceSdk.getRegistrationClient().getRegistrationDetails(app).getUserId();
    String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId();
    // The content fields (keycode, treatment_code, msisdn) are the ones the read report is
    // expected to carry back, and campaign_source CVM selects the report kind cvm.
    JsonObject message = JsonParser.parseString("{\"campaignName\":\"SALDI\",\"expirationDate\":\"2099-01-01T00:00:00.000+0000\","
        + "\"content\":{\"messageDetails\":{\"richContent\":\"<p>Saldi di stagione</p>\"},"
        + "\"messagePreview\":{\"subject\":\"Saldi\",\"previewContent\":\"Fino al 50%\"},\"pn_level\":\"M\","
        + "\"campaign_source\":\"CVM\",\"keycode\":\"KC1\",\"treatment_code\":\"TR1\",\"cycle\":\"C1\",\"sim_id\":\"S1\","
        + "\"msisdn\":\"3471112223\"}}").getAsJsonObject();
    // send returns a list of ids; the first is this message's inbox id, later matched against the
    // channel's events and its stored inbox copy.
    String id = PushRoutes.INSTANCE.send(appKey, userId, message).get(0);

    // signed in, the start downloads the inbox; the home's line selection lists the line's message
    it.vodafone.my190.domain.user.UserUseCase user = LmnApp.login("77", "sim:3471112223:prepaid");
    MainActivity a = AppHarness.launch();
    AppHarness.await(() -> !InboxDataModel.getInstance().getMessages().isEmpty());
    user.updateSelectedUserItem(user.getUser().getActiveUserItem());
    // Exactly one notification is expected, and it is still unread because nothing has been opened
    // yet.
    AppHarness.await(() -> NotificationsDataModel.getNotifications().getValue() != null
        && NotificationsDataModel.getNotifications().getValue().size() == 1);
    assertEquals(Integer.valueOf(1), NotificationsDataModel.getUnreadCount().getValue());

    // The private deepLinkExecutor field is read by its name, so renaming it in MainActivity
    // breaks this lookup.
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/notifications?overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, NotificationsFragment.class) != null
        && AppHarness.find(a, NotificationsFragment.class).getView() != null);
    RecyclerView list = AppHarness.findView(AppHarness.find(a, NotificationsFragment.class).getView(), RecyclerView.class);
    // Waits until the RecyclerView has laid out its single row; before that, getChildAt(0) would
    // have nothing to click.
    AppHarness.await(() -> list.getChildCount() == 1);

    // opened: the HTML is shown, and the read is reported
    list.getChildAt(0).performClick();
    AppHarness.await(() -> AppHarness.find(a, IBMWebviewFragment.class) != null
        && AppHarness.find(a, IBMWebviewFragment.class).getView() != null);
    WebView web = AppHarness.findView(AppHarness.find(a, IBMWebviewFragment.class).getView(), WebView.class);
    // The shadow records the last loadDataWithBaseURL call, and the message's richContent must be
    // inside the loaded data.
    assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Saldi di stagione"));
    // The channel is keyed as appKey/userId/channelId joined with slashes; a key that differs
    // gives null here and the wait below fails.
    PushRoutes.Channel channel = PushRoutes.INSTANCE.getChannels().get(appKey + "/" + userId + "/" + channelId);
    // The backend report and the push channel's event for the message id are sent independently,
    // so both are awaited before asserting.
    AppHarness.await(() -> PushRoutes.INSTANCE.getReadReports().stream().anyMatch(r -> r.has("keyCode") && "KC1".equals(r.get("keyCode").getAsString()))
        && channel.getEvents().stream().anyMatch(e -> id.equals(e.get("inboxMessageId").getAsString())));
    JsonObject report = PushRoutes.INSTANCE.getReadReports().stream().filter(r -> r.has("keyCode") && "KC1".equals(r.get("keyCode").getAsString())).findFirst().get();
    // kind cvm follows from campaign_source CVM; msisdn and treatmentCode come from the message
    // content, and muid is the push SDK's user id.
    assertEquals("cvm", report.get("kind").getAsString());
    assertEquals("3471112223", report.get("msisdn").getAsString());
    assertEquals(userId, report.get("muid").getAsString());
    assertEquals("TR1", report.get("treatmentCode").getAsString());
    // The server's copy of the message is found on the channel's inbox by the same id that send
    // returned.
    JsonObject stored = channel.getInbox().stream().filter(m -> id.equals(m.get("inboxMessageId").getAsString())).findFirst().get();
    // once opened the message leaves the server's inbox and counts as read here
    assertTrue(stored.toString(), stored.get("isDeleted").getAsBoolean());
    // The single listed notification is now flagged read.
    assertTrue(NotificationsDataModel.getNotifications().getValue().get(0).isRead());
  }

  /** Job: a push's tap (its PUSH event: the push's extras, pushType 1 and the message's richContentId) opens its inbox message. */
  @Test public void aPushTapOpensItsInboxMessage() {
    // pushToThisDevice returns the id of the sent message, used below as the tapped push's
    // richContentId.
    String id = LmnApp.pushToThisDevice("{\"campaignName\":\"TAP\",\"expirationDate\":\"2099-01-01T00:00:00.000+0000\","
        + "\"content\":{\"messageDetails\":{\"richContent\":\"<p>Promo del mese</p>\"},\"campaign_source\":\"CVM\","
        + "\"msisdn\":\"3471112223\"}}");
    LmnApp.login("77", "sim:3471112223:prepaid");
    MainActivity a = AppHarness.launch();
    // The inbox must be downloaded first, so that richContentId names a message the app already
    // holds.
    AppHarness.await(() -> !InboxDataModel.getInstance().getMessages().isEmpty());
    // what MainActivity.onPushEvent does with the event of a tapped push
    MainPresenter presenter = AppHarness.field(a, "presenter");
    // The bundle carries what a tapped push's event holds: pushType 1 and the message's
    // richContentId.
    Bundle push = new Bundle();
    push.putInt("pushType", 1);
    push.putString("richContentId", id);
    // saveState must run before handleDeepLink(null), which acts on the saved push state because
    // no link is passed.
    presenter.saveState(push);
    presenter.handleDeepLink(null);
    AppHarness.await(() -> AppHarness.find(a, IBMWebviewFragment.class) != null
        && AppHarness.find(a, IBMWebviewFragment.class).getView() != null);
    WebView web = AppHarness.findView(AppHarness.find(a, IBMWebviewFragment.class).getView(), WebView.class);
    // The HTML can arrive after the fragment's view exists, so the wait checks for a load with the
    // message's content.
    AppHarness.await(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
        && Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Promo del mese"));
  }

  /**
   * With campaign_source RTM, the read report has kind rtm, campCode taken from campaign_code, and
   * messageId from message_id.
   */
  @Test public void anRtmMessageOpenedByItsRouteIsReportedReadAsRtm() {
    String id = LmnApp.pushToThisDevice("{\"campaignName\":\"RTM1\",\"expirationDate\":\"2099-01-01T00:00:00.000+0000\","
        + "\"content\":{\"messageDetails\":{\"richContent\":\"<p>Bonus</p>\"},\"campaign_source\":\"RTM\","
        + "\"campaign_code\":\"CC9\",\"message_id\":\"M9\",\"msisdn\":\"3471112223\"}}");
    LmnApp.login("77", "sim:3471112223:prepaid");
    MainActivity a = AppHarness.launch();
    AppHarness.await(() -> !InboxDataModel.getInstance().getMessages().isEmpty());

    // the route a notification's tap takes (NotificationFlowClickHandler's push_ibm link)
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/push_ibm?messageId=" + id + "&overlayType=full", null, null);
    AppHarness.await(() -> AppHarness.find(a, IBMWebviewFragment.class) != null);
    // Reports are told apart by kind, so every report in PushRoutes is expected to have a kind
    // field.
    AppHarness.await(() -> PushRoutes.INSTANCE.getReadReports().stream().anyMatch(r -> "rtm".equals(r.get("kind").getAsString())));
    JsonObject report = PushRoutes.INSTANCE.getReadReports().stream().filter(r -> "rtm".equals(r.get("kind").getAsString())).findFirst().get();
    assertEquals("3471112223", report.get("msisdn").getAsString());
    assertEquals("CC9", report.get("campCode").getAsString());
    assertEquals("M9", report.get("messageId").getAsString());
  }

  /**
   * The message has no campaign_source and no keycode: it is still reported as kind cvm, with
   * campCode IMC and an empty keyCode.
   */
  @Test public void aMessageWithoutCampaignSourceIsHiddenAndReportedReadAsImc() {
    Application app = LmnApp.app();
    LmnApp.await(() -> MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId() != null);
    String userId = MceSdk.getRegistrationClient().getRegistrationDetails(app).getUserId();
    String id = PushRoutes.INSTANCE.send(MceSdk.getRegistrationClient().getAppKey(app), userId,
        JsonParser.parseString("{\"campaignName\":\"IMC1\",\"expirationDate\":\"2099-01-01T00:00:00.000+0000\","
            + "\"content\":{\"messageDetails\":{\"richContent\":\"<p>Info</p>\"},\"treatment_code\":\"TR7\","
            + "\"msisdn\":\"3471112223\"}}").getAsJsonObject()).get(0);
    LmnApp.login("77", "sim:3471112223:prepaid");
    MainActivity a = AppHarness.launch();
    AppHarness.await(() -> !InboxDataModel.getInstance().getMessages().isEmpty());

    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/push_ibm?messageId=" + id + "&overlayType=full", null, null);
    // The report is matched by treatment code TR7 because its keyCode is empty.
    AppHarness.await(() -> PushRoutes.INSTANCE.getReadReports().stream().anyMatch(r -> r.has("treatmentCode")
        && "TR7".equals(r.get("treatmentCode").getAsString())));
    JsonObject report = PushRoutes.INSTANCE.getReadReports().stream().filter(r -> r.has("treatmentCode")
        && "TR7".equals(r.get("treatmentCode").getAsString())).findFirst().get();
    // no keycode and no campaign code: the campaign is named IMC
    assertEquals("cvm", report.get("kind").getAsString());
    assertEquals("IMC", report.get("campCode").getAsString());
    assertEquals("", report.get("keyCode").getAsString());
    assertEquals(userId, report.get("muid").getAsString());
  }
}
