/*
 * Stand-in for the push SDK's notification details (the SDK is not served by any registry): a push message
 * as read from the "alert" JSON of its data: subject, message, action and the attribution/mailingId pair.
 */
package co.ralbevio.mobile.push.sdk.api.notification;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationDetails {
    private final String subject;
    private final String message;
    private final Action action;
    private final MceNotificationPayload payload;

    public NotificationDetails(String subject, String message, Action action, MceNotificationPayload payload) {
        this.subject = subject;
        this.message = message;
        this.action = action;
        this.payload = payload;
    }

    /** Returns null when the text is not a JSON object. */
    public static NotificationDetails fromAlert(String alertJson, String attribution, String mailingId) {
        if (alertJson == null) return null;
        try {
            JSONObject alert = new JSONObject(alertJson);
            return new NotificationDetails(alert.optString("subject", null), alert.optString("message", null),
                    Action.fromJson(alert.optJSONObject("action")), new MceNotificationPayload(attribution, mailingId));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getSubject() { return subject; }

    public String getMessage() { return message; }

    public Action getAction() { return action; }

    public MceNotificationPayload getMceNotificationPayload() { return payload; }
}
