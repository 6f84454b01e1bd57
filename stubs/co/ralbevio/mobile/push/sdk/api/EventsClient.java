/*
 * Stand-in for the push SDK's events client (the SDK is not served by any registry): sends events to the SDK
 * server's events path of the registered channel, at once or (queued) when the events alarm fires.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventsClient {
    private static final List<Object[]> QUEUE = new ArrayList<>();
    private final boolean queued;

    EventsClient(boolean queued) {
        this.queued = queued;
    }

    public void sendEvent(Context context, Event event, OperationCallback<Event> callback) {
        synchronized (QUEUE) {
            QUEUE.add(new Object[]{event, callback});
        }
        if (!queued) flush(context);
    }

    /** Sends every queued event in one request; on failure they stay queued for the next try. */
    public static void flush(Context context) {
        final Context app = context.getApplicationContext();
        MceSdk.EXECUTOR.execute(() -> {
            List<Object[]> batch;
            synchronized (QUEUE) {
                if (QUEUE.isEmpty()) return;
                batch = new ArrayList<>(QUEUE);
                QUEUE.clear();
            }
            List<Event> events = new ArrayList<>();
            for (Object[] item : batch) events.add((Event) item[0]);
            String path = MceSdk.channelPath(app);
            String answer = null;
            try {
                answer = path == null ? null : MceSdk.post(path.replace("/users/", "/events/users/"),
                        new JSONObject().put("events", toJson(events)).toString());
            } catch (JSONException ignored) {
            }
            OperationResult result = new OperationResult(answer != null, answer != null ? "sent" : "not sent");
            if (answer == null) {
                synchronized (QUEUE) {
                    QUEUE.addAll(0, batch);
                }
            } else {
                Bundle extras = new Bundle();
                extras.putString("events", toJson(events).toString());
                MceSdk.broadcast(app, "eventsSend", extras);
            }
            for (Object[] item : batch) {
                @SuppressWarnings("unchecked")
                OperationCallback<Event> callback = (OperationCallback<Event>) item[1];
                if (callback == null) continue;
                if (answer != null) callback.onSuccess((Event) item[0], result);
                else callback.onFailure((Event) item[0], result);
            }
        });
    }

    static JSONArray toJson(List<Event> events) {
        JSONArray array = new JSONArray();
        try {
            for (Event e : events) {
                array.put(new JSONObject().put("type", e.getType()).put("name", e.getName())
                        .put("timestamp", e.getTimestamp() == null ? 0 : e.getTimestamp().getTime())
                        .put("attributes", QueuedAttributesClient.toJson(e.getAttributes()))
                        .put("attribution", e.getAttribution()).put("mailingId", e.getMailingId()));
            }
        } catch (JSONException ignored) {
        }
        return array;
    }

    static List<Event> fromJson(String json) {
        List<Event> events = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                events.add(new Event(o.optString("type", null), o.optString("name", null), new Date(o.optLong("timestamp")),
                        QueuedAttributesClient.fromJson(o.optJSONArray("attributes")), o.optString("attribution", null),
                        o.optString("mailingId", null)));
            }
        } catch (JSONException ignored) {
        }
        return events;
    }
}
