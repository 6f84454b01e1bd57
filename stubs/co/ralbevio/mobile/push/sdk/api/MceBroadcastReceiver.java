/*
 * Stand-in for the push SDK's broadcast receiver base (the SDK is not served by any registry). The SDK stand-in sends
 * its callbacks as explicit broadcasts with the action ACTION and a callback type; onReceive turns each into the
 * matching callback. The app declares its subclass in the manifest with an intent filter for ACTION.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MceBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "co.ralbevio.mobile.push.sdk.NOTIFIER";
    public static final String EXTRA_TYPE = "co.ralbevio.mobile.push.sdk.TYPE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction()) || intent.getStringExtra(EXTRA_TYPE) == null) {
            onNonMceBroadcast(context, intent);
            return;
        }
        Bundle extras = intent.getExtras();
        switch (intent.getStringExtra(EXTRA_TYPE)) {
            case "sdkRegistered": onSdkRegistered(context); break;
            case "sdkRegistrationChanged": onSdkRegistrationChanged(context); break;
            case "sdkRegistrationUpdated": onSdkRegistrationUpdated(context); break;
            case "registrationError": onC2dmError(context, intent.getStringExtra("error")); break;
            case "messagingServiceRegistered": onMessagingServiceRegistered(context); break;
            case "message": {
                NotificationDetails details = NotificationDetails.fromAlert(intent.getStringExtra("alert"),
                        intent.getStringExtra("attribution"), intent.getStringExtra("mailingId"));
                if (details == null) onIllegalNotification(context, intent);
                else onMessage(context, details, extras);
                break;
            }
            case "notificationAction": handleNotificationAction(context, intent); break;
            case "eventsSend": onEventsSend(context, EventsClient.fromJson(intent.getStringExtra("events"))); break;
            case "attributesOperation": {
                List<co.ralbevio.mobile.push.sdk.api.attribute.Attribute> attributes = null;
                try {
                    attributes = QueuedAttributesClient.fromJson(new JSONArray(intent.getStringExtra("attributes")));
                } catch (JSONException | NullPointerException ignored) {
                }
                onAttributesOperation(context, new AttributesOperation(AttributesOperation.Type.updateUserAttributes, null, attributes));
                break;
            }
            case "illegalNotification": onIllegalNotification(context, intent); break;
            case "inboxCountUpdate": onInboxCountUpdate(context); break;
            case "sessionStart": onSessionStart(context, new Date(intent.getLongExtra("date", System.currentTimeMillis()))); break;
            case "sessionEnd": onSessionEnd(context, new Date(intent.getLongExtra("date", System.currentTimeMillis())),
                    intent.getLongExtra("duration", 0)); break;
            default: onNonMceBroadcast(context, intent);
        }
    }

    /** A tapped push notification: reports the action and hands it to the action registered for its type. */
    private void handleNotificationAction(Context context, Intent intent) {
        NotificationDetails details = NotificationDetails.fromAlert(intent.getStringExtra("alert"),
                intent.getStringExtra("attribution"), intent.getStringExtra("mailingId"));
        if (details == null || details.getAction() == null) return;
        String type = details.getAction().getType();
        onNotificationAction(context, new Date(), "clicked", type, intent.getStringExtra("mailingId"));
        MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(type);
        if (action == null) {
            onActionNotRegistered(context, type);
            return;
        }
        Map<String, String> payload = new HashMap<>(details.getAction().getPayload());
        action.handleAction(context, type, details.getAction().getName(), intent.getStringExtra("attribution"),
                intent.getStringExtra("mailingId"), payload, true);
    }

    public abstract void onIllegalNotification(Context context, Intent intent);

    public abstract void onMessage(Context context, NotificationDetails notificationDetails, Bundle bundle);

    public abstract void onMessagingServiceRegistered(Context context);

    public abstract void onNotificationAction(Context context, Date date, String pushStatus, String messageTracking, String alertId);

    public abstract void onC2dmError(Context context, String error);

    public abstract void onSdkRegistered(Context context);

    public abstract void onSdkRegistrationUpdated(Context context);

    public abstract void onSdkRegistrationChanged(Context context);

    public abstract void onSessionStart(Context context, Date date);

    public abstract void onSessionEnd(Context context, Date date, long duration);

    public abstract void onLocationUpdate(Context context, Location location);

    public abstract void onNonMceBroadcast(Context context, Intent intent);

    public abstract void onEventsSend(Context context, List<Event> events);

    public abstract void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    public abstract void onInboxCountUpdate(Context context);

    public abstract void onLocationEvent(Context context, MceLocation location, EventBroadcastHandler.LocationType locationType,
                                         EventBroadcastHandler.LocationEventType locationEventType);

    public abstract void onActionNotYetRegistered(Context context, String type);

    public abstract void onActionNotRegistered(Context context, String type);
}
