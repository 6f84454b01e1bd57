package com.mirenix.sdk;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.mirenix.sdk.callbacks.RegistrationCallback;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.storage.OptOutStore;
import com.mirenix.sdk.workers.PushHandleWorker;
import com.mirenix.sdk.workers.UpdateRegistrationWorker;

import java.util.Map;

/**
 * The SDK's entry points for the app (push messages, token refresh, registration) and its feature switches.
 * The switches are the organization's settings that the server sends at registration, stored per feature.
 */
public final class AppFeatures {
    private AppFeatures() {
    }

    private static boolean feature(Context context, String name, boolean defaultValue) {
        return Preferences.getInstance(context).getBoolean("feature_" + name, defaultValue);
    }

    /** Call tracking runs for a registered user who has not opted out. */
    public static boolean isCallTrackingEnabled(Context context) {
        return Preferences.getInstance(context).getString("registered_token_id", null) != null
                && !OptOutStore.isOptedOut(context) && feature(context, "call_tracking", true);
    }

    public static boolean isMissedCallNotificationEnabled(Context context) {
        return feature(context, "missed_call_notification", true);
    }

    public static boolean isOptOutEnabled(Context context) {
        return feature(context, "opt_out", true);
    }

    public static boolean isOptOutTrackingEnabled(Context context) {
        return feature(context, "opt_out_tracking", true);
    }

    public static boolean isSavedPositionEnabled(Context context) {
        return feature(context, "saved_position", false);
    }

    public static boolean isResizeDebugEnabled(Context context) {
        return feature(context, "resize_debug", false);
    }

    /** The user opted out: call tracking stops. */
    public static void onOptOut(Context context) {
        Preferences.getInstance(context).putBoolean("feature_call_tracking", false);
    }

    /** Registers (or updates the registration of) the user with the PicUp server. */
    public static boolean register(Context context, String senderId, String name, String phone, String orgCode,
                                   String orgSecret, String uuid, RegistrationCallback callback) {
        return RegistrationService.register(context, senderId, name, phone, uuid, orgCode, orgSecret, false, true, callback);
    }

    /** Handles a PicUp push from the app's messaging service (data with "pushType"); others are ignored. */
    public static void handleMessage(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (data.get("pushType") == null) {
            return;
        }
        Data input = new Data.Builder()
                .putString("from", message.getFrom())
                .putString("pushType", data.get("pushType"))
                .putString("senderTimeStamp", data.get("senderTimeStamp"))
                .putString("info", data.get("info"))
                .build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(PushHandleWorker.class).setInputData(input).build());
    }

    /** The messaging token changed: the registration is updated if there is one. */
    public static void onNewToken(Context context) {
        if (Preferences.getInstance(context).getString("registered_token_id", null) != null) {
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(UpdateRegistrationWorker.class).build());
        }
    }
}
