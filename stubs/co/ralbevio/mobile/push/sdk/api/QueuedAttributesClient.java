/*
 * Stand-in for the push SDK's queued attributes client (the SDK is not served by any registry): queues user
 * attribute updates and sends them to the SDK server's attributes path of the registered channel.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class QueuedAttributesClient {
    private static final List<Attribute> QUEUE = new ArrayList<>();

    public void updateUserAttributes(Context context, List<Attribute> attributes) {
        synchronized (QUEUE) {
            QUEUE.addAll(attributes);
        }
        flush(context);
    }

    /** Sends the queued attributes; on failure they stay queued for the attributes alarm. */
    public static void flush(Context context) {
        final Context app = context.getApplicationContext();
        MceSdk.EXECUTOR.execute(() -> {
            List<Attribute> batch;
            synchronized (QUEUE) {
                if (QUEUE.isEmpty()) return;
                batch = new ArrayList<>(QUEUE);
                QUEUE.clear();
            }
            String path = MceSdk.channelPath(app);
            String answer = null;
            try {
                answer = path == null ? null : MceSdk.post(path + "/attributes",
                        new JSONObject().put("operation", "update").put("attributes", toJson(batch)).toString());
            } catch (JSONException ignored) {
            }
            if (answer == null) {
                synchronized (QUEUE) {
                    QUEUE.addAll(0, batch);
                }
                return;
            }
            Bundle extras = new Bundle();
            extras.putString("attributes", toJson(batch).toString());
            MceSdk.broadcast(app, "attributesOperation", extras);
        });
    }

    static JSONArray toJson(List<Attribute> attributes) {
        JSONArray array = new JSONArray();
        if (attributes == null) return array;
        try {
            for (Attribute a : attributes) {
                array.put(new JSONObject().put("type", a.getType()).put("key", a.getKey()).put("value", a.getValue()));
            }
        } catch (JSONException ignored) {
        }
        return array;
    }

    static List<Attribute> fromJson(JSONArray array) {
        List<Attribute> attributes = new ArrayList<>();
        if (array == null) return attributes;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null) attributes.add(new StringAttribute(o.optString("key"), o.optString("value")));
        }
        return attributes;
    }
}
