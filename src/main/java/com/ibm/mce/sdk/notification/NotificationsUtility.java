/*
 * Turns push-message bundles into Android notifications and posts them. The "alert" and "mce" JSON
 * strings are parsed into NotificationDetails: actions, an expandable section, sound, vibration
 * and light settings, and an MceNotificationPayload that holds the attribution, mailing id and
 * group. showNotification checks registered notification types and action handlers to decide
 * whether to display. It then builds the notification with the framework Notification.Builder on
 * API 16+ or the NotificationCompat builder below that. postCreate applies sound, vibration and
 * lights, posts the notification and may add a group summary. The tap targets built here are
 * broadcast PendingIntents to NotifActionReceiver, and custom expandables use layouts stored by
 * name through CustomLayout and CustomAction.
 */
package com.ibm.mce.sdk.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.notification.Action;
import com.ibm.mce.sdk.api.notification.Expandable;
import com.ibm.mce.sdk.api.notification.ExpandableType;
import com.ibm.mce.sdk.api.notification.MceInputNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.ibm.mce.sdk.api.notification.MceNotificationPayload;
import com.ibm.mce.sdk.api.notification.MceNotificationType;
import com.ibm.mce.sdk.api.notification.MceNotificationTypeRegistry;
import com.ibm.mce.sdk.api.notification.NotificationDetails;
import com.ibm.mce.sdk.api.notification.NotificationsPreference;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and static nested value classes, with no instance state, so its
 * methods can be called from any context that has a Context at hand.
 */
public final class NotificationsUtility {

    /**
     * Legacy payload keys: "action" is read only when "notification-action" is absent, and
     * "actions" only when "expandable-actions" is absent, so the newer key wins if both are
     * present.
     */
    public final static String OLD_NOTIFICATION_ACTION_KEY = "action";
    public final static String OLD_EXPANDABLE_ACTIONS_KEY = "actions";
    private static final String TAG = "NotificationsUtility";

    /**
     * Extra keys that getActionExtras writes into every action intent, next to a full copy of the
     * original message bundle.
     */
    public final static String ACTION_PAYLOAD_EXTRA = "MCE.payload";
    public final static String ATTRIBUTION_EXTRA = "MCE.attribution";
    public final static String MAILING_ID_EXTRA = "MCE.mailingId";
    public final static String ACTION_TYPE_EXTRA = "MCE.notif.type";
    public final static String ACTION_NAME_EXTRA = "MCE.notif.name";
    /**
     * getExpandableActions keeps only this many entries. For example, a JSON array of five actions
     * yields three Action objects, and the last two are never parsed.
     */
    private static final int MAX_ACTIONS_PER_EXPANDABLE = 3;
    public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * One clickable view inside a custom layout. viewId is the view that receives the click
     * PendingIntent, and supportText makes getCustomNotificationView also write the action's type
     * into that view as text.
     */
    public static class CustomAction {
        private final static String VIEW_KEY = "view";
        private final static String SUPPORT_TEXT_KEY = "supportText";

        private int viewId;
        private boolean supportText;

        CustomAction(int viewId, boolean supportText) {
            this.viewId = viewId;
            this.supportText = supportText;
        }

        /**
         * Both keys are required; getInt and getBoolean throw JSONException when a key is missing
         * or has the wrong type, which aborts reading the whole enclosing layout.
         */
        static CustomAction fromJSON(JSONObject object) throws JSONException {
            int viewId = (object.getInt(VIEW_KEY));
            boolean supportText = object.getBoolean(SUPPORT_TEXT_KEY);
            return new CustomAction(viewId, supportText);
        }

        public int getViewId() {
            return this.viewId;
        }

        public boolean isSupportText() {
            return this.supportText;
        }

        /**
         * Uses the same keys as fromJSON, so a stored action reads back with the same view id and
         * flag.
         */
        JSONObject toJSON() throws JSONException {
            JSONObject object = new JSONObject();
            object.put(VIEW_KEY,viewId);
            object.put(SUPPORT_TEXT_KEY, supportText);
            return object;
        }
    }

    /**
     * Resource ids for a custom expanded notification view, stored under a layout name by
     * setCustomLayout. A text or image id of 0 makes getCustomNotificationView skip filling that
     * view.
     */
    public static class CustomLayout {
        private final static String LAYOUT_KEY = "layout";
        private final static String TEXT_VIEW_KEY = "text";
        private final static String IMAGE_VIEW_KEY = "image";
        private final static String ACTIONS_KEY = "actions";

        private int layoutId;
        private int textViewId;
        private int imageViewId;
        private CustomAction[] actions;

        /**
         * actions may be null; getCustomNotificationView then attaches no click targets.
         */
        CustomLayout(int layoutId, int textViewId, int imageViewId, CustomAction... actions) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
            this.imageViewId = imageViewId;
            this.actions = actions;
        }

        public static CustomLayout fromJSON(JSONObject object) throws JSONException {
            int layoutId = object.getInt(LAYOUT_KEY);
            int textViewId = object.getInt(TEXT_VIEW_KEY);
            int imageViewId = object.getInt(IMAGE_VIEW_KEY);
            CustomAction [] actions;

            // A missing "actions" key gives null rather than an empty array, so callers must
            // null-check getActions.
            if (object.has(ACTIONS_KEY)) {
                JSONArray actionsJson = object.getJSONArray(ACTIONS_KEY);
                actions = new CustomAction[actionsJson.length()];
                for (int i=0; i<actions.length; i++) {
                    actions[i] = CustomAction.fromJSON(actionsJson.getJSONObject(i));
                }
            } else {
                actions = null;
            }
            return new CustomLayout(layoutId, textViewId, imageViewId, actions);
        }

