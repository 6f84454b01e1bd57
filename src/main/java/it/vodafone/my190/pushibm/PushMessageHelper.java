/*
 * Turns raw push-inbox messages into displayable inbox entries and reports message events back
 * through the inbox client and MceSdk. getInboxMessages runs the main pipeline: keep messages for
 * the user's number, group related messages and keep one primary per group, drop expired ones,
 * sort, then convert to PushNotification objects. Grouping relies on the keyMappings table, type
 * codes taken from campaign_source, and remind_type values ranked by pickPrimary.
 * processActivation reuses the number filter to mark matching messages read, then rebuilds the
 * session inbox. All members are static; the only mutable static state is the lazily loaded client
 * timeout.
 */
package it.vodafone.my190.pushibm;

import android.content.Context;
import android.text.TextUtils;

import com.lorvozo.util.CollectionUtils2;
import com.lorvozo.util.PermissionUtils;
import com.google.gson.JsonObject;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import push.inbox.client.api.InboxClient;
import push.inbox.client.api.InboxMessageStore;
import push.inbox.client.api.InboxUtils;
import push.inbox.client.api.RequestParams;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.store.ActionUrlStore;
import it.vodafone.my190.model.net.config.model.NotificationCategory;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.net.notifications.model.PushNotification;
import it.vodafone.my190.model.net.device.dto.GuestAuthResponse;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.w.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Push inbox message handling
 */
public class PushMessageHelper {
    //grouping keys, one row per type code (the row index is the type code)
    private static final String[][] keyMappings={
            {"keycode",
                    "cycle"}
    };


    /**
     * Type codes returned by getTypeCode and used as row indexes into keyMappings; only codes from
     * 0 to keyMappings.length - 1 are grouped, so with one row only emptyType messages are
     * grouped.
     */
    private static int unknownType=-1;
    private static int emptyType=0;
    private static int rtmType=1;


    /**
     * Timeout handed to InboxClient.getInstance, loaded from AppPreferences on first use; while it
     * stays 0 or negative, every call reads the preference again.
     */
    private static int cachedId=0;
    private static int getCachedId() {
        return cachedId>0?cachedId:(cachedId=AppPreferences.getInstance().getIbmTimeout());
    }
    private static InboxClient getClient() {
        //con timeout personalizzabile
        return InboxClient.getInstance(MyVodafoneApplication.getAppContext(),getCachedId());
    }

    /**
     * Richiede sincronizzazione messaggi
     */
    public static void sync(InboxClient.SyncCallback callback) {
        // The app key, user id and channel id come from the SDK registration and are null if the
        // registration lookup throws.
        getClient().syncMessages(getAppKey(),getUserId(),getChannelId(),callback);
    }
    /**
     * Same as the callback overload, but takes a SyncListener.
     */
    public static void sync(InboxClient.SyncListener callback) {
        getClient().syncMessages(getAppKey(),getUserId(),getChannelId(),callback);
    }



    /**
     * Thin delegate to InboxUtils.findById over the given raw messages.
     */
    static RequestParams findMessage(List<RequestParams> entries,String id) {
        return InboxUtils.findById(entries,id);
    }


