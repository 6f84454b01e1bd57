package com.mirenix.sdk.utils;

import android.content.Context;

import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.network.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage events of the SDK, sent to the PicUp server (POST /picup/v1/events) with the registered user's
 * identity. A call event that resetEvent allows for each call (trackOnce) is sent once per call.
 */
public class EventLogger {
    private static EventLogger instance;

    private final Context context;
    private final String phone;
    private final String name;
    private final String email;
    private final String orgCode;

    public EventLogger(Context context, String phone, String name, String email, String orgCode) {
        this.context = context.getApplicationContext();
        this.phone = phone;
        this.name = name;
        this.email = email;
        this.orgCode = orgCode;
        instance = this;
    }

    /** The logger of the registered user, or null before registration. */
    public static synchronized EventLogger getInstance(Context context) {
        if (instance == null) {
            Preferences prefs = Preferences.getInstance(context);
            String phone = prefs.getString("phone_number", null);
            if (phone == null) {
                return null;
            }
            instance = new EventLogger(context, phone, prefs.getString("user_name", ""), "",
                    prefs.getString("organization_code", ""));
        }
        return instance;
    }

    public static void logEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logEvent(Context context, String event, JSONObject params) {
        EventLogger logger = getInstance(context);
        if (logger != null) {
            logger.send(event, params);
        } else {
            Logger2.log("EventLogger", "not registered, dropped: " + event);
        }
    }

    public static void track(Context context, String event, JSONObject params) {
        logEvent(context, event, params);
    }

    /** A call event: one that is reset for each call is sent once until its next reset; any other, every time. */
    public static void trackOnce(Context context, String event, JSONObject params) {
        Preferences prefs = Preferences.getInstance(context);
        String key = "event_sent_" + event;
        if (prefs.getBoolean(key, false)) {
            return;
        }
        // stored (false) only by resetEvent: held back once sent, until the next reset
        if (!prefs.getBoolean(key, true)) {
            prefs.putBoolean(key, true);
        }
        logEvent(context, event, params);
    }

    public static void resetEvent(Context context, String event) {
        Preferences.getInstance(context).putBoolean("event_sent_" + event, false);
    }

    private void send(String event, JSONObject params) {
        final String body;
        try {
            JSONObject e = new JSONObject().put("event", event).put("time", System.currentTimeMillis())
                    .put("params", params == null ? new JSONObject() : params);
            body = new JSONObject().put("phone", phone).put("name", name).put("email", email).put("orgCode", orgCode)
                    .put("events", new JSONArray().put(e)).toString();
        } catch (JSONException ex) {
            return;
        }
        Logger2.log("EventLogger", event);
        new Thread(() -> NetworkUtils.call(context, "POST", "/picup/v1/events", body), "PicUpEvents").start();
    }
}
