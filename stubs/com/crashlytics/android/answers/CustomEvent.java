/*
 * Stand-in for Fabric Answers' CustomEvent (not served by any registry): an event name with its attributes.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {
    private final String eventName;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        // Stored as given; Answers skips null keys or values and truncates long ones.
        attributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    public String getCustomType() {
        return eventName;
    }

    @Override
    public String toString() {
        return "CustomEvent{" + eventName + ", " + attributes + "}";
    }
}
