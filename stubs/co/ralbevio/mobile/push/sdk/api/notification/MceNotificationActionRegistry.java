/*
 * Stand-in for the push SDK's registry of notification actions by action type (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MceNotificationActionRegistry {
    private static final Map<String, MceNotificationAction> ACTIONS = new ConcurrentHashMap<>();

    private MceNotificationActionRegistry() {
    }

    public static void registerNotificationAction(Context context, String type, MceNotificationAction action) {
        if (action == null) {
            ACTIONS.remove(type);
        } else {
            ACTIONS.put(type, action);
            action.init(context, null);
        }
    }

    public static MceNotificationAction getNotificationAction(String type) {
        return type == null ? null : ACTIONS.get(type);
    }
}
