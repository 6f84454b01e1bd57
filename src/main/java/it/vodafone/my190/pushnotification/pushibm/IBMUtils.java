/*
 * Turns push inbox messages into the app's notification list and relays inbox actions to the
 * backend Api. buildInbox runs messages through filterByRecipients, then groupByCategory, which
 * drops deleted messages and uses selectFromGroup and pickBest to choose which message, if any,
 * represents each set sharing keycode and cycle. After that come filterValid, a date sort and
 * buildNotifications. Every Api call takes app key, user id and channel id from the
 * AcousticRegistrationDetails it holds, and only updateUserAttributes checks that they are
 * present. processKeycodeActivation flags matching messages deleted, sends one activation event
 * and rebuilds the user's notifications from the InboxDataModel singleton.
 */
package it.vodafone.my190.pushnotification.pushibm;

import android.content.Context;
import android.text.TextUtils;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.JsonObject;

import it.vodafone.common.AndroidPermissionUtilsKt;
import it.vodafone.common.MyVFLog;
import it.vodafone.my190.domain.user.IUser;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigKt;
import it.vodafone.my190.model.net.configuration.NotificationsAemKt;
import it.vodafone.my190.model.net.configuration.NotificationsCategories;
import it.vodafone.my190.notification.model.AcousticNotification;
import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.notification.notificationflow.NotificationUtilsKt;
import it.vodafone.my190.pushnotification.pushibm.repository.Api;
import it.vodafone.my190.pushnotification.pushibm.repository.InboxDataModel;
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class IBMUtils {
    /**
     * Key attributes per category index. Only index 0 (messages without campaign_source) has keys,
     * keycode then cycle, so category 1 (RTM) is never grouped or matched. keyValues arrays and
     * findMatchingMessage compare values position by position in this order.
     */
    private static final String[][] attributeGroups = {new String[]{"keycode", "cycle"}};
    private static final String logTag = IBMUtils.class.getSimpleName();
    private final Api api;
    private final AcousticEventClient eventClient;
    /**
     * Supplies the app key, user id and channel id passed to every Api call, and the values
     * getRegistrationValue returns for app_key, cid and muid.
     */
    private final AcousticRegistrationDetails registrationDetails;

    /**
     * Maps a pn_level code case-insensitively: M becomes authenticated, D becomes All, and
     * anything else, including null or empty, is returned unchanged. resolveMessageValue relies on
     * the All result to recognise level D messages.
     */
    private static String mapLevelLabel(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.equalsIgnoreCase("M")) {
                return "authenticated";
            }
            if (value.equalsIgnoreCase("D")) {
                value = "All";
            }
        }
        return value;
    }

    /**
     * Maps a pn_target code case-insensitively: S to sim, L to landline; other values, null and
     * empty pass through.
     */
    private static String mapTargetLabel(String value) {
        return TextUtils.isEmpty(value) ? value : value.equalsIgnoreCase("S") ? "sim" : value.equalsIgnoreCase("L") ? "landline" : value;
    }

    /**
     * Translates only pn_level and pn_target, with attribute names compared ignoring case; any
     * other attribute, and any null or empty input, returns value untouched. Example: (PN_TARGET,
     * l) gives landline.
     */
    private static String translateAttribute(String attribute, String value) {
        if (!TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(value)) {
            if ("pn_level".equalsIgnoreCase(attribute)) {
                return mapLevelLabel(value);
            }
            return "pn_target".equalsIgnoreCase(attribute) ? mapTargetLabel(value) : value;
        }
        return value;
    }

    public IBMUtils(Api api, AcousticRegistrationDetails registrationDetails, AcousticEventClient eventClient) {
        this.api = api;
        this.registrationDetails = registrationDetails;
        this.eventClient = eventClient;
    }

    /**
     * Pushes the line number and location permission state as user attributes through the push
     * SDK's queued attributes client. Nothing is sent for a null or prospect user, a user that is
     * neither sim nor landline, a missing user or channel id, a null context or an msisdn without
     * text.
     */
    public void updateUserAttributes(IUser logged, Context context) {
        if (logged != null && !logged.isProspect() && (logged.isSim() || logged.isLandline())) {
            if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null && context != null) {
                String msisdn = logged.getCurrentMsisdn();
                if (Utils.hasText(msisdn)) {
                    List<Attribute> attributes = new ArrayList<>();
                    // A sim line fills both MSISDN_APP and MSISDN; a landline writes its number
                    // only under Fixed_Number_App.
                    if (logged.isSim()) {
                        attributes.add(new StringAttribute("MSISDN_APP", msisdn));
                        attributes.add(new StringAttribute("MSISDN", msisdn));
                    } else {
                        attributes.add(new StringAttribute("Fixed_Number_App", msisdn));
                    }
                    attributes.add(new StringAttribute("Geolocation_Enabled", AndroidPermissionUtilsKt.hasPermissions(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION") ? "Always" : "Never"));
                    // SDK failures are logged and swallowed, so the caller never sees them.
                    try {
                        MceSdk.getQueuedAttributesClient().updateUserAttributes(context, attributes);
                    } catch (Throwable t) {
                        MyVFLog.logError(t.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Reports the message as read through Api.sendRead with no callback; a null message or one
     * without inbox id is ignored. Registration values are passed on unchecked.
     */
    public void sendMessageRead(InboxMessage message) {
        if (message != null && message.getInboxMessageId() != null) {
            String appKey = registrationDetails.getAppKey();
            String userId = registrationDetails.getUserId();
            String channelId = registrationDetails.getChannelId();
            String messageId = message.getInboxMessageId();
            String lastUpdate = message.getLastUpdate();
            String attribution = message.getAttribution();
            Api api = this.api;
            api.sendRead(appKey, userId, channelId, messageId, lastUpdate, attribution, null);
        }
    }

    /**
     * Sends remindType for the message through Api.updateRemindType without a callback; skipped
     * when the message, its inbox id or remindType is missing.
     */
    public void setMessageRemindType(InboxMessage message, String remindType) {
        if (message != null && message.getInboxMessageId() != null && !TextUtils.isEmpty(remindType)) {
            String appKey = registrationDetails.getAppKey();
            String userId = registrationDetails.getUserId();
            String channelId = registrationDetails.getChannelId();
            String messageId = message.getInboxMessageId();
            String lastUpdate = message.getLastUpdate();
            String attribution = message.getAttribution();
            Api api = this.api;
            api.updateRemindType(appKey, userId, channelId, messageId, lastUpdate, remindType, attribution, null);
        }
    }

    /**
     * Asks Api to delete the message by inbox id, with no callback; the local message object is
     * not changed here.
     */
    public void deleteMessage(InboxMessage message) {
        if (message != null && message.getInboxMessageId() != null) {
            String appKey = registrationDetails.getAppKey();
            String userId = registrationDetails.getUserId();
            String channelId = registrationDetails.getChannelId();
            String messageId = message.getInboxMessageId();
            Api api = this.api;
            api.deleteMessage(appKey, userId, channelId, messageId, null);
        }
    }

    /**
     * A null id sends nothing, and the callback is then never invoked.
     */
    public void updateMessageById(String messageId, Api.UpdateMessagesCallback callback) {
        if (messageId != null) {
            String appKey = registrationDetails.getAppKey();
            String userId = registrationDetails.getUserId();
            String channelId = registrationDetails.getChannelId();
            Api api = this.api;
            api.updateMessage(appKey, userId, channelId, messageId, callback);
        }
    }

    /**
     * Unlike the per-message calls there is no guard, so the request and callback always reach
     * Api.
     */
    public void fetchInbox(Api.InboxMessagesCallback callback) {
        String appKey = registrationDetails.getAppKey();
        String userId = registrationDetails.getUserId();
        String channelId = registrationDetails.getChannelId();
        Api api = this.api;
        api.getMessages(appKey, userId, channelId, callback);
    }

    public void fetchInboxDetailed(Api.InboxMessagesDetailedCallback callback) {
        String appKey = registrationDetails.getAppKey();
        String userId = registrationDetails.getUserId();
        String channelId = registrationDetails.getChannelId();
        Api api = this.api;
        api.getMessagesDetailed(appKey, userId, channelId, callback);
    }

    /**
     * Counts list elements, cast to Notification, whose isRead is false; a null or empty list
     * gives 0. Example: read, unread, unread gives 2.
     */
    public int countUnread(List notifications) {
        if (CollectionUtils.isEmpty(notifications)) {
            return 0;
        }
        int count = 0;
        Iterator it = notifications.iterator();
        while (it.hasNext()) {
            Notification notification = (Notification) it.next();
            if (!notification.isRead()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keeps messages whose deleted flag is false, whatever their read state; null or empty input
     * returns null, not an empty list.
     */
    public static List filterUnread(List messages) {
        if (!isNotEmpty(messages)) {
            return null;
        }
        List unreadList = new LinkedList();
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            InboxMessage message = (InboxMessage) it.next();
            if (!message.getIsDeleted()) {
                unreadList.add(message);
            }
        }
        return unreadList;
    }

    /**
     * Keeps messages for which isCurrentlyValid holds; returns null on null or empty input,
     * otherwise a list that may be empty.
     */
    private static List filterValid(List messages) {
        if (!Utils.isNotEmpty(messages)) {
            return null;
        }
        List validList = new LinkedList();
        Iterator it = messages.iterator();
        while (it.hasNext()) {
            InboxMessage message = (InboxMessage) it.next();
            if (isCurrentlyValid(message)) {
                validList.add(message);
            }
        }
        return validList;
    }

    /**
     * A message is valid when its expirationDate (pattern with milliseconds and zone) and its
     * validity_end_date attribute (MM/dd/yyyy) are each empty or in the future. Any exception,
     * such as an unparsable date or a null message, is logged and yields false.
     */
    public static boolean isCurrentlyValid(InboxMessage message) {
        boolean valid = false;
        try {
            String expirationDate = message.getExpirationDate();
            if (TextUtils.isEmpty(expirationDate) || Utils.isInFuture(Utils.parseDate(expirationDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"))) {
                String validityEndDate = Utils.getStringValue(message, "validity_end_date");
                valid = TextUtils.isEmpty(validityEndDate) || Utils.isInFuture(Utils.parseDate(validityEndDate, "MM/dd/yyyy"));
            }
        } catch (Throwable t) {
            MyVFLog.w(logTag, t.getMessage(), t);
        }
        return valid;
    }

    /**
     * For each recipient with text, every message with pn_level D or an msisdn equal, ignoring
     * case, to that recipient is appended. A message is therefore added once per matching
     * recipient, so a D message repeats for each recipient. Null recipients or empty messages give
     * an empty list. Example: recipients A and B with m1 (msisdn A) and m2 (level D) give m1, m2,
     * m2.
     */
    public static List filterByRecipients(List messages, List recipients) {
        List filtered = new LinkedList();
        if (recipients != null) {
            Iterator it = recipients.iterator();
            while (it.hasNext()) {
                String recipient = (String) it.next();
                if (Utils.isNotEmpty(messages) && Utils.hasText(recipient)) {
                    Iterator it2 = messages.iterator();
                    while (it2.hasNext()) {
                        InboxMessage message = (InboxMessage) it2.next();
                        String level = Utils.getStringValue(message, "pn_level");
                        String msisdn = Utils.getStringValue(message, "msisdn");
                        if ((!TextUtils.isEmpty(level) && level.equalsIgnoreCase("D")) || (!TextUtils.isEmpty(msisdn) && msisdn.equalsIgnoreCase(recipient))) {
                            filtered.add(message);
                        }
                    }
                }
            }
        }
        return filtered;
    }

    /**
     * Returns an empty list, never null, when nothing survives filtering or grouping; grouping
     * also removes deleted messages.
     */
    public List buildInbox(List messages, List recipients, List categories) {
        List notifications = new ArrayList();
        List filtered = filterByRecipients(messages, recipients);
        if (Utils.isNotEmpty(filtered)) {
            List grouped = groupByCategory(filtered);
            if (Utils.isNotEmpty(grouped)) {
                List validList = filterValid(grouped);
                // Sorts in place with the Utils date comparator; filterValid cannot return null
                // here because grouped is not empty.
                Collections.sort(validList, Utils.getDateComparator());
                notifications = buildNotifications(validList, categories);
            }
        }
        return notifications;
    }

    /**
     * Each message is converted inside its own try, so a message lacking messagePreview, subject
     * or previewContent, or failing at any later step such as date handling, is skipped with a
     * warning while the others are kept.
     */
    private List buildNotifications(List messages, List categories) {
        List notifications = new ArrayList();
        if (Utils.isNotEmpty(messages)) {
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                InboxMessage message = (InboxMessage) it.next();
                try {
                    AcousticNotification nt = new AcousticNotification();
                    JsonObject messagePreview = Utils.getJsonElement(message, "messagePreview").getAsJsonObject();
                    String subject = messagePreview.get("subject").getAsString();
                    String messagePreviewString = messagePreview.get("previewContent").getAsString();
                    // A preview of just - (after trimming) means no preview and is stored as null
                    // for both preview and message.
                    if (!TextUtils.isEmpty(messagePreviewString)) {
                        messagePreviewString = messagePreviewString.trim();
                        if (messagePreviewString.equalsIgnoreCase("-")) {
                            messagePreviewString = null;
                        }
                    }
                    nt.setId(message.getInboxMessageId());
                    nt.setInboxMessageId(message.getInboxMessageId());
                    nt.setTitle(subject);
                    nt.setMessagePreview(messagePreviewString);
                    nt.setMessage(messagePreviewString);
                    // msisdn is copied only when pn_level exists and is not D, so level D messages
                    // keep a null msisdn, which then drives the icon chosen for priority.
                    String level = Utils.getStringValue(message, "pn_level");
                    if (level != null && !level.equalsIgnoreCase("D")) {
                        nt.setMsisdn(Utils.getStringValue(message, "msisdn"));
                    }
                    nt.setRead(message.getIsRead());
                    nt.setPushType(getMessageValue(message, "pn_type"));
                    nt.setSendDate(message.getSendDate());
                    nt.setAttribution(message.getAttribution());
                    nt.setPriority(NotificationUtilsKt.getIconResForMsisdn(categories, nt.getMsisdn()));
                    // Re-formats the expiration date as dd-MM-yyyy using the Italian locale.
                    nt.setExpirationDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ITALIAN).format(Utils.parseDate(message.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ").getTime()));
                    if (message.getAttributes() != null && message.getAttributes().get("pn_icon_category") != null) {
                        nt.setLocalTag(message.getAttributes().get("pn_icon_category").getAsString());
                    }
                    // Must follow setLocalTag, since the icon lookup compares against that tag.
                    addAemIconUrl(nt);
                    notifications.add(nt);
                } catch (Throwable err) {
                    MyVFLog.w(logTag, err.getMessage(), err);
                }
            }
        }
        return notifications;
    }

    public String getMessageValue(InboxMessage message, String attribute) {
        return resolveMessageValue(message, attribute, true);
    }

    /**
     * Registration names (app_key, cid, muid, any case) are read from the registration details;
     * when that gives null, the message attribute is used. With translate on, pn_target and msisdn
     * depend on the translated pn_level: for level D, pn_target yields all and msisdn an empty
     * string; otherwise pn_target is translated and msisdn kept. Example: level M, target S gives
     * sim. If pn_level is missing, the lookup throws, the warning is logged and the raw value
     * already read is returned. A null message or empty attribute gives null.
     */
    public String resolveMessageValue(InboxMessage message, String attribute, boolean translate) {
        String value = null;
        if (message != null) {
            try {
                if (!TextUtils.isEmpty(attribute)) {
                    value = getRegistrationValue(attribute);
                    if (value == null) {
                        value = Utils.getStringValue(message, attribute);
                        if (!TextUtils.isEmpty(value) && translate) {
                            if (attribute.equalsIgnoreCase("pn_target") || attribute.equalsIgnoreCase("msisdn")) {
                                String pnLevel = getMessageValue(message, "pn_level");
                                // The nested pn_level lookup takes the else branch below, so it
                                // does not recurse further.
                                value = pnLevel.equalsIgnoreCase("All") ? attribute.equalsIgnoreCase("pn_target") ? "all" : "" : translateAttribute(attribute, value);
                            } else {
                                value = translateAttribute(attribute, value);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                MyVFLog.w(logTag, t.getMessage(), t);
            }
        }
        return value;
    }

    /**
     * Maps app_key, cid and muid, ignoring case, to the registration details; aid and every other
     * name give null, which sends resolveMessageValue on to the message attributes.
     */
    private String getRegistrationValue(String registrationValue) {
        String value = null;
        if (!TextUtils.isEmpty(registrationValue)) {
            String lowerCaseValue = registrationValue.toLowerCase();
            switch (lowerCaseValue) {
                case "app_key":
                    value = registrationDetails.getAppKey();
                    break;
                case "cid":
                    value = registrationDetails.getChannelId();
                    break;
                case "muid":
                    value = registrationDetails.getUserId();
                    break;
                case "aid":
                default:
                    break;
            }
        }
        return value;
    }

    private static boolean isNotEmpty(Collection collection) {
        return (collection == null || collection.isEmpty()) ? false : true;
    }

    /**
     * Returns null for null or empty input. Otherwise null and deleted messages are skipped,
     * messages outside attributeGroups are appended unchanged in input order, and then what each
     * group's selections yield is appended. Grouped messages are wrapped in InboxMessageData,
     * whose constructor reads key values and remind type once.
     */
    private List groupByCategory(List messages) {
        if (!isNotEmpty(messages)) {
            return null;
        }
        List out = new LinkedList();
        int length = attributeGroups.length;
        LinkedList[] groups = new LinkedList[length];
        for (int i = 0; i < length; i++) {
            groups[i] = new LinkedList();
        }
        // messages of a known category are grouped, the others are kept as they are
        for (int i = 0; i < messages.size(); i++) {
            InboxMessage in = (InboxMessage) messages.get(i);
            if (in != null && !in.getIsDeleted()) {
                int category = resolveCategory(in);
                if (category > -1 && category < attributeGroups.length) {
                    groups[category].add(new InboxMessageData(in));
                } else {
                    out.add(in);
                }
            }
        }
        // Each unconsumed entry starts a selection; entries already absorbed into an earlier
        // selection return null and add nothing.
        for (int i = 0; i < length; i++) {
            List group = groups[i];
            for (int j = 0; j < group.size(); j++) {
                InboxMessage selected = selectFromGroup((InboxMessageData) group.get(j), group, j);
                if (selected != null) {
                    out.add(selected);
                }
            }
        }
        return out;
    }

    /**
     * Builds a selection from the entry at index: the entry itself plus, when its keycode and
     * cycle are both set, every later unconsumed entry of the same category with equal non-empty
     * values, each marked consumed. pickBest then decides which message of the selection, if any,
     * is returned. Example: three entries with keycode K and cycle 1 form one selection of size
     * three, for which pickBest returns null.
     */
    private static InboxMessage selectFromGroup(InboxMessageData first, List group, int index) {
        if (!first.consumed) {
            first.consumed = true;
            int category = first.category;
            List selection = new LinkedList();
            selection.add(first);
            // only a message with all key values set collects the later messages sharing them
            boolean complete = true;
            for (int a = 0; a < first.keyValues.length; a++) {
                if (TextUtils.isEmpty(first.keyValues[a])) {
                    complete = false;
                    break;
                }
            }
            if (complete) {
                for (int i = index + 1; i < group.size(); i++) {
                    InboxMessageData other = (InboxMessageData) group.get(i);
                    if (!other.consumed && other.category == category) {
                        boolean matches = true;
                        // A copy of a message already selected (one per recipient) is left to
                        // form its own selection.
                        for (Object selected : selection) {
                            if (((InboxMessageData) selected).message == other.message) {
                                matches = false;
                            }
                        }
                        for (int a = 0; a < other.keyValues.length; a++) {
                            // The comparison is positional and case-sensitive; first's values are
                            // non-empty here because complete is true.
                            if (TextUtils.isEmpty(other.keyValues[a]) || !first.keyValues[a].equals(other.keyValues[a])) {
                                matches = false;
                                break;
                            }
                        }
                        if (matches) {
                            other.consumed = true;
                            selection.add(other);
                        }
                    }
                }
            }
            return pickBest(selection);
        }
        return null;
    }

    // a single message is shown only without remind type; of a pair, one must have none and the other one
    private static InboxMessage pickBest(List messages) {
        // Remind types are ranked by priorityOf: none or unknown 2, N 1, P 0. Selections of three
        // or more, and pairs where both or neither rank 2, give null.
        int size = messages.size();
        InboxMessageData first = (InboxMessageData) messages.get(0);
        if (size == 1) {
            if (priorityOf(first.remindType) == 2) {
                return first.message;
            }
        } else if (size == 2) {
            InboxMessageData second = (InboxMessageData) messages.get(1);
            int firstType = priorityOf(first.remindType);
            int secondType = priorityOf(second.remindType);
            // Swaps so that first is the entry without remind type, making the result independent
            // of list order.
            if (firstType != 2 && secondType == 2) {
                first = (InboxMessageData) messages.get(1);
                second = (InboxMessageData) messages.get(0);
                firstType = priorityOf(first.remindType);
                secondType = priorityOf(second.remindType);
            }
            if (firstType == 2 && secondType != 2) {
                // An N partner replaces the plain message, while with a P partner the plain
                // message is kept. Example: none and N gives the N message; none and P gives the
                // one with none.
                return secondType == 1 ? second.message : first.message;
            }
        }
        return null;
    }

    /**
     * Case-sensitive: only exactly N gives 1 and P gives 0; null, lowercase or any other value
     * gives 2.
     */
    public static int priorityOf(String remindType) {
        if (remindType != null) {
            if (remindType.equals("N")) {
                return 1;
            }
            if (remindType.equals("P")) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * Applies the grouping rules to one parent. For category 0 with keycode and cycle set, every
     * non-deleted message of that category sharing both values, the parent too if it is in the
     * list, goes to pickBest, and null comes back when none match or pickBest rejects them. Other
     * categories return the parent unless it is deleted.
     */
    public InboxMessage findMatchingMessage(InboxMessage parent, List messages) {
        List matching = new LinkedList();
        int category = resolveCategory(parent);
        if (category > -1 && category < attributeGroups.length) {
            String[] keysForCategory = attributeGroups[category];
            String[] valuesForParent = new String[keysForCategory.length];
            boolean complete = true;
            for (int a = 0; a < keysForCategory.length; a++) {
                valuesForParent[a] = resolveMessageValue(parent, keysForCategory[a], false);
                if (TextUtils.isEmpty(valuesForParent[a])) {
                    // without all key values the message is judged on its own
                    matching.add(new InboxMessageData(parent));
                    complete = false;
                    break;
                }
            }
            if (complete) {
                messagesLoop:
                for (int i = 0; i < messages.size(); i++) {
                    InboxMessage current = (InboxMessage) messages.get(i);
                    // Null and deleted messages never count, and values are compared untranslated
                    // and case-sensitively.
                    if (current != null && !current.getIsDeleted() && resolveCategory(current) == category) {
                        for (int a = 0; a < keysForCategory.length; a++) {
                            String value = resolveMessageValue(current, keysForCategory[a], false);
                            if (TextUtils.isEmpty(value) || !valuesForParent[a].equals(value)) {
                                continue messagesLoop;
                            }
                        }
                        matching.add(new InboxMessageData(current));
                    }
                }
            }
            // With incomplete keys pickBest sees only the parent, which is then returned only when
            // it has no remind type, deleted or not.
            return matching.isEmpty() ? null : pickBest(matching);
        }
        if (!parent.getIsDeleted()) {
            return parent;
        }
        return null;
    }

    /**
     * Category 0 for no campaign_source, 1 for RTM in any case, -1 for any other source or a null
     * message. Only 0 falls inside attributeGroups.
     */
    private static int resolveCategory(InboxMessage message) {
        if (message != null) {
            String campaignSource = getCampaignSource(message);
            if (TextUtils.isEmpty(campaignSource)) {
                return 0;
            }
            if (campaignSource.equalsIgnoreCase("RTM")) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * Returns the raw campaign_source attribute, or null for a null message.
     */
    public static String getCampaignSource(InboxMessage message) {
        if (message != null) {
            return Utils.getStringValue(message, "campaign_source");
        }
        return null;
    }

    public static InboxMessage findMessage(List messages, String messageId) {
        return Utils.findMessage(messages, messageId);
    }

    public InboxMessage findMessageById(List messages, String messageId) {
        return Utils.findSortedMessage(messages, messageId);
    }

    /**
     * Requests a server update for the message with no callback; processKeycodeActivation calls it
     * for each message it consumes.
     */
    private void markMessageAsRead(InboxMessage message) {
        updateMessage(message, null);
    }

    private void updateMessage(InboxMessage message, Api.UpdateMessagesCallback callback) {
        if (message != null && message.getInboxMessageId() != null) {
            updateMessageById(message.getInboxMessageId(), callback);
        }
    }

    /**
     * Handles a keycode or campaign activation: matching inbox messages are updated on the server
     * and flagged deleted, one activation event is sent, and the user's notifications are
     * replaced. logged must be non-null whenever an activation applies and messages is not empty,
     * since it is then dereferenced without a check.
     */
    public void processKeycodeActivation(List messages, IUser logged, String msisdn, String keyValue, String cycleValue, String campaignValue, String activationType) {
        int iVal;
        // A non-numeric or null activationType becomes -1 and is then handled like any non-zero
        // type.
        try {
            iVal = Integer.parseInt(activationType);
        } catch (Throwable err) {
            MyVFLog.w(logTag, err.getMessage(), err);
            iVal = -1;
        }
        String keyAttribute = null;
        String keyValueFinal = null;
        boolean activation = false;
        // Type 0 needs cycle and keycode and matches on keycode; any other type needs cycle and
        // campaign code and matches on campaign_code. Example: type 2 with cycle 1 and campaign C
        // compares campaign_code against C. If the required values are missing, nothing is done.
        if (iVal == 0 && !TextUtils.isEmpty(cycleValue) && !TextUtils.isEmpty(keyValue)) {
            activation = true;
            keyAttribute = "keycode";
            keyValueFinal = keyValue;
        } else if (iVal != 0 && !TextUtils.isEmpty(cycleValue) && !TextUtils.isEmpty(campaignValue)) {
            activation = true;
            keyAttribute = "campaign_code";
            keyValueFinal = campaignValue;
        }
        if (activation && isNotEmpty(messages)) {
            List in;
            // Multi-line users match messages for all their numbers; others only for the msisdn
            // argument.
            if (logged.hasMultipleLines()) {
                in = filterByRecipients(messages, logged.getMsisdns());
            } else {
                in = filterByRecipients(messages, Collections.singletonList(msisdn));
            }
            // The date sort decides which match comes first, and so whose attribution the event
            // carries.
            Collections.sort(in, Utils.getDateComparator());
            boolean event = true;
            for (int i = 0; i < in.size(); i++) {
                InboxMessage message = (InboxMessage) in.get(i);
                int msgCategory = resolveCategory(message);
                boolean keycodeMessage = false;
                // Keycode activations (type 0) touch only category 0 messages; other types only
                // messages with a campaign_source, RTM or not.
                if ((iVal == 0 && msgCategory == 0) || (iVal != 0 && msgCategory != 0)) {
                    keycodeMessage = true;
                }
                String messageValue = resolveMessageValue(message, "cycle", false);
                String keyMessageValue = resolveMessageValue(message, keyAttribute, false);
                // cycle and the key are compared untranslated and case-sensitively.
                if (keycodeMessage && !TextUtils.isEmpty(messageValue) && cycleValue.equals(messageValue) && !TextUtils.isEmpty(keyMessageValue) && keyValueFinal.equals(keyMessageValue)) {
                    // Only the first matching message triggers the event; later matches are just
                    // updated and flagged.
                    if (event) {
                        sendActivationEvent(msisdn, message.getAttribution());
                        event = false;
                    }
                    markMessageAsRead(message);
                    // The flag makes grouping skip this message on the rebuild below, provided the
                    // data model holds the same message object.
                    message.setIsDeleted(Boolean.TRUE);
                }
            }
            // The rebuild reads InboxDataModel's messages, not the messages argument, and for
            // single-line users filters by getCurrentMsisdn rather than the msisdn argument.
            if (logged.hasMultipleLines()) {
                logged.setNotifications(buildInbox(InboxDataModel.getInstance().getMessages(), logged.getMsisdns(), logged.getNotificationCategories()), false);
            } else {
                logged.setNotifications(buildInbox(InboxDataModel.getInstance().getMessages(), Collections.singletonList(logged.getCurrentMsisdn()), logged.getNotificationCategories()), false);
            }
        }
    }

    /**
     * Sends a custom activationRequest event stamped with the current time, carrying msisdn as
     * customData1 and the message attribution.
     */
    private void sendActivationEvent(String msisdn, String attribution) {
        List<Attribute> attributes = new LinkedList<>();
        attributes.add(new StringAttribute("customData1", msisdn));
        Event event = new Event("custom", "activationRequest", new Date(), attributes, attribution, null);
        this.eventClient.sendEvent(event);
    }

    /**
     * Package-level accessors that the inner InboxMessageData uses to read the groups and
     * categories.
     */
    static String[][] getAttributeGroups() {
        return attributeGroups;
    }

    static int getCategory(InboxMessage message) {
        return resolveCategory(message);
    }

    /**
     * Per-message snapshot used during grouping: category, keycode and cycle values (filled only
     * for a category inside attributeGroups, otherwise keyValues stays null), the untranslated
     * remind type, and the consumed flag that selectFromGroup sets once the entry joins a
     * selection. It is an inner class because it calls the owning instance's resolveMessageValue.
     */
    private class InboxMessageData {
        int category = -1;
        boolean consumed = false;
        InboxMessage message;
        boolean deleted;
        String[] keyValues;
        String remindType;

        InboxMessageData(InboxMessage msg) {
            this.message = msg;
            this.category = IBMUtils.getCategory(this.message);
            this.deleted = this.message.getIsDeleted();
            int i = this.category;
            if (i > -1 && i < IBMUtils.getAttributeGroups().length) {
                String[] keysForCategory = IBMUtils.getAttributeGroups()[this.category];
                this.keyValues = new String[keysForCategory.length];
                for (int a = 0; a < keysForCategory.length; a++) {
                    this.keyValues[a] = IBMUtils.this.resolveMessageValue(this.message, keysForCategory[a], false);
                }
            }
            this.consumed = false;
            this.remindType = IBMUtils.this.resolveMessageValue(this.message, "remind_type", false);
        }
    }

    /**
     * Sets the notification's local reference to the icon of each remote config notification
     * category whose id matches its local tag, ignoring case, so with several matches the last
     * wins. Any failure during the lookup is only logged at verbose level and leaves the reference
     * as it was.
     */
    private static void addAemIconUrl(AcousticNotification n) {
        try {
            for (NotificationsCategories aemCategory : NotificationsAemKt.toNotificationsAem(RemoteConfigKt.getNotificationsAem()).getNotificationsCategories()) {
                if (n.getLocalTag().equalsIgnoreCase(aemCategory.getId())) {
                    n.setLocalRef(aemCategory.getIcon());
                }
            }
        } catch (Throwable throwable) {
            MyVFLog.v(logTag, "addAEMiconUrlIfNeeded FAILED; Message = " + throwable.getMessage());
        }
    }
}