    /**
     * A message is valid when every date it carries passes InboxUtils.isValid; a missing start or
     * end date counts as a pass, so a message with neither is always valid.
     */
    static boolean isStillValid(RequestParams entry) {
        try {
            boolean passStartDate=true,passEndDate=true;

            String startDate=entry.getStartDate();
            if (!TextUtils.isEmpty(startDate)) {
                // The start date comes from the message itself in ISO form with milliseconds and a
                // numeric zone offset.
                passStartDate=InboxUtils.isValid(InboxUtils.parseDate(startDate,"yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
            }

            // The end date is a custom property in a different, month-first format, so it needs
            // its own pattern.
            String endDate=InboxUtils.getStringProperty(entry,"validity_end_date");//MM/dd/yyyy!
            if (!TextUtils.isEmpty(endDate)) {
                passEndDate=InboxUtils.isValid(InboxUtils.parseDate(endDate,"MM/dd/yyyy"));
            }

            return passStartDate&&passEndDate;
        }
        catch (Throwable e) {
            // A parse failure or any other exception ends up at the return below and treats the
            // message as invalid.
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Shortcut for resolveProperty with normalization on, so level and target codes come back in
     * their readable form.
     */
    static String getPropertyValue(RequestParams entry,String propName) {
        return resolveProperty(entry,propName,true);
    }

    /**
     * Looks up a property in this order: SDK registration keys first, then the message's own
     * string property, then optional normalization. Returns null for a null entry, an empty name,
     * or any exception.
     */
    static String resolveProperty(RequestParams entry,String propName,boolean normalized) {
        String val=null;
        try {

            if (entry==null||TextUtils.isEmpty(propName)) return null;

            // app_key, muid and cid are answered from the device registration, not from the
            // message, even if the message has a property with the same name.
            val=resolveSdkValue(propName);
            if (val==null) {
                val=InboxUtils.getStringProperty(entry,propName);
                if (!TextUtils.isEmpty(val)&&normalized) {
                    // When the normalized pn_level is "All" (raw "D"), pn_target is forced to
                    // "all" and msisdn to "". Example: pn_level "D", msisdn "3331234567" returns
                    // "". This recursive lookup normalizes pn_level, so the comparison is made
                    // against "All", not "D".
                    if ((propName.equalsIgnoreCase("pn_target")||propName.equalsIgnoreCase("msisdn"))&&getPropertyValue(entry,"pn_level").equalsIgnoreCase("All")) {
                        val=propName.equalsIgnoreCase("pn_target")?"all":"";//MSISDN = "" PUSH_TARGET = "all"
                    }
                    else val=normalizeProperty(propName,val);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return val;
    }
    /**
     * Key matching ignores case, so "MUID" or "Cid" also resolve; any other key returns null, and
     * resolveProperty then reads it from the message.
     */
    private static String resolveSdkValue(String propKey) {
        if (TextUtils.isEmpty(propKey)) return null;

        String val=null;

        switch (propKey.toLowerCase()) {
            case "app_key":
                val=getAppKey();
                break;

            case "muid":
                val=getUserId();
                break;

            case "cid":
                val=getChannelId();
                break;
        }

        return val;
    }


    /**
     * Only pn_level and pn_target are rewritten; any other property value is returned as is.
     */
    private static String normalizeProperty(String prop,String val) {
        if (!TextUtils.isEmpty(prop)&&!TextUtils.isEmpty(val)) {
            if (prop.equalsIgnoreCase("pn_level")) {
                val=normalizeLevel(val);
            }
            else if (prop.equalsIgnoreCase("pn_target")) {
                val=normalizeTarget(val);
            }
        }

        return val;
    }
    /**
     * "M" maps to "authenticated" and "D" to "All", ignoring case; other values pass through.
     */
    private static String normalizeLevel(String val) {
        if (!TextUtils.isEmpty(val)) {
            if (val.equalsIgnoreCase("M")) {
                val="authenticated";
            }
            else if (val.equalsIgnoreCase("D")) {
                val="All";
            }
        }

        return val;
    }
    /**
     * Only "S" (any case) is expanded, to "sim".
     */
    private static String normalizeTarget(String val) {
        if (!TextUtils.isEmpty(val)) {
            if (val.equalsIgnoreCase("S")) {
                val="sim";
            }
        }

        return val;
    }


    /**
     * Any exception from the SDK, for example when it is not yet set up, is turned into null, so
     * callers must handle a null key.
     */
    public static String getAppKey() {
        try {
            return MceSdk.getRegistrationClient().getAppKey(MyVodafoneApplication.getAppContext());
        }
        catch (Throwable e) {
            return null;
        }
    }
    /**
     * Returns null if the registration details cannot be read; sendUserAttributes checks for this
     * before sending anything.
     */
    public static String getUserId() {
        try {
            return MceSdk.getRegistrationClient().getRegistrationDetails(MyVodafoneApplication.getAppContext()).getUserId();
        }
        catch (Throwable e) {
            return null;
        }
    }
    /**
     * Same null-on-failure behaviour as getUserId, but for the channel id.
     */
    public static String getChannelId() {
        try {
            return MceSdk.getRegistrationClient().getRegistrationDetails(MyVodafoneApplication.getAppContext()).getChannelId();
        }
        catch (Throwable e) {
            return null;
        }
    }



    /**
     * Segnala messaggio come ricevuto ad IBM Push
     * @param msg IBM message
     */
    static void reportReceived(RequestParams msg) {
        // Messages without an id are skipped silently, and no callback is passed, so the result is
        // not observed.
        if (msg!=null&&msg.getMessageId()!=null) getClient().reportReceived(getAppKey(),getUserId(),getChannelId(),msg.getMessageId(),null);
    }

    /**
     * Segnala messaggio come visualizzato ad IBM Push
     * @param msg IBM message
     */
    private static void reportDisplayed(RequestParams msg) {
        // Displaying a message is reported as a read event with no callback.
        reportWithCallback(msg,null);
    }
    private static void reportWithCallback(RequestParams msg,InboxClient.ReportCallback cb) {
        // The null checks sit here so reportById only has to deal with the id.
        if (msg!=null&&msg.getMessageId()!=null) reportById(msg.getMessageId(),cb);
    }
    static void reportById(String id,InboxClient.ReportCallback cb) {
        // Sends a read report for a bare message id; a null id is ignored and the callback is
        // never invoked.
        if (id!=null) getClient().reportRead(getAppKey(),getUserId(),getChannelId(),id,cb);
    }


    /**
     * Segnala determinata azione su messaggio ad IBM Push
     * @param msg IBM message
     */
    static void reportAction(RequestParams msg) {
        // Reports an action using the message's content id and attribution, with no extra value.
        if (msg!=null&&msg.getMessageId()!=null) getClient().reportAction(getAppKey(),getUserId(),getChannelId(),msg.getMessageId(),msg.getContentId(),msg.getAttribution(),null);
    }
    static void reportActionWithValue(RequestParams msg,String value) {
        // Same as reportAction but also sends a value; an empty or null value skips the report
        // entirely.
        if (msg!=null&&msg.getMessageId()!=null&&!TextUtils.isEmpty(value)) getClient().reportAction(getAppKey(),getUserId(),getChannelId(),msg.getMessageId(),msg.getContentId(),value,msg.getAttribution(),null);
    }


    /**
     * Filtraggio per campagna
     * @param entries raw IBM messages
     * @param sourceCampaign campaign
     * @return matching message
     */
    static RequestParams filterByCampaign(List<RequestParams> entries,String sourceCampaign) {
        // Delegates the campaign match to InboxUtils.findByCampaign.
        return InboxUtils.findByCampaign(entries,sourceCampaign);
    }
    static String getCampaignSource(RequestParams msg) {
        // Null-safe read of the campaign_source property; its emptiness or "RTM" value decides the
        // type code in getTypeCode.
        return msg!=null?InboxUtils.getStringProperty(msg,"campaign_source"):null;
    }



    /**
     * Crea layer di modello di dominio per la visualizzazione
     * @param msgs raw IBM messages
     * @param msisdn msisdn
     * @return localized messages
     */
    public static List<InboxMessage> getInboxMessages(List<RequestParams> msgs,String msisdn) {

        // Returned when filtering leaves nothing, so callers get an empty list, never null.
        List<InboxMessage> out=new ArrayList<>();


        //filtraggio primario
        msgs=filterByMsisdn(msgs,msisdn);

        // filterByMsisdn returns null for an empty input or a blank number, which this check also
        // covers.
        if (InboxUtils.isNotEmpty(msgs)) {
            //raggruppamento
            msgs=groupMessages(msgs);

            // groupMessages can drop every message, for example when each group lacks a primary
            // entry.
            if (InboxUtils.isNotEmpty(msgs)) {
                //filtraggio secondario - per validità
                msgs=filterValid(msgs);

                //ordinamento
                Collections.sort(msgs,InboxUtils.getComparator());

                // filterValid returns a fresh list here because the input is not empty, so the
                // sort works on a mutable copy.
                return toInboxMessages(msgs);
            }
        }


        return out;
    }

    /**
     * Converts each raw message on its own; any exception while reading one message, such as a
     * missing preview, start date or subject, skips only that message.
     */
    private static List<InboxMessage> toInboxMessages(List<RequestParams> msgs) {
        List<InboxMessage> out=new ArrayList<>();

        if (InboxUtils.isNotEmpty(msgs)) {
            for (RequestParams msg : msgs) {
                try {
                    PushNotification notification=new PushNotification();

                    // The messagePreview JSON object provides both the title (subject) and the
                    // body (previewContent).
                    JsonObject message=InboxUtils.getJsonProperty(msg,"messagePreview").getAsJsonObject();
                    String subject=message.get("subject").getAsString();

                    String payload=message.get("previewContent").getAsString();
                    if (!TextUtils.isEmpty(payload)) {
                        payload=payload.trim();
                        // After trimming, a lone dash, in any case, becomes a null text and
                        // preview.
                        if (payload.equalsIgnoreCase("-")) { //"-" stands for an empty message
                            payload=null;
                        }
                    }
                    //parsing

                    notification.setId(msg.getMessageId());
                    notification.setMessageId(msg.getMessageId());
                    notification.setTitle(subject);
                    notification.setText(payload);
                    notification.setPreview(payload);

                    notification.setRead(msg.getRead());

                    // The type is read through getPropertyValue, so SDK keys and normalization
                    // also apply here.
                    notification.setType(getPropertyValue(msg,"pn_type"));
                    notification.setTimestamp(msg.getTimestamp());
                    notification.setAttribution(msg.getAttribution());

                    // The display date is the start date reformatted as day-month-year with the
                    // Italian locale; a missing start date throws and skips the message.
                    notification.setDate(new SimpleDateFormat("dd-MM-yyyy", Locale.ITALIAN).format(InboxUtils.parseDate(msg.getStartDate(),"yyyy-MM-dd'T'HH:mm:ss.SSSZ").getTime()));

                    // Category is optional; without pn_icon_category the notification has no
                    // category, and applyLabels sets no icon.
                    if (msg.getContent()!=null&&msg.getContent().get("pn_icon_category")!=null) {
                        notification.setCategory(msg.getContent().get("pn_icon_category").getAsString());
                    }

                    applyLabels(notification);

                    out.add(notification);
                }
                catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return out;
    }
    /**
     * Looks up the icon for the notification's category in the configuration held by
     * ActionUrlStore's summary. If several categories match, the last one wins. Any failure, such
     * as a missing configuration or a null category, leaves the icon unset.
     */
    private static void applyLabels(PushNotification msg) {
        try {
            GuestAuthResponse sessionWrapper=(GuestAuthResponse) ActionUrlStore.getInstance().getSummary().getValue();

            // The summary value is cast to GuestAuthResponse; if it holds another type, the cast
            // throws and is caught below.
            for (NotificationCategory category : sessionWrapper.getResult().getConfiguration().notificationCategories.items) {
                if (msg.getCategory().equalsIgnoreCase(category.id)) {
                    msg.setIcon(category.icon);
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only messages still inside their validity period
     * @param msgs raw IBM messages
     * @return valid messages, null if none given
     */
    private static List<RequestParams> filterValid(List<RequestParams> msgs) {
        // Stays null for a null or empty input, so callers cannot assume a list comes back.
        List<RequestParams> out=null;

        if (InboxUtils.isNotEmpty(msgs)) {
            out=new LinkedList<>();

            for (RequestParams msg : msgs) {
                // Order is kept; each message is checked independently by isStillValid.
                if (isStillValid(msg)) out.add(msg);
            }
        }

        return out;
    }


    /**
     * Filtraggio per utenza
     * @param msgs raw IBM messages
     * @param msisdn msisdn
     * @return refined messages
     */
    static List<RequestParams> filterByMsisdn(List<RequestParams> msgs,String msisdn) {
        // Null when there are no messages or the number is blank, not an empty list.
        List<RequestParams> out=null;


        if (InboxUtils.isNotEmpty(msgs)&&InboxUtils.hasText(msisdn)) {
            out=new LinkedList<>();

            for (RequestParams msg : msgs) {
                String pnLevel=InboxUtils.getStringProperty(msg,"pn_level");
                String msgMsisdn=InboxUtils.getStringProperty(msg,"msisdn");

                // Uses the raw pn_level here, not the normalized one: "D" messages go to everyone,
                // otherwise the message's msisdn must equal the user's number, ignoring case.
                if ((!TextUtils.isEmpty(pnLevel)&&pnLevel.equalsIgnoreCase("D"))
                        ||(!TextUtils.isEmpty(msgMsisdn)&&msgMsisdn.equalsIgnoreCase(msisdn))) {
                    out.add(msg);
                }
            }
        }

        return out;
    }

    /**
     * Counts entries whose isRead is false; a null or empty list gives 0.
     */
    public static int countUnread(List<InboxMessage> msgs) {
        int out=0;

        if (!CollectionUtils2.isEmpty(msgs)) {
            for (InboxMessage msg : msgs) {
                if (!msg.isRead()) out++;
            }
        }

        return out;
    }



    /**
     * Implementazione raggruppamento
     */
    private static class MessageEntry {
        /**
         * Grouping wrapper around one raw message. It caches the type code, the key values for its
         * keyMappings row, and remind_type. It also carries the visited flag that collectGroup
         * uses so each message joins at most one group.
         */
        RequestParams entry;

        /**
         * Stays unknownType only if the initializer runs before the constructor; the constructor
         * always overwrites it.
         */
        int typeCode=unknownType;
        /**
         * Left null for types outside keyMappings; groupMessages never wraps such messages, but
         * findGroupLeader can wrap them when key values are incomplete.
         */
        String[] keyValues;

        boolean visited=false;
        boolean deleted;
        String remindType;


        MessageEntry(RequestParams entry) {
            this.entry=entry;

            // Key values are resolved without normalization so grouping compares raw property
            // strings.
            typeCode=getTypeCode(entry);
            deleted=entry.isDeleted();

            if (typeCode>-1&&typeCode<keyMappings.length) {
                String []keys=keyMappings[typeCode];

                keyValues=new String[keys.length];

                for (int i=0;i<keys.length;i++) {
                    keyValues[i]=resolveProperty(entry,keys[i],false);
                }
            }

            visited=false;
            remindType=resolveProperty(entry,"remind_type",false);
        }
    }

    /**
     * "N" maps to 1, "P" to 0, and anything else, including null, to 2. The match is
     * case-sensitive, so "n" also maps to 2.
     */
    static int parseTypeCode(String remindType) {
        return remindType!=null?(remindType.equals("N")?1:(remindType.equals("P")?0:2)):2;
    }

    /**
     * Picks the one message that represents a group, or null to drop the whole group. A single
     * entry survives only with code 2. A pair survives only when exactly one member has code 2:
     * the "N" member wins over the code-2 one, while a code-2 member wins over a "P" member.
     * Groups of three or more always return null.
     */
    private static RequestParams pickPrimary(List<MessageEntry> collected) {
        RequestParams out=null; // null: the group has no primary message and is discarded


        int groupSize=collected.size();
        MessageEntry first=collected.get(0);

        if (groupSize==1) {
            if (parseTypeCode(first.remindType)==2) {
                out=first.entry;
            }
        }
        else if (groupSize==2) {
            MessageEntry second=collected.get(1);
            int typeA=parseTypeCode(first.remindType),typeB=parseTypeCode(second.remindType);

            // Puts the code-2 entry first so the check below covers both orders. Example: ("P",
            // null) becomes (null, "P").
            if (typeA!=2&&typeB==2) {
                first=collected.get(1);
                second=collected.get(0);

                typeA=parseTypeCode(first.remindType);
                typeB=parseTypeCode(second.remindType);
            }
            if (typeA==2&&typeB!=2) {
                // Example: remind types (null, "N") give typeA 2 and typeB 1, so the "N" message
                // is returned; (null, "P") gives typeB 0, so the null-typed message is returned.
                out=typeB==1?second.entry:first.entry;
            }
        }


        return out;
    }
    /**
     * Builds the group headed by first by scanning only entries after cursor; earlier entries have
     * already been visited or have already failed to match it. Returns null when first already
     * belongs to an earlier group or when pickPrimary drops the group.
     */
    private static RequestParams collectGroup(MessageEntry first,List<MessageEntry> entries,int cursor) {
        if (!first.visited) {
            // Set before the scan so later cursor positions skip this entry instead of starting a
            // duplicate group.
            first.visited=true;

            int type=first.typeCode;



            List<MessageEntry> collected=new LinkedList<>();

            collected.add(first);


            //only group when all key values are filled
            boolean allHere=true;
            // If first has an empty key value, the scan below never runs and first forms a
            // one-entry group.
            for (int i=0;i<first.keyValues.length;i++) {
                if (TextUtils.isEmpty(first.keyValues[i])) {
                    allHere=false;
                    break;
                }
            }
            for (int i=cursor+1;allHere&&i<entries.size();i++) {
                MessageEntry second=entries.get(i);

                if (!second.visited&&second.typeCode==type) {
                    boolean allEq=true;
                    for (int j=0;allEq&&j<second.keyValues.length;j++) {
                        // Every key must be non-empty on both entries and equal as exact,
                        // case-sensitive strings. Example: keycode "K1"/cycle "C1" matches only
                        // another entry with "K1"/"C1".
                        if (TextUtils.isEmpty(second.keyValues[j])||!first.keyValues[j].equals(second.keyValues[j])) allEq=false;
                    }
                    if (allEq) {
                        second.visited=true;
                        // Marked visited so the outer loop in groupMessages does not evaluate it
                        // again as a group head.
                        collected.add(second);
                    }
                }

            }


            return pickPrimary(collected);
        }

        return null;
    }
    /**
     * Raggruppamento
     * @param messages raw IBM messages
     * @return grouped messages, null if none given
     */
    private static List<RequestParams> groupMessages(List<RequestParams> messages) {
        // Null for a null or empty input; otherwise ungrouped messages come first, then one
        // primary per group, and callers re-sort afterwards.
        List<RequestParams> out=null;

        if (isNotEmpty(messages)) {
            out=new LinkedList<>();


            LinkedList<MessageEntry> []grouped=new LinkedList[keyMappings.length];

            for (int i=0;i<grouped.length;i++) {
                grouped[i]=new LinkedList<>();
            }


            //first loop-grouping by key
            for (int i=0;i<messages.size();i++) {
                RequestParams msg=messages.get(i);
                // Null and deleted messages are dropped here and never reach the output.
                if (msg!=null&&!msg.isDeleted()) {

                    int type=getTypeCode(msg);
                    if (type>-1&&type<keyMappings.length) {//(known message types)
                        grouped[type].add(new MessageEntry(msg));
                    }
                    else {
                        // Messages whose type has no keyMappings row, such as RTM or unknown
                        // campaigns, pass through without grouping.
                        out.add(msg);
                    }
                }
            }


            //second loop-type filtering
            for (int i=0;i<grouped.length;i++) {
                LinkedList<MessageEntry> group=grouped[i];

                for (int j=0;j<group.size();j++) {
                    // Uses the index-based loop because collectGroup needs the position to scan
                    // only later entries.
                    RequestParams msg=collectGroup(group.get(j),group,j);

                    if (msg!=null) out.add(msg);
                }
            }
        }


        return out;
    }
    /**
     * Finds the primary message of the group thisMsg belongs to
     * @param thisMsg message
     * @param compareTo messages to group with
     * @return primary message, or null
     */
    static RequestParams findGroupLeader(RequestParams thisMsg,List<RequestParams> compareTo) {
        // Collects the members of thisMsg's group from compareTo, so thisMsg itself is a candidate
        // only if compareTo contains it. The result follows the same pickPrimary rules as
        // groupMessages.
        List<MessageEntry> MessageEntries=new LinkedList<>();


        int type=getTypeCode(thisMsg);
        if (type>-1&&type<keyMappings.length) {


            String []keys=keyMappings[type];


            //parse values and check key entries can be group-identified
            String []tempKey=new String[keys.length];
            boolean allHere=true;
            for (int i=0;i<keys.length;i++) {
                // Stops at the first empty key; the message then cannot be grouped.
                tempKey[i]=resolveProperty(thisMsg,keys[i],false);

                if (TextUtils.isEmpty(tempKey[i])) {
                    allHere=false;
                    break;
                }
            }
            if (allHere) {//all key values filled
                for (int i=0;i<compareTo.size();i++) {
                    RequestParams mi=compareTo.get(i);
                    if (mi!=null&&!mi.isDeleted()) {
                        int typei=getTypeCode(mi);
                        if (typei==type) {
                            // Reused here as the per-candidate "all keys equal" flag; it starts
                            // true for each candidate of the same type.
                            allHere=true;


                            for (int j=0;allHere&&j<keys.length;j++) {
                                String keyi=resolveProperty(mi,keys[j],false);
                                if (TextUtils.isEmpty(keyi)||!tempKey[j].equals(keyi)) allHere=false;
                            }


                            if (allHere) MessageEntries.add(new MessageEntry(mi));
                        }
                    }
                }
            }
            else {
                // A message that cannot be grouped forms a group on its own, so it is kept only if
                // its remind_type maps to code 2.
                MessageEntries.add(new MessageEntry(thisMsg));
            }

            // Empty when no non-deleted message in compareTo shares all keys, which yields null.
            return MessageEntries.isEmpty()?null:pickPrimary(MessageEntries);
        }

        // Types outside keyMappings are their own leader unless they are deleted.
        return thisMsg.isDeleted()?null:thisMsg;
    }



    private static boolean isNotEmpty(Collection collection) {
        return collection!=null&&!collection.isEmpty();
    }



    /**
     * Empty or missing campaign_source gives emptyType; "RTM" in any case gives rtmType; any other
     * value, or a null message, gives unknownType.
     */
    private static int getTypeCode(RequestParams msg) {
        if (msg!=null) {
            String campaign=getCampaignSource(msg);

            return TextUtils.isEmpty(campaign)?emptyType:(campaign.equalsIgnoreCase("RTM")?rtmType:unknownType);
        }

        return unknownType;
    }



    /**
     * Elabora in fase di attivazione KO sfruttando IBM push
     * @param messages raw IBM messages
     * @param myMsisdn msisdn
     * @param activatedKODestination keycode value
     * @param activatedKO cycle value
     * @param sourceCampaign campaign code value
     * @param sourceCampaignKeyCode campaign type code
     */
    public static void processActivation(List<RequestParams> messages,String myMsisdn,String activatedKODestination,String activatedKO,String sourceCampaign, String sourceCampaignKeyCode) {

        // A missing or non-numeric code leaves unknownType, which is then handled like any
        // non-empty campaign type.
        int srcCampaignType=unknownType;
        try {
            srcCampaignType=Integer.parseInt(sourceCampaignKeyCode);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }


        boolean validParams=false;
        String activationKeyTag=null;
        String activationKeyValue=null;

        // Empty-campaign activations match messages on keycode against the destination; every
        // other type matches on campaign_code against sourceCampaign. Both branches also require a
        // cycle value (activatedKO).
        if (srcCampaignType==emptyType&&!TextUtils.isEmpty(activatedKO)&&!TextUtils.isEmpty(activatedKODestination)) {
            activationKeyTag="keycode";
            activationKeyValue=activatedKODestination;

            validParams=true;
        }
        else if (srcCampaignType!=emptyType&&!TextUtils.isEmpty(activatedKO)&&!TextUtils.isEmpty(sourceCampaign)) {
            activationKeyTag="campaign_code";
            activationKeyValue=sourceCampaign;

            validParams=true;
        }


        // These checks ensure filterByMsisdn returns a list, not null, before it is sorted.
        if (validParams&&isNotEmpty(messages)&&InboxUtils.hasText(myMsisdn)) {
            List<RequestParams> copy=filterByMsisdn(messages,myMsisdn);
            Collections.sort(copy,InboxUtils.getComparator());


            // Only the first matching message in comparator order triggers the activation event;
            // later matches are just marked read.
            boolean firstFree=true;

            for (int n=0;n<copy.size();n++) {
                RequestParams ki=copy.get(n);
                int typecode=getTypeCode(ki);


                String keyValuei=resolveProperty(ki,"cycle",false);
                // Type classes must agree: an empty-campaign source matches only empty-campaign
                // messages, and any other source matches any non-empty type, including unknown
                // ones.
                boolean keyEq=srcCampaignType==emptyType&&typecode==emptyType||(srcCampaignType!=emptyType&&typecode!=emptyType);
                String keyValue=resolveProperty(ki,activationKeyTag,false);

                // Example: code "0", activatedKO "C1", destination "K9" matches messages with no
                // campaign_source, cycle "C1" and keycode "K9".
                if (keyEq&&!TextUtils.isEmpty(keyValuei)&&activatedKO.equals(keyValuei)&&!TextUtils.isEmpty(keyValue)&&activationKeyValue.equals(keyValue)) {
                    if (firstFree) {
                        sendActivationEvent(myMsisdn,ki.getAttribution());

                        firstFree=false;
                    }

                    reportDisplayed(ki);

                    // The read flag is changed on the same RequestParams object that was in the
                    // input list, since filterByMsisdn copies references, not messages.
                    ki.setRead(true);
                }
            }


            // Rebuilds the session inbox from the store's messages so the read flags set above are
            // shown; userSession.getMsisdn() is used here instead of myMsisdn.
            UserSession userSession=new SessionManagerImpl().getUserSession();
            List<InboxMessage> messages2=getInboxMessages(InboxMessageStore.getInstance().getMessages(),userSession.getMsisdn());
            userSession.setInboxMessages(messages2,false);
        }
    }
    /**
     * Sends a custom "activationRequest" event stamped with the current time. It carries the
     * number as customData1 and passes the message attribution to the event. Both callbacks are
     * empty, so the outcome is ignored.
     */
    private static void sendActivationEvent(String activatedMsisdn,String andPersonalizeCampaign) {
        List<Attribute> attributes=new LinkedList<>();

        StringAttribute activationNumberAttribute=new StringAttribute("customData1",activatedMsisdn);
        attributes.add(activationNumberAttribute);


        Event activatedEvent=new Event("custom","activationRequest",new Date(),attributes,andPersonalizeCampaign,null);

        // getEventsClient is called with false; the event is handed to MceSdk with the application
        // context.
        MceSdk.getEventsClient(false).sendEvent(MyVodafoneApplication.getAppContext(),activatedEvent,new OperationCallback<Event>() {
            @Override
            public void onSuccess(Event event,OperationResult operationResult) {

            }

            @Override
            public void onFailure(Event event,OperationResult operationResult) {

            }
        });
    }


    /**
     * Sends attributes only for a logged-in, non-guest session with a complete SDK registration
     * and a context; otherwise the call does nothing.
     */
    public static void sendUserAttributes(UserSession userSession,Context context) {
        if (userSession!=null&&!userSession.isGuest()&&userSession.isLogged()
                &&getUserId()!=null&&getChannelId()!=null
                &&context!=null) {


            String msisdn=userSession.getMsisdn();

            if (InboxUtils.hasText(msisdn)) {
                // "Always" when PermissionUtils.hasPermissions reports the coarse and fine
                // location permissions, otherwise "Never".
                String geolocationValue=PermissionUtils.hasPermissions(context,"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION")?"Always":"Never";

                StringAttribute msisdnAttribute=new StringAttribute("MSISDN_APP",msisdn);
                StringAttribute geolocationAttribute=new StringAttribute("Geolocation_Enabled",geolocationValue);



                List<Attribute> list=new ArrayList<>();
                list.add(msisdnAttribute);
                list.add(geolocationAttribute);


                try {
                    // Uses the queued attributes client; failures are only printed.
                    MceSdk.getQueuedAttributesClient().updateUserAttributes(context,list);
                }
                catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A null type gives an empty string; any type other than enter or dwell maps to "exit_zone".
     */
    static String locationEventName(EventBroadcastHandler.LocationEventType type) {
        if (type!=null) {
            switch (type) {
                case enter:
                    return "enter_zone";

                case dwell:
                    return "dwell_zone";

                default: //exit
                    return "exit_zone";
            }
        }

        return "";
    }



    static String formatDate(Date date) {
        // Formats as ISO 8601 with milliseconds and a colon-separated zone offset, using the
        // default locale.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).format(date);
    }



    /**
     * Removes deleted messages
     * @param msgs raw IBM messages
     * @return messages not deleted, null if none given
     */
    public static List<RequestParams> filterActive(List<RequestParams> msgs) {
        // Null for a null or empty input, unlike getInboxMessages, which returns an empty list.
        List<RequestParams> out=null;

        if (isNotEmpty(msgs)) {
            out=new LinkedList<>();

            for (RequestParams msg : msgs) {
                // Keeps the original order; only the deleted flag is checked, with no validity or
                // number filtering.
                if (!msg.isDeleted()) out.add(msg);
            }
        }

        return out;
    }
}