        public CustomAction[] getActions() {
            return actions;
        }

        public int getImageViewId() {
            return imageViewId;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getTextViewId() {
            return textViewId;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject object = new JSONObject();
            object.put(LAYOUT_KEY, layoutId);
            object.put(TEXT_VIEW_KEY, textViewId);
            object.put(IMAGE_VIEW_KEY, imageViewId);

            // Nothing is written for a null or empty array. So a layout saved with zero actions
            // reads back through fromJSON with null actions, not an empty array.
            if (actions != null && actions.length > 0) {
                JSONArray json = new JSONArray();
                for (int i=0; i< actions.length; i++) {
                    json.put(i, actions[i].toJSON());
                }
                object.put(ACTIONS_KEY, json);
            }
            return object;
        }
    }

    /**
     * Used for expandable actions when isAndroidNorAbove is false; it passes 0 as the icon
     * resource, so the action carries only its label and intent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private static Notification.Builder addActionToBuilderApi16To22(Notification.Builder builder, String name, PendingIntent intent) {
        return builder.addAction(0, name, intent);
    }

    /**
     * Builds a Notification.Action with no icon. When the registered handler supports input, it
     * attaches a RemoteInput labelled with the action name, so typed reply text arrives in the
     * fired intent's result bundle under the "mce.input.value" key.
     */
    @TargetApi(Build.VERSION_CODES.M) private static Notification.Builder addActionToBuilderApi23AndAbove(Notification.Builder builder, String name, PendingIntent intent, boolean supportsInput) {
        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(null, name, intent);
        if (supportsInput && isAndroidNorAbove()) {
            RemoteInput remoteInput = new RemoteInput.Builder("mce.input.value").setLabel(name).build();
            actionBuilder.addRemoteInput(remoteInput);
        }

        return builder.addAction(actionBuilder.build());
    }

