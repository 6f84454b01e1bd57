/*
 * Stand-in for the push SDK's custom notification action contract (the SDK is not served by any registry).
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.Map;

public interface MceNotificationAction {
    void init(Context context, JSONObject initOptions);

    void update(Context context, JSONObject updateOptions);

    boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle sourceBundle);

    /** Whether the SDK sends its default "clicked" event for the action; it does unless the action says no. */
    default boolean shouldSendDefaultEvent(Context context) {
        return true;
    }

    void handleAction(Context context, String type, String name, String attribution, String mailingId,
                      Map<String, String> payload, boolean fromNotification);
}
