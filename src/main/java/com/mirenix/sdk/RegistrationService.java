/*
 * Turns a registration request into one RegistrationResult. register checks the network, builds
 * the JSON body and returns at once, while a new thread sends it and maps the HTTP status to an
 * error. On success, store writes the token, user fields, campaign and feature flags to
 * Preferences, where AppFeatures reads them. A result from that thread is broadcast, posted to
 * EventBus and then handed to the callback on the main thread, in that order. The no-network
 * result reaches only the callback, and a body that cannot be built returns false with no result.
 */
package com.mirenix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirenix.sdk.callbacks.RegistrationCallback;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.common.RegistrationResult;
import com.mirenix.sdk.data.RegistrationError;
import com.mirenix.sdk.model.CampaignInfo;
import com.mirenix.sdk.network.NetworkUtils;
import com.mirenix.sdk.utils.Logger2;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the user with the PicUp server (POST /picup/v1/registration). A successful registration stores the
 * user, the organization, its campaign and feature switches. Every outcome is announced with a local broadcast
 * (registrationAction, extra "success"), which registrationReceiver logs, and posted on the default EventBus, to
 * which the registration screen subscribes.
 */
public final class RegistrationService {
    private static final String TAG = "RegistrationService";

    public static final String registrationAction = "com.mirenix.sdk.REGISTRATION_RESULT";

    /** Logs the outcome announced by the local broadcast (which hands receivers the application context). */
    public static BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, so it is logged as failed.
            boolean success = intent.getBooleanExtra("success", false);
            Logger2.log(TAG, "registration " + (success ? "completed" : "failed"));
        }
    };

    private RegistrationService() {
    }

    /**
     * Starts the registration in the background; false when it cannot start (no network). userInitiated: the
     * user filled in the registration screen (the verification code is checked); update: an existing
     * registration is renewed (the organization secret is sent instead).
     */
    public static boolean register(Context context, String senderId, String name, String phone, String uuid, String orgCode,
                                   String code, boolean userInitiated, boolean update, RegistrationCallback callback) {
        // Only the application context is kept, so the thread and the main-thread post hold no
        // reference to the caller's activity.
        final Context app = context.getApplicationContext();
        if (!NetworkUtils.isConnected(app)) {
            deliver(app, callback, new RegistrationResult(RegistrationError.NO_INTERNET_CONNECTION, "No internet connection"));
            return false;
        }
        final String body;
        try {
            // With update the code goes under orgSecret, otherwise under verificationCode.
            // org.json drops a key whose value is null, so a null name or phone is left out of the
            // body.
            body = new JSONObject().put("senderId", senderId).put("name", name).put("phone", phone).put("uuid", uuid)
                    .put("orgCode", orgCode).put(update ? "orgSecret" : "verificationCode", code)
                    .put("userInitiated", userInitiated).put("update", update).toString();
        } catch (JSONException e) {
            return false;
        }
        // Each call starts its own thread, so two calls send their requests side by side.
        new Thread(() -> {
            NetworkUtils.Response response = NetworkUtils.call(app, "POST", "/picup/v1/registration", body);
            RegistrationResult result;
            if (response.isOk()) {
                result = store(app, response.body, name, phone, orgCode, uuid);
            } else if (response.code == HttpURLConnection.HTTP_CONFLICT) {
                result = new RegistrationResult(RegistrationError.ALREADY_REGISTERED, message(response.body, "Already registered"));
            } else if (response.code == -1) {
                result = new RegistrationResult(RegistrationError.SERVER_ERROR, "Server not reachable");
            } else {
                result = new RegistrationResult(RegistrationError.CUSTOM_MSG, message(response.body, "Registration failed"));
            }
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(registrationAction).putExtra("success", result.isSuccess()));
            org.greenrobot.eventbus.EventBus.getDefault().post(result);
            deliver(app, callback, result);
        }, "PicUpRegistration").start();
        // True only means the request was started; the outcome arrives later through the callback.
        return true;
    }

    private static String message(String body, String fallback) {
        try {
            // A null or non-JSON body, or one without a message field, gives the fallback.
            return new JSONObject(body).optString("message", fallback);
        } catch (JSONException | NullPointerException e) {
            return fallback;
        }
    }

    private static RegistrationResult store(Context context, String body, String name, String phone, String orgCode, String uuid) {
        try {
            JSONObject answer = new JSONObject(body);
            Preferences prefs = Preferences.getInstance(context);
            // tokenId is read first, so an answer without it throws before anything is stored and
            // yields SERVER_ERROR.
            prefs.putString("registered_token_id", answer.getString("tokenId"));
            prefs.putString("user_name", name);
            prefs.putString("phone_number", phone);
            prefs.putString("organization_code", orgCode);
            // Asterisks are removed and null becomes empty, so "ab*c" is stored as "abc".
            prefs.putString("uuid", uuid == null ? "" : uuid.replace("*", ""));
            // Keys absent from the answer leave the stored orgSecret, image and logo as they were.
            if (answer.has("orgSecret")) prefs.putString("org_sec", answer.getString("orgSecret"));
            JSONObject campaign = answer.optJSONObject("campaign");
            // The campaign is kept only when CampaignInfo.parse returns non-null for it.
            if (campaign != null && CampaignInfo.parse(campaign.toString()) != null) {
                prefs.putString("campaign_info", campaign.toString());
                String image = campaign.optString("image", null);
                if (image != null) prefs.putString("organization_image", image);
                String logo = campaign.optString("logo", null);
                if (logo != null) prefs.putString("organization_logo", logo);
            }
            JSONObject features = answer.optJSONObject("features");
            if (features != null) {
                for (java.util.Iterator<String> keys = features.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Each key becomes a feature_ preference: call_tracking false sets
                    // feature_call_tracking to false, which AppFeatures reads. A value optBoolean
                    // cannot read as a boolean is stored as false, and features not listed keep
                    // their values.
                    prefs.putBoolean("feature_" + key, features.optBoolean(key));
                }
            }
            return new RegistrationResult(RegistrationError.NONE, null);
        } catch (JSONException e) {
            return new RegistrationResult(RegistrationError.SERVER_ERROR, "Unreadable answer");
        }
    }

    private static void deliver(Context context, RegistrationCallback callback, RegistrationResult result) {
        if (callback != null) {
            // A null callback is skipped; otherwise onResult is posted to the main thread rather
            // than called directly.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }
}