    /**
     * True only for SDK levels above 23, that is API 24 (N) and later; this gates inline reply
     * input and group summaries.
     */
    static boolean isAndroidNorAbove(){
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.M);
    }

    /**
     * Every notification tap target goes through here. The broadcast intent carries the action
     * extras plus launch flags, the activity class to start, the notification id and the
     * auto-cancel flag, which NotifActionReceiver reads back.
     */
    public static PendingIntent createActionPendingIntent(Context context, Bundle extras, Action action, MceNotificationPayload payload, int flags, Class <?> activityClass, String account, boolean autoCancel) {
        Bundle actionExtras = getActionExtras(extras, action, payload);
        Intent intent = new Intent(context, NotifActionReceiver.class);
        intent.putExtras(actionExtras);
        intent.putExtra("com.ibm.mce.sdk.NOTIF_ACTION_FLAGS", flags);
        intent.putExtra("com.ibm.mce.sdk.NOTIF_ACTION_CLASS", activityClass);
        // account is the same UUID string that showNotification passes to postCreate, whose notify
        // id is account.hashCode(). This id therefore matches the posted notification and lets the
        // receiver refer to it.
        intent.putExtra("mce.notif.id", account.hashCode());
        intent.putExtra("mce.notif.cancel", autoCancel);

        // A random request code keeps each PendingIntent distinct. With a fixed code, intents that
        // differ only in extras would map to one PendingIntent, and with flags 0 the first extras
        // would stay in effect.
        return PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(), intent, 0);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Notification.Builder createBuilder(Context context, NotificationDetails details, int smallIcon) {
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(details.getSubject())
                .setContentText(details.getMessage());

        // Notification.Builder setters return the same builder, so tmpBuilder and builder refer to
        // one object throughout.
        Notification.Builder tmpBuilder = builder;
        int iconId = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        if (iconId <= 0) {
            iconId = smallIcon;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.d(TAG, "Setting large icon to " + iconId);
            Icon icon = Icon.createWithResource(context, iconId);
            tmpBuilder = builder.setLargeIcon(icon);
        } else {
            Logger.d(TAG, "Setting large icon to " + iconId);
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), iconId);
            tmpBuilder = builder.setLargeIcon(bm);
        }

        if (details.getIconUrl() != null && !details.getIconUrl().isEmpty()) {
            Bitmap bm = getBitmapFromURL(details.getIconUrl());
            tmpBuilder = builder.setLargeIcon(bm);
        }

        return tmpBuilder;
    }

    /**
     * Creates a builder to be used to create a built notification. For backwards compatibility.
     *
     * Notifications delivered using this builder will be backward compatible and will adapt to
     * various devices.
     */
    public static NotificationCompat.Builder createCompatBuilder(Context context, NotificationDetails notificationDetails) {
        // Unlike createBuilder, the small icon comes from the SDK preference rather than a
        // parameter, and the builder is bound to the preference's channel id.
        int iconId = MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(context));
        int largeIconId = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);
        if (largeIconId <= 0) {
            largeIconId = iconId;
        }

        builder
                .setSmallIcon(iconId)
                .setContentTitle(notificationDetails.getSubject())
                .setContentText(notificationDetails.getMessage())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconId))
                .setGroup(notificationDetails.getMceNotificationPayload().getGroup())
                .setWhen(System.currentTimeMillis());
        if (notificationDetails.isHighPriority()){
            // 2 is the numeric value of PRIORITY_MAX, matching what setLolipopNotification sets on
            // the framework builder.
            builder.setPriority(2);
        }

        if (notificationDetails.isSensitive()) {
            builder.setVisibility(Notification.VISIBILITY_SECRET);
        }

        // createNotificationDetails defaults the badge to -1 when the JSON has none, so an absent
        // badge leaves the count unset.
        if (notificationDetails.getNumber() > 0) {
            builder.setNumber(notificationDetails.getNumber());
        }

        return builder;
    }

    /**
     * Posts a separate summary notification that has only a small icon, the group key and the
     * summary flag, under a random id. postCreate calls it right after the first member of a new
     * group is posted.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH) private static void createGroupsSummary(Context context, NotificationManager notificationManager, String group) {
        Notification.Builder summaryBuilder = new Notification.Builder(context)
                        .setSmallIcon(MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context))
                        .setGroup(group)
                        .setGroupSummary(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationChannel(context, summaryBuilder);
        }
        notificationManager.notify(UUID.randomUUID().hashCode(), summaryBuilder.build());
    }

    /**
     * Picks the builder path by API level: framework builder from API 16 (JELLY_BEAN) and
     * NotificationCompat below. Both return null only when a custom layout cannot be built.
     */
    public static Notification createNotification(Context context, Bundle extras, NotificationDetails details, int smallIcon, int flags, Class <?> activityClass, UUID account) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return createNotificationWithNewAPI(context, extras, details, smallIcon, flags, activityClass, account);
        }
        else {
            return createNotificationCompat(context, extras, details, smallIcon, flags, activityClass, account);
        }
    }

    /**
     * Path for devices below API 16. The content intent is attached only when the notification has
     * an action, and auto-cancel is passed as false here; showNotification later adds
     * FLAG_AUTO_CANCEL to the built notification.
     */
    public static Notification createNotificationCompat(Context context, Bundle extras, NotificationDetails notificationDetails, int smallIcon, int flags, Class <?> classToLaunch, UUID account) {
        Logger.d(TAG, "calling old API create notification");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(notificationDetails.getSubject())
                .setContentText(notificationDetails.getMessage());

        if(notificationDetails.getAction() != null) {
            Logger.d(TAG, "Adding notification");
            builder = builder.setContentIntent(createActionPendingIntent(context, extras, notificationDetails.getAction(), notificationDetails.getMceNotificationPayload(), flags, classToLaunch, account.toString(), false));
        }

        if (notificationDetails.getExpandable() != null) {
            if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
                // The cast relies on the expandable coming from extractExpandable, which always
                // creates an ExpandableImpl; the custom type is turned into a regular type before
                // addExpandable runs.
                Logger.w(TAG, "Custom notifications can only be used from API level 16 or above.");
                ( (ExpandableImpl) notificationDetails.getExpandable()).convertToRegularTypeFromCustom();
            }

            Logger.d(TAG, "Adding expandable");
            addExpandable(builder,
                    notificationDetails.getExpandable(),
                    notificationDetails.getMceNotificationPayload(), context, extras, flags, classToLaunch, account);
        }

        return builder.build();
    }

    /**
     * With null jsonDetails, the details carry no type, action, text or expandable, only the
     * stored preference values, a badge of -1 and the parsed payload. Otherwise each JSON field
     * overrides its preference default only when present.
     */
    public static NotificationDetails createNotificationDetails (Context context, String jsonDetails, String mcePayload) throws JSONException {
	    Logger.d(TAG, "Notification details: " + jsonDetails);
        MceNotificationPayload payload = extractMCEPayload(context, mcePayload);
        NotificationsPreference pref = MceSdk.getNotificationsClient().getNotificationsPreference();
        if (jsonDetails == null) {
            return new NotificationDetailsImpl(null, null, null, null, null, null, null, false, false, pref.isSoundEnabled(context),
                    pref.getSound(context), pref.isVibrateEnabled(context), pref.getVibrationPattern(context), pref.isLightsEnabled(context), pref.getLights(context), -1, payload);
        }

	    JSONObject json = new JSONObject(jsonDetails);
	    Expandable expandable = null;
        if (json.has("expandable")) {
	        expandable = extractExpandable(json.getJSONObject("expandable"));
        }
        Action action = null;
        if (json.has("notification-action")) {
            action = extractAction(json.getJSONObject("notification-action"), true);
        } else if (json.has(OLD_NOTIFICATION_ACTION_KEY)) {
            action = extractAction(json.getJSONObject(OLD_NOTIFICATION_ACTION_KEY), true);
        }

        // org.json optString returns an empty string, not null, for a missing key, so a message
        // without subject or message text gives blank strings, which showNotification filters.
        String subject = json.optString("subject");
        String message = json.optString("message");
        String icon = json.optString("icon");
        boolean isSensitive = json.optBoolean("sensitive", false);
        boolean isHighPriority = json.optBoolean("highPriority", false);
        boolean isSoundEnabled = json.optBoolean("soundEnabled", pref.isSoundEnabled(context));
        Integer sound = pref.getSound(context);
        // With a null fallback, soundString is null only when the key is absent; a present name is
        // looked up as a raw resource in the app package.
        String soundString = json.optString("sound", null);
        if (soundString != null) {
            int id = context.getResources().getIdentifier(soundString, "raw", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, so a sound name that matches no raw
            // resource falls back silently to the preference sound.
            if (id > 0) {
                sound = id;
            }
        }
        boolean isVibrateEnabled = json.optBoolean("vibrate", pref.isVibrateEnabled(context));
        long [] vibratePattern = pref.getVibrationPattern(context);
        final JSONArray vibratePatternJSON = json.optJSONArray("vibratePattern");
        if (vibratePatternJSON != null) {
            // A JSON vibrate pattern replaces the preference pattern as a whole; an empty array
            // gives a zero-length pattern, which setNotificationPreferences treats as the default
            // vibration.
            vibratePattern = new long[vibratePatternJSON.length()];
            for (int i=0; i< vibratePatternJSON.length(); i++) {
                vibratePattern[i] = vibratePatternJSON.getLong(i);
            }
        }
        boolean isLightsEnabled = json.optBoolean("lights", pref.isLightsEnabled(context));
        int[] lightsPref = pref.getLights(context);
        JSONArray lightsJSON = json.optJSONArray("lightsPreferences");
        if (lightsJSON != null) {
            // The lights array is used positionally as ARGB colour, on milliseconds and off
            // milliseconds. Fewer than three entries makes setNotificationPreferences fall back to
            // the default lights.
            lightsPref = new int[lightsJSON.length()];
            for (int i=0; i< lightsJSON.length(); i++) {
                lightsPref[i] = lightsJSON.getInt(i);
            }

        }

        // -1 marks "no badge"; only values above 0 are ever applied as the notification number.
        int badge = json.optInt("badge", -1);
        // type, when present, selects a registered MceNotificationType in showNotification, which
        // then builds the notification instead of this class; payload is passed along for that
        // type.
        String type = json.optString("type", null);

        String typePayload = json.optString("payload", null);

	    return new NotificationDetailsImpl(type,
                typePayload,
            action, subject, message, icon, expandable, isSensitive, isHighPriority, isSoundEnabled, sound,
		    isVibrateEnabled, vibratePattern, isLightsEnabled, lightsPref, badge, payload);
    }

	/**
	 * Builds with createBuilder and then adds the content intent and the expandable. A custom
	 * expandable whose view cannot be built makes this return null, which showNotification treats
	 * as "abort".
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) private static Notification createNotificationWithNewAPI(Context context, Bundle extras, NotificationDetails notificationDetails, int smallIcon, int flags, Class <?> classToLaunch, UUID account) {
		Notification notification;
        Logger.d(TAG, "calling new API create notification");
		Notification.Builder builder = createBuilder(context, notificationDetails, smallIcon);
        if(notificationDetails.getAction() != null) {
            Logger.d(TAG, "Adding notification action");
            builder = builder.setContentIntent(createActionPendingIntent(context, extras, notificationDetails.getAction(), notificationDetails.getMceNotificationPayload(), flags, classToLaunch, account.toString(), false));
        } else {
            Logger.d(TAG, "No notification action");
        }

        if (notificationDetails.getExpandable() != null) {
			if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
			    RemoteViews bigView = getCustomNotificationView(context, notificationDetails, extras, flags, classToLaunch, account);
                if (bigView != null) {
                    Logger.d(TAG, "Adding custom expandable with layout: " + notificationDetails.getExpandable().getValue());
                    // The custom path returns here, so setLolipopNotification is not applied: no
                    // visibility, priority, badge or payload group is set on custom
                    // notifications. Only the channel is set, on API 26 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        setNotificationChannel(context, builder);
                    }
                    notification = builder.build();
                    notification.bigContentView = bigView;
                    return notification;
                } else {
                    Logger.d(TAG, "Custom expandable failed.");
                    // Returning null here means nothing is shown; no fallback to a plain
                    // notification is attempted.
                    return null;
                }
			}
            Logger.d(TAG, "Adding expandable");
            addExpandable(builder,
                    notificationDetails.getExpandable(),
		    		notificationDetails.getMceNotificationPayload(), context, extras, flags, classToLaunch, account);
		}

		// Visibility, priority, channel, badge and payload group are applied only on API 21 and
		// above, and only for non-custom notifications.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setLolipopNotification(context, builder, notificationDetails);
		}

        notification = builder.build();
		return notification;
	}

	/**
	 * Every key other than "type" and "name" becomes a string payload parameter, using toString,
	 * so nested objects or arrays are kept as their JSON text. For example
	 * {"type":"t","name":"n","k":5} gives type t, name n and parameters {k:"5"}.
	 */
	public static Action extractAction (JSONObject actionJSON, boolean allowMissingName) throws JSONException {
		// getString throws JSONException when "type" is missing, so an action without a type fails
		// the whole details parse.
		String type = actionJSON.getString("type");
        if (type == null) {
            throw new JSONException("Missing notification type in action");
        }
		// optString yields an empty string, not null, for a missing name.
		String name = actionJSON.optString("name");
        if (!allowMissingName && name == null) {
            throw new JSONException("Missing notification name in action");
        }
        Iterator<String> keys = actionJSON.keys();
        Map<String, String> prms = new HashMap<String, String>();
		while (keys.hasNext()) {
			String key = keys.next();
			if (!"type".equals(key) && !"name".equals(key)) {
				prms.put(key, actionJSON.get(key).toString());
			}
		}

		return new ActionImpl(type, name, prms);
	}

    /**
     * Reads the notification JSON from the "alert" extra and the SDK data from the "mce" extra.
     */
    public static NotificationDetails extractNotificationDetails(Context context, Bundle extras) throws JSONException {
        return extractNotificationDetails(context, extras.getString("alert"), extras.getString("mce"));
    }

    public static NotificationDetails extractNotificationDetails(Context context, String notificationJSON, String mcePayload) throws JSONException {
        return createNotificationDetails(context, notificationJSON, mcePayload);
    }

	/**
	 * ExpandableType.valueOf throws IllegalArgumentException for an unknown type name; it is
	 * rethrown as JSONException, so callers see one exception type for any bad payload.
	 */
	private static Expandable extractExpandable(JSONObject expandableJSON) throws JSONException {
		try {
			ExpandableType type = ExpandableType.valueOf(expandableJSON.getString("type"));
            String value = expandableJSON.optString("value");
            Action [] actions = null;
            if (expandableJSON.has("expandable-actions")) {
                actions = getExpandableActions(expandableJSON, "expandable-actions");
            } else if (expandableJSON.has(OLD_EXPANDABLE_ACTIONS_KEY)) {
                actions = getExpandableActions(expandableJSON, OLD_EXPANDABLE_ACTIONS_KEY);
            }
            ExpandableImpl expandable = new ExpandableImpl(type, value, actions);
            // Only custom expandables read "text" and "image", which fill the layout's text view
            // and downloaded image view; either may be null.
            if (type == ExpandableType.custom) {
                expandable.setCustomProperties(expandableJSON.optString("text", null),
                        		expandableJSON.optString("image", null));
            }

			return expandable;
		} catch (IllegalArgumentException iae) {
			throw new JSONException("Illegal expandable type: "+ expandableJSON.getString("type"));
		}
	}

    /**
     * Both action arrays are parsed with allowMissingName false, unlike the main notification
     * action.
     */
    private static Action[] getExpandableActions(JSONObject expandableJSON, String key) throws JSONException {
        JSONArray actionsJSON = expandableJSON.getJSONArray(key);
        Action [] actions = new Action[Math.min(actionsJSON.length(), MAX_ACTIONS_PER_EXPANDABLE)];

        for (int i=0; i<actions.length; i++) {
            actions[i] = extractAction(actionsJSON.getJSONObject(i), false);
        }
        return actions;
    }

    /**
     * Always returns a non-null payload, even for a null string, because getActionExtras
     * dereferences it without a check.
     */
    private static MceNotificationPayload extractMCEPayload(Context context, String payload) throws JSONException {
        MceNotificationPayloadImpl payloadImpl = new MceNotificationPayloadImpl();
        Logger.d(TAG, "MCE payload: "+payload);
        if (payload != null) {
            JSONObject json = new JSONObject(payload);
            String attributionId = json.optString("attribution");
            if (attributionId != null && attributionId.trim().length() > 0) {
                payloadImpl.setAttribution(attributionId);
            }
            String mailingId = json.optString("mailingId");
            Logger.v(TAG, "Searching for mailingId in message payload: "+payload+" and found "+mailingId);
            if (mailingId != null && mailingId.trim().length() > 0) {
                Logger.v(TAG, "Setting payload mailingId to: "+mailingId);
                payloadImpl.setMailingId(mailingId);
            }
            // An explicit non-empty "group" wins. Otherwise a non-blank attribution becomes the
            // group key when group-by-attribution is enabled in the preferences. Without either,
            // the payload has no group and postCreate never posts a summary.
            String group = json.optString("group");
            if (group != null && !group.isEmpty()) {
                payloadImpl.setGroup(group);
            } else if (attributionId != null && attributionId.trim().length() > 0 && NotificationPreferences.isGroupByAttribution(context)) {
                payloadImpl.setGroup(attributionId);
            }
        }

        return payloadImpl;
    }

    /**
     * Notification groups exist only from API 20, so older devices get null and postCreate skips
     * summary handling.
     */
    private static final String getGroup(Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
           return getGroupForApi20Plus(notification);
        }

        return null;
    }

    /**
     * Runs on the built Notification after building and before posting, so the settings apply to
     * both the built-in and the type-provided notifications.
     */
    private static void setNotificationPreferences(Context context, Notification notification, NotificationDetails details) {

        // Sound is gated by the SDK-wide preference. A resolved raw resource is played through an
        // android.resource URI built from the package name and resource id; otherwise the default
        // sound flag is set.
        if (MceSdk.getNotificationsClient().getNotificationsPreference().isSoundEnabled(context)) {
            Integer sound = details.getSoundResourceId();
            if (sound == null) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            } else {
                notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + sound);
            }
        }

        if (details.isVibrateEnabled()) {
            long [] pattern = details.getVibratePattern();
            if (pattern == null || pattern.length == 0) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            } else {
                notification.vibrate = pattern;
            }
        }

        if (details.isLightsEnabled()) {
            // FLAG_SHOW_LIGHTS is set whenever lights are enabled. With three or more entries, for
            // example [colour, 300, 700], the LED shows that colour for 300 ms and is off for 700
            // ms; any extra entries are ignored.
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            int[] lights = details.getLights();
            if (lights == null || lights.length < 3) {
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            } else {
                notification.ledARGB = lights[0];
                notification.ledOnMS = lights[1];
                notification.ledOffMS = lights[2];
            }
        }
    }

    /**
     * Convenience overload with no intent flags and no activity class for the action receiver.
     */
    public static void showNotification(Context context, Bundle extras) throws JSONException {
        showNotification(context, extras, 0, null);
    }

    /**
     * Parses the bundle, lets handlers veto display, filters blank messages, and then builds and
     * posts the notification. A JSONException from parsing propagates to the caller, and nothing
     * is posted.
     */
    public static void showNotification(Context context, Bundle extras, int flags, Class<?> activityClass) throws JSONException {
        NotificationDetails notificationDetails = extractNotificationDetails(context, extras);
        if (notificationDetails == null) {
            return;
        }

        // Show notification only if it is valid
        MceNotificationType notificationType = null;
        if (notificationDetails.getType() != null) {
            notificationType = MceNotificationTypeRegistry.getNotificationType(notificationDetails.getType());
        }
        Logger.d(TAG, "Found notification type for "+notificationDetails.getType()+": "+notificationType);
        // Veto checks run only when no registered notification type claims the message; a
        // registered type is expected to make that decision in its own createNotification.
        if (notificationType == null) {
            if (notificationDetails.getAction() != null) {
                Logger.d(TAG, "Found action in notification: "+notificationDetails.getAction().getType());
                MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(notificationDetails.getAction().getType());
                Logger.d(TAG, "Found action impl : "+action);
                if (action != null && !action.shouldDisplayNotification(context, notificationDetails, extras)) {
                    return;
                }
            }

            if (notificationDetails.getExpandable() != null && notificationDetails.getExpandable().getActions() != null) {
                Logger.d(TAG, "Found expandable actions in notification");
                Action [] actions = notificationDetails.getExpandable().getActions();
                boolean displayNotification = true;
                for (int i=0; i<actions.length; i++) {
                    MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(actions[i].getType());
                    Logger.d(TAG, "Found expandable action impl for "+actions[i].getType()+": "+action);
                    // One veto from any expandable action handler suppresses the whole
                    // notification. The loop still visits every action, so each handler's lookup
                    // is logged.
                    if (!displayNotification || (action != null && !action.shouldDisplayNotification(context, notificationDetails, extras))) {
                        displayNotification = false;
                    }
                }

                if (!displayNotification) {
                    return;
                }
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is shown when the subject or the message is non-blank, or when there is
        // any expandable; whitespace-only text counts as blank.
        if ((notificationDetails.getSubject() != null && notificationDetails.getSubject().trim().length() > 0
                || notificationDetails .getMessage() != null && notificationDetails.getMessage().trim().length() > 0
                || notificationDetails.getExpandable() != null)) { // filter blank notification
            Logger.d(TAG, "Showing notification...");
            UUID uuid = UUID.randomUUID();
            // Stored in extras before any intent is built, so the copies of extras in every action
            // intent carry this source id.
            extras.putString("com.ibm.mce.sdk.NOTIF_SOURCE_ID", String.valueOf(uuid.hashCode()));

            Notification notification;
            if (notificationType == null) {
                notification = NotificationsUtility.createNotification(
                        context,
                        extras,
                        notificationDetails,
                        MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context),
                        flags,
                        activityClass,
                        uuid
                );
                if (notification == null) {
                    Logger.d(TAG, "Null notification - aborting");
                    return;
                }
                // Auto-cancel is forced only on the built-in path; notifications from a registered
                // type keep whatever flags that type set.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                NotificationsUtility.postCreate(context, notificationManager, notification, notificationDetails, uuid.toString());
            } else {
                notification = notificationType.createNotification(context, extras, notificationDetails,
                        MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context), flags, uuid);
                if (notification != null) {
                    NotificationsUtility.postCreate(context, notificationManager, notification, notificationDetails, uuid.toString());
                } else {
                    Logger.d(TAG, "Null notification - aborting");
                }
            }

        } else {
            Logger.d(TAG, "Nothing to show in notification");
        }
    }

    /**
     * Applies sound, vibration and lights, then posts under account.hashCode(), the same id that
     * the action intents carry.
     */
    public static void postCreate(Context context, NotificationManager notificationManager, Notification notification, NotificationDetails details, String account) {
        setNotificationPreferences(context, notification, details);
        String group = getGroup(notification);
        // The summary check must run before notify: shouldCreateGroupSummary looks for any active
        // member of the group, and after posting it would find this notification and never add a
        // summary. Short-circuiting keeps the M-level getActiveNotifications call on API 24+ only.
        boolean createGroupsSummary = isAndroidNorAbove() && group != null && !group.isEmpty() && shouldCreateGroupSummary(notificationManager, group);

        notificationManager.notify(account.hashCode(), notification);

        if (createGroupsSummary) {
            createGroupsSummary(context, notificationManager, group);
        }
    }

    /**
     * Text expandables become BigTextStyle and image expandables a BigPictureStyle from a
     * downloaded bitmap. Other types add no style. The expandable's actions are added as buttons
     * in order, each with its own PendingIntent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private static void addExpandable(Notification.Builder builder, Expandable expandable, MceNotificationPayload mceData, Context context, Bundle extras, int flags, Class <?> activityClass, UUID account) {
        switch(expandable.getType()) {
            case text:
                Logger.d(TAG, "Adding text expandable with: "+expandable.getValue());
                Notification.BigTextStyle expandableText = new Notification.BigTextStyle().bigText(expandable.getValue());
                builder = builder.setStyle(expandableText);
                break;
            case image:
                Logger.d(TAG, "Adding image expandable with: "+expandable.getValue());
                Bitmap imageBitmap = getBitmapFromURL(expandable.getValue());
                Notification.BigPictureStyle expandableImage = new Notification.BigPictureStyle().bigPicture(imageBitmap);
                builder = builder.setStyle(expandableImage);
                break;
        }

        if (expandable.getActions() != null) {
            Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
            for (int i=0; i<expandable.getActions().length; i+=1) {
                PendingIntent expandableIntent = createActionPendingIntent(context, extras, expandable.getActions()[i], mceData, flags, activityClass, account.toString(), false);
                Logger.d(TAG, "Adding notification #"+i+".  type: "+expandable.getActions()[i].getType());
                if (isAndroidNorAbove()) {
                    MceNotificationAction impl = MceNotificationActionRegistry.getNotificationAction(expandable.getActions()[i].getType());
                    // Input support depends on the handler registered for the action type; an
                    // unregistered type gets a plain button.
                    boolean supportsInput = impl != null && impl instanceof MceInputNotificationAction;
                    builder = addActionToBuilderApi23AndAbove(builder, expandable.getActions()[i].getName(), expandableIntent, supportsInput);
                } else {
                    builder = addActionToBuilderApi16To22(builder, expandable.getActions()[i].getName(), expandableIntent);
                }
            }
        }
    }

    /**
     * Compat counterpart used below API 16; it never attaches RemoteInput, so input actions behave
     * as plain buttons here.
     */
    private static void addExpandable(NotificationCompat.Builder builder, Expandable expandable, MceNotificationPayload mceData, Context context, Bundle extras, int flags, Class <?> activityClass, UUID account) {
        switch(expandable.getType()) {
            case text:
                Logger.d(TAG, "Adding text expandable with: "+expandable.getValue());
                NotificationCompat.Style expandableText = new NotificationCompat.BigTextStyle().bigText(expandable.getValue());
                builder = builder.setStyle(expandableText);
                break;
            case image:
                Logger.d(TAG, "Adding image expandable with: "+expandable.getValue());
                Bitmap imageBitmap = getBitmapFromURL(expandable.getValue());
                NotificationCompat.Style expandableImage = new NotificationCompat.BigPictureStyle().bigPicture(imageBitmap);
                builder = builder.setStyle(expandableImage);
                break;
        }

        if (expandable.getActions() != null) {
            Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
            for (int i=0; i<expandable.getActions().length; i+=1) {
                PendingIntent expandableIntent = createActionPendingIntent(context, extras, expandable.getActions()[i], mceData, flags, activityClass, account.toString(), false);
                Logger.d(TAG, "Adding notification #"+i+".  type: "+expandable.getActions()[i].getType());
                builder = builder.addAction(0, expandable.getActions()[i].getName(), expandableIntent);
            }
        }
    }

    /**
     * supportsText is read in parallel with actionViewIds and must have at least as many entries,
     * or an ArrayIndexOutOfBoundsException is thrown. Null or empty ids store a layout without
     * actions.
     */
    public static void setCustomLayout(Context context, String layoutName, int layoutId, int textViewId, int imageViewId, int[] actionViewIds, boolean [] supportsText) {
        CustomAction[] actions = null;

        if (actionViewIds != null && actionViewIds.length > 0) {
            actions = new CustomAction[actionViewIds.length];
            for (int i=0; i<actions.length; i++) {
                actions[i] = new CustomAction(actionViewIds[i], supportsText[i]);
            }
        }

        NotificationPreferences.setCustomNotificationLayout(context, layoutName, new CustomLayout(layoutId, textViewId, imageViewId, actions));
    }

    /**
     * Loads the layout stored under the expandable's value, fills text and image views whose ids
     * are non-zero, and binds actions to the layout's action views. Any Throwable gives null, so a
     * broken layout never produces a half-built view.
     */
    private static RemoteViews getCustomNotificationView(Context context, NotificationDetails notificationDetails, Bundle extras, int flags, Class <?> classToLaunch, UUID account) {
        // Create the ui for the notification
        RemoteViews bigView = null;
        try {
            String layoutName = notificationDetails.getExpandable().getValue();
            if (layoutName != null) {
                CustomLayout layout = NotificationPreferences.getCustomNotificationLayout(context, layoutName);
                if (layout != null) {
                    bigView = new RemoteViews(context.getPackageName(), layout.getLayoutId());
                    if (notificationDetails.getExpandable().getCustomBigText() != null && layout.getTextViewId() != 0) {
                        bigView.setTextViewText(layout.getTextViewId(), notificationDetails.getExpandable().getCustomBigText());
                    }

                    if (notificationDetails.getExpandable().getCustomImageUrl() != null && layout.getImageViewId() != 0) {
                        Bitmap imageBitmap = getBitmapFromURL(notificationDetails.getExpandable().getCustomImageUrl());
                        bigView.setImageViewBitmap(layout.getImageViewId(), imageBitmap);
                    }

                    if (notificationDetails.getExpandable().getActions() != null && layout.getActions() != null) {
                        Logger.d(TAG, "Adding " + notificationDetails.getExpandable().getActions().length + " actions");
                        // Only pairs present in both arrays are bound. For example, three payload
                        // actions and two layout action views bind the first two and drop the
                        // third.
                        int actionCount = Math.min(notificationDetails.getExpandable().getActions().length, layout.getActions().length);
                        for (int i=0; i<actionCount; i+=1) {
                            PendingIntent expandableIntent = createActionPendingIntent(context, extras, notificationDetails.getExpandable().getActions()[i], notificationDetails.getMceNotificationPayload(), flags, classToLaunch, account.toString(), false);
                            Logger.d(TAG, "Adding action #"+i+".  type: "+notificationDetails.getExpandable().getActions()[i].getType());
                            String actionType = notificationDetails.getExpandable().getActions()[i].getType();
                            // The label written into the view is the action's type string, not its
                            // name, and only when the layout marks the view as text-capable and
                            // the type is non-blank.
                            if (layout.getActions()[i].isSupportText() && actionType != null && actionType.trim().length() > 0) {
                                Logger.d(TAG, "Setting name of action #" + i + ".  to: " + actionType);
                                bigView.setTextViewText(layout.getActions()[i].getViewId(), actionType);
                            }
                            bigView.setOnClickPendingIntent(layout.getActions()[i].getViewId(), expandableIntent);
                            Logger.d(TAG, "Done with action #"+i+".");
                        }
                    }
                } else {
                    Logger.e(TAG, "Could not find custom layout "+layoutName);
                }
            } else {
                Logger.e(TAG, "No layout name received for custom layout.");
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to create custom layout.", t);
            bigView = null;
        }
        return bigView;
    }

    /**
     * True when no active notification already belongs to the group, so exactly one summary is
     * posted when the first member of a new group is posted. A null result from
     * getActiveNotifications counts as an empty group.
     */
    @TargetApi(Build.VERSION_CODES.M) private static boolean shouldCreateGroupSummary(NotificationManager notificationManager, String group) {
        boolean result = true;
        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        if (notifications != null) {
            for (StatusBarNotification notificationData : notifications) {
                if (group.equals(notificationData.getNotification().getGroup())) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)    private static String getGroupForApi20Plus(Notification notification) {
        return notification.getGroup();
    }

    /**
     * Sensitive notifications are hidden on the lock screen and high-priority ones get
     * PRIORITY_MAX. The channel and badge are set on API 26 and above, and the payload group is
     * set whenever one was derived.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) private static void setLolipopNotification(Context context, Notification.Builder builder, NotificationDetails details) {
        if (details.isSensitive()){
            builder.setVisibility(Notification.VISIBILITY_SECRET);
        }
        if (details.isHighPriority()) {
            builder.setPriority(Notification.PRIORITY_MAX);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setNotificationChannel(context, builder);

            if (details.getNumber() > 0) {
                setNotificationBadge(context, builder, details.getNumber());
            }
        }
        MceNotificationPayload payload = details.getMceNotificationPayload();
        if (payload != null && payload.getGroup() != null) {
            builder.setGroup(payload.getGroup());
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void setNotificationChannel(Context context, Notification.Builder builder) {
        // A null channel id leaves the builder without a channel.
        String channel = NotificationPreferences.getNotificationChannelId(context);
        if (channel != null) {
            Logger.d(TAG, "Set notification channel "+channel);
            builder.setChannelId(channel);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void setNotificationBadge(Context context, Notification.Builder builder, int badgeNumber) {
        Logger.d(TAG, "Set notification badge "+badgeNumber);
        builder.setNumber(badgeNumber);
    }

    /**
     * Downloads and decodes an image synchronously on the calling thread. Any IOException,
     * including a malformed URL, gives null, and so does data that BitmapFactory cannot decode.
     * The stream and connection are released in every case.
     */
    private static Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
        	Logger.d (TAG, "FAiled to get bitmap from url "+strURL, e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Logger.d(TAG, "Failed to close stream for url "+strURL, e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies the incoming extras so the original bundle is not changed, then adds the action type
     * and name and a nested bundle of the action's payload parameters. Attribution and mailing id
     * are added only when the payload has them.
     */
    private static Bundle getActionExtras(Bundle extras, Action action, MceNotificationPayload mceData) {
        Bundle actionpayload;
        actionpayload = new Bundle(extras);
        actionpayload.putString(ACTION_TYPE_EXTRA, action.getType());
        actionpayload.putString(ACTION_NAME_EXTRA, action.getName());
        Bundle payload = new Bundle();
        for (String key : action.getPayloadKeys()) {
            payload.putString(key, action.getPayloadValue(key));
        }
        actionpayload.putBundle(ACTION_PAYLOAD_EXTRA, payload);
        if (mceData.getAttribution() != null) {
            actionpayload.putString(ATTRIBUTION_EXTRA, mceData.getAttribution());
        }
        if (mceData.getMailingId() != null) {
            Logger.v(TAG, "Setting mailingId in action extra to "+mceData.getMailingId());
            actionpayload.putString(MAILING_ID_EXTRA, mceData.getMailingId());
        } else {
            Logger.v(TAG, "No setting for mailingId in action extra");
        }

        return actionpayload;
    }
}
