/*
 * Stand-in for the push SDK's entry point (the SDK is not served by any registry). It hands out the clients the
 * app calls and does their work against the SDK's server (Endpoint base URL, the stub server in runs and tests):
 * registration, events and user attributes; it reports to the app's MceBroadcastReceiver by explicit broadcasts.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MceSdk {
    static final String TAG = "MceSdk";
    static final String PREFS = "co.ralbevio.mobile.push.sdk";
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private static final RegistrationClient REGISTRATION = new RegistrationClient();
    private static final NotificationsClient NOTIFICATIONS = new NotificationsClient();
    private static final EventsClient EVENTS_NOW = new EventsClient(false);
    private static final EventsClient EVENTS_QUEUED = new EventsClient(true);
    private static final QueuedAttributesClient ATTRIBUTES = new QueuedAttributesClient();

    private MceSdk() {
    }

    public static RegistrationClient getRegistrationClient() { return REGISTRATION; }

    public static NotificationsClient getNotificationsClient() { return NOTIFICATIONS; }

    public static EventsClient getEventsClient(boolean queued) { return queued ? EVENTS_QUEUED : EVENTS_NOW; }

    public static QueuedAttributesClient getQueuedAttributesClient() { return ATTRIBUTES; }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Sends one SDK callback to every MceBroadcastReceiver the app declares for {@link MceBroadcastReceiver#ACTION}. */
    public static void broadcast(Context context, String type, Bundle extras) {
        Intent query = new Intent(MceBroadcastReceiver.ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(query, 0);
        for (ResolveInfo info : receivers) {
            Intent intent = new Intent(MceBroadcastReceiver.ACTION)
                    .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    .putExtra(MceBroadcastReceiver.EXTRA_TYPE, type);
            if (extras != null) intent.putExtras(extras);
            context.sendBroadcast(intent);
        }
    }

    /** POSTs a JSON body to the SDK server; returns the answer body, or null on a failure or with no server set. */
    static String post(String path, String json) {
        String base = Endpoint.getInstance().getBaseUrl();
        if (base == null) {
            Logger.d(TAG, "Server url not configured");
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Logger.d(TAG, "POST " + path + " answered " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            Logger.e(TAG, "POST " + path + " failed", e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** The path prefix of the registered user's channel, or null before registration. */
    static String channelPath(Context context) {
        String appKey = REGISTRATION.getAppKey(context);
        SharedPreferences prefs = prefs(context);
        String userId = prefs.getString("userId", null);
        String channelId = prefs.getString("channelId", null);
        if (appKey == null || userId == null || channelId == null) return null;
        return "/3.0/apps/" + appKey + "/users/" + userId + "/channels/" + channelId;
    }

    public static class NotificationsClient {
        private final NotificationsPreference preference = new NotificationsPreference();

        public NotificationsPreference getNotificationsPreference() {
            return preference;
        }
    }
}
