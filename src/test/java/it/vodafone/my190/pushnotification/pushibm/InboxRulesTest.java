/*
 * Feeds hand-built inbox messages to buildInbox on the ibmUtils singleton and checks the result.
 * It checks which messages survive for the given lines, how broadcasts fan out, which fields reach
 * the notifications, how icons come from remote configuration, and how the list is ordered. Every
 * message comes from the message helper, so each case differs only in the fields it passes.
 */
package it.vodafone.my190.pushnotification.pushibm;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigUseCase;
import it.vodafone.my190.network.AppGraph;
import it.vodafone.my190.notification.model.AcousticNotification;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.CoreRoutes;

/** How the inbox is built for the user's lines: recipients, broadcasts, expiry, deleted and unreadable messages, order. */
@RunWith(HostRunner.class)
public class InboxRulesTest {

  /**
   * Writes the message as JSON and parses it with Gson. The message is unread and its rich content
   * id equals its id. With preview set, it gets a messagePreview whose subject is S plus the id
   * and whose preview text is a dash between spaces. The content always carries pn_level and
   * msisdn.
   */
  private static InboxMessage message(String id, String sent, String expires, String level, String msisdn, boolean deleted, boolean preview) {
    String json = "{\"inboxMessageId\":\"" + id + "\",\"richContentId\":\"" + id + "\",\"sendDate\":\"" + sent + "\","
        + "\"expirationDate\":\"" + expires + "\",\"isRead\":false,\"isDeleted\":" + deleted + ",\"content\":{"
        + (preview ? "\"messagePreview\":{\"subject\":\"S" + id + "\",\"previewContent\":\" - \"}," : "")
        + "\"pn_level\":\"" + level + "\",\"msisdn\":\"" + msisdn + "\"}}";
    return new Gson().fromJson(json, InboxMessage.class);
  }

  @Test public void theInboxKeepsTheLinesValidReadableMessagesNewestFirst() {
    IBMUtils utils = LmnApp.singleton("ibmUtils");
    String future = "2099-01-01T00:00:00.000+0000";
    List<InboxMessage> messages = new ArrayList<>(Arrays.asList(
        message("old", "2026-01-01T10:00:00.000+0000", future, "M", "3470000001", false, true),
        message("new", "2026-02-01T10:00:00.000+0000", future, "m", "3470000001", false, true),
        message("otherLine", "2026-02-02T10:00:00.000+0000", future, "M", "3479999999", false, true),
        message("expired", "2026-02-03T10:00:00.000+0000", "2020-01-01T00:00:00.000+0000", "M", "3470000001", false, true),
        message("deleted", "2026-02-04T10:00:00.000+0000", future, "M", "3470000001", true, true),
        message("noPreview", "2026-02-05T10:00:00.000+0000", future, "M", "3470000001", false, false),
        message("broadcast", "2026-01-15T10:00:00.000+0000", future, "D", "", false, true)));

    List<?> inbox = utils.buildInbox(messages, Arrays.asList("3470000001", "3470000002"), Collections.emptyList());
    List<String> ids = new ArrayList<>();
    for (Object n : inbox) ids.add(((AcousticNotification) n).getInboxMessageId());
    // a broadcast ("D") is listed for each line; the line's own messages once
    assertEquals(Arrays.asList("new", "broadcast", "broadcast", "old"), ids);
    AcousticNotification first = (AcousticNotification) inbox.get(0);
    assertEquals("Snew", first.getTitle());
    assertEquals(null, first.getMessagePreview());   // a lone "-" is no preview
    assertEquals("3470000001", first.getMsisdn());
    // The broadcast's empty msisdn comes out as null rather than as one of the lines.
    assertEquals(null, ((AcousticNotification) inbox.get(1)).getMsisdn());
    // All four entries count as unread, the broadcast once per line, since the helper sets isRead
    // to false.
    assertEquals(4, utils.countUnread(inbox));
    // With null in place of the line list, the result is an empty inbox.
    assertEquals(0, utils.buildInbox(messages, null, Collections.emptyList()).size());
  }

  /** A broadcast carrying keycode and cycle is listed for each of the user's two lines, as any broadcast. */
  @Test public void aKeycodeBroadcastIsListedForEachLine() {
    InboxMessage broadcast = message("promo", "2026-02-01T10:00:00.000+0000", "2099-01-01T00:00:00.000+0000", "D", "", false, true);
    broadcast.getContent().addProperty("keycode", "K1");
    broadcast.getContent().addProperty("cycle", "1");
    List<?> inbox = ((IBMUtils) LmnApp.singleton("ibmUtils")).buildInbox(List.of(broadcast), List.of("3470000001", "3470000002"), Collections.emptyList());
    assertEquals(2, inbox.size());
  }

  /** A message of a category gets the category's icon from the remote configuration, as the list shows it. */
  @Test public void aCategorysMessageGetsItsIcon() {
    CoreRoutes.INSTANCE.remoteConfig().put("notifications", "{\"categories\":[{\"id\":\"promo\",\"icon\":\"https://img.example/promo.png\"}]}");
    // A minimum fetch interval of 0 stops the fetch from being throttled, so the stubbed
    // notifications key is fetched and activated.
    FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
    AppGraph.<Boolean>first(new RemoteConfigUseCase().fetchAndActivate());
    com.google.gson.JsonObject json = new Gson().toJsonTree(message("promo", "2026-02-01T10:00:00.000+0000", "2099-01-01T00:00:00.000+0000", "M", "3470000001", false, true)).getAsJsonObject();
    // The message goes through a JSON tree to add attributes, which the helper never writes. The
    // category here is PROMO while the configured id is promo, and the icon must still match.
    json.add("attributes", com.google.gson.JsonParser.parseString("{\"pn_icon_category\":\"PROMO\"}"));
    InboxMessage promo = new Gson().fromJson(json, InboxMessage.class);
    List<?> inbox = ((IBMUtils) LmnApp.singleton("ibmUtils")).buildInbox(List.of(promo), List.of("3470000001"), Collections.emptyList());
    assertEquals("https://img.example/promo.png", ((AcousticNotification) inbox.get(0)).getIconUrl());
  }

  /** A message without a send date is listed after the dated ones. */
  @Test public void aMessageWithoutSendDateIsListedLast() {
    String future = "2099-01-01T00:00:00.000+0000";
    // The undated message has an empty send date and is passed first, so the expected order comes
    // from sorting rather than from input order.
    List<?> inbox = ((IBMUtils) LmnApp.singleton("ibmUtils")).buildInbox(List.of(
        message("undated", "", future, "M", "3470000001", false, true),
        message("dated", "2026-02-01T10:00:00.000+0000", future, "M", "3470000001", false, true)), List.of("3470000001"), Collections.emptyList());
    assertEquals("dated", ((AcousticNotification) inbox.get(0)).getInboxMessageId());
    assertEquals("undated", ((AcousticNotification) inbox.get(1)).getInboxMessageId());
  }
}
