/*
 * Stand-in for the push SDK's inbox plug-in (push.inbox, not served by any registry): syncs the inbox of a channel with the inbox server and reports what the user did with its
 * messages. The server is the push SDK's (co.ralbevio.mobile.push.sdk.api.Endpoint); callbacks run on the main thread.
 */
package push.inbox.client.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.api.Endpoint;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InboxClient {
    public interface SyncCallback {
        void onSuccess(List<RequestParams> messages, int size, long durationMs);

        void onFailure(int size, long durationMs, String details);
    }

    public interface SyncListener {
        void onMessagesDownloaded(List<RequestParams> messages, int size, long durationMs);

        void onMessagesFailed(int size, long durationMs, String failureReason);
    }

    public interface ReportCallback {
        void onMessageUpdated(boolean result);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();
    private final int timeoutMillis;
    private final Handler main = new Handler(Looper.getMainLooper());

    private InboxClient(int timeoutSeconds) {
        this.timeoutMillis = timeoutSeconds > 0 ? timeoutSeconds * 1000 : 30000;
    }

    public static InboxClient getInstance(Context context, int timeoutSeconds) {
        return new InboxClient(timeoutSeconds);
    }

    private static String channel(String appKey, String userId, String channelId) {
        return "/3.0/apps/" + appKey + "/inbox/users/" + userId + "/channels/" + channelId;
    }

    /** [code, body]; code -1 without an answer. */
    private Object[] post(String path, String body) {
        String base = Endpoint.getInstance().getBaseUrl();
        if (base == null) return new Object[]{-1, "Server url not configured"};
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setConnectTimeout(timeoutMillis);
            c.setReadTimeout(timeoutMillis);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            int code = c.getResponseCode();
            InputStream in = code / 100 == 2 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream s = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = s.read(buffer)) > 0) bytes.write(buffer, 0, n);
                }
            }
            return new Object[]{code, bytes.toString("UTF-8")};
        } catch (Exception e) {
            return new Object[]{-1, e.toString()};
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private interface SyncResult {
        void done(List<RequestParams> messages, String error, long duration);
    }

    private void sync(String appKey, String userId, String channelId, SyncResult result) {
        EXECUTOR.execute(() -> {
            long start = SystemClock.elapsedRealtime();
            Object[] answer = post(channel(appKey, userId, channelId), "{\"lastSynced\":\"0\"}");
            long duration = SystemClock.elapsedRealtime() - start;
            List<RequestParams> messages = null;
            String error = null;
            if ((int) answer[0] / 100 == 2) {
                try {
                    JsonObject json = GSON.fromJson((String) answer[1], JsonObject.class);
                    messages = json.has("messages")
                            ? GSON.fromJson(json.get("messages"), new TypeToken<List<RequestParams>>() { }.getType())
                            : new ArrayList<>();
                } catch (RuntimeException e) {
                    error = "Unreadable answer: " + e.getMessage();
                }
            } else {
                error = "HTTP " + answer[0] + ": " + answer[1];
            }
            List<RequestParams> list = messages;
            String failure = error;
            main.post(() -> result.done(list, failure, duration));
        });
    }

    public void syncMessages(String appKey, String userId, String channelId, SyncCallback callback) {
        sync(appKey, userId, channelId, (messages, error, duration) -> {
            if (error == null) callback.onSuccess(messages, messages.size(), duration);
            else callback.onFailure(0, duration, error);
        });
    }

    public void syncMessages(String appKey, String userId, String channelId, SyncListener listener) {
        sync(appKey, userId, channelId, (messages, error, duration) -> {
            if (error == null) listener.onMessagesDownloaded(messages, messages.size(), duration);
            else listener.onMessagesFailed(0, duration, error);
        });
    }

    private void send(String path, JsonObject body, ReportCallback callback) {
        EXECUTOR.execute(() -> {
            boolean ok = (int) post(path, body.toString())[0] / 100 == 2;
            if (callback != null) main.post(() -> callback.onMessageUpdated(ok));
        });
    }

    private void report(String appKey, String userId, String channelId, String name, String messageId, String attribution,
                        String value, ReportCallback callback) {
        JsonObject event = new JsonObject();
        event.addProperty("type", "inbox");
        event.addProperty("name", name);
        event.addProperty("timestamp", System.currentTimeMillis());
        event.addProperty("inboxMessageId", messageId);
        event.addProperty("attribution", attribution);
        if (value != null) event.addProperty("value", value);
        JsonArray events = new JsonArray();
        events.add(event);
        JsonObject body = new JsonObject();
        body.add("events", events);
        send("/3.0/apps/" + appKey + "/events/users/" + userId + "/channels/" + channelId, body, callback);
    }

    public void reportReceived(String appKey, String userId, String channelId, String messageId, ReportCallback callback) {
        report(appKey, userId, channelId, "messageReceived", messageId, null, null, callback);
    }

    /** Marks the message read on the server. */
    public void reportRead(String appKey, String userId, String channelId, String messageId, ReportCallback callback) {
        JsonObject update = new JsonObject();
        update.addProperty("inboxMessageId", messageId);
        update.addProperty("status", "read");
        JsonArray updates = new JsonArray();
        updates.add(update);
        JsonObject body = new JsonObject();
        body.add("updates", updates);
        send(channel(appKey, userId, channelId) + "/status", body, callback);
    }

    public void reportAction(String appKey, String userId, String channelId, String messageId, String contentId,
                             String attribution, ReportCallback callback) {
        report(appKey, userId, channelId, "messageOpened", messageId, attribution, contentId, callback);
    }

    public void reportAction(String appKey, String userId, String channelId, String messageId, String contentId, String value,
                             String attribution, ReportCallback callback) {
        report(appKey, userId, channelId, "messageAction:" + contentId, messageId, attribution, value, callback);
    }
}
