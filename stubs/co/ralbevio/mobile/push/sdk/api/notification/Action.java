/*
 * Stand-in for the push SDK's notification action (the SDK is not served by any registry): the action a push
 * message carries, read from its "action" JSON object (type, name and any further keys as payload).
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Action {
    private final String type;
    private final String name;
    private final Map<String, String> payload = new LinkedHashMap<>();

    public Action(String type, String name, Map<String, String> payload) {
        this.type = type;
        this.name = name;
        if (payload != null) this.payload.putAll(payload);
    }

    public static Action fromJson(JSONObject json) {
        if (json == null) return null;
        Map<String, String> payload = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"type".equals(key) && !"name".equals(key)) payload.put(key, json.optString(key));
        }
        return new Action(json.optString("type", null), json.optString("name", null), payload);
    }

    public String getType() { return type; }

    public String getName() { return name; }

    public Set<String> getPayloadKeys() { return payload.keySet(); }

    public String getPayloadValue(String key) { return payload.get(key); }

    public Map<String, String> getPayload() { return payload; }

    @Override
    public String toString() {
        return "Action{type=" + type + ", name=" + name + ", payload=" + payload + "}";
    }
}
