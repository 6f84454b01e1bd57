/*
 * Receives the push SDK's broadcast callbacks and, apart from one path, only writes them to the
 * log. onMessage is the callback with side effects: it passes a "data" string from the message
 * extras to the injected silent-push helper, then reports the received push to Utils with push
 * type 1. The other callbacks log what the SDK delivers, such as registration IDs, sessions, sent
 * events, attribute operations, location and action-registration notices. Most use the "APIIBM"
 * tag; the location, inbox and action-registration callbacks use "POSIBM". Hilt fills the fields
 * through the Hilt_MyMceBroadcastReceiver base class.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.pushnotification.pushibm.AcousticRegistrationDetails;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushServiceHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MyMceBroadcastReceiver extends Hilt_MyMceBroadcastReceiver {

    /**
     * The injected fields are package-private so that MyMceBroadcastReceiver_MembersInjector, in
     * the same package, can assign them directly.
     */
    @Inject
    UserUseCase userUseCase;
    @Inject
    RetrofitWorker retrofitWorker;
    @Inject
    SilentPushServiceHelper silentPushServiceHelper;
    @Inject
    AcousticRegistrationDetails acousticRegistrationDetails;
    @Inject
    IBMUtils ibmUtils;

    @Override
    public void onIllegalNotification(Context context, Intent intent) {
        MyVFLog.log("APIIBM", "----------------onIllegalNotification");
    }

    /**
     * Steps run in order: logging, then the optional silent-push flow, then push recording. The
     * payload attribution is logged only when a payload object exists.
     */
    @Override
    public void onMessage(Context context, NotificationDetails notificationDetails, Bundle bundle) {
        MyVFLog.log("APIIBM", "----------------onMessage");
        MyVFLog.log("APIIBM", "Subject is: " + notificationDetails.getSubject());
        MyVFLog.log("APIIBM", "Message is: " + notificationDetails.getMessage());

        MceNotificationPayload mceNotificationPayload = notificationDetails.getMceNotificationPayload();
        MyVFLog.log("APIIBM", "PAYLOAD is: " + mceNotificationPayload);
        if (mceNotificationPayload != null) {
            MyVFLog.log("APIIBM", "PAYLOAD ATTRIBUTION is: " + mceNotificationPayload.getAttribution());
        }

        Action actionDetails = notificationDetails.getAction();
        MyVFLog.log("APIIBM", "Action is: " + actionDetails);

        if (actionDetails != null) {
            // The payload keys are copied into a String array so Arrays.toString prints them as
            // [k1, k2].
            MyVFLog.log("APIIBM", "Action name: " +
                    actionDetails.getName() + " type:" +
                    actionDetails.getType() + " payloadKeys" +
                    Arrays.toString(actionDetails.getPayloadKeys().toArray(new String[]{}))
            );
        }
        // A "data" string in the extras is passed to startFlow. Without it, the message only
        // records the push below.
        if (bundle != null) {
            String data = bundle.getString("data");
            if (data != null) {
                MyVFLog.log("APIIBM", "Data is: " + data);
                silentPushServiceHelper.startFlow(data);
            }
        }

        // The value 1 matches the pushType extra that MyCustomInboxAction puts on its MainActivity
        // intent.
        Utils.handlePushReceived( context, 1);
    }

    @Override
    public void onMessagingServiceRegistered(Context context) {
        // Any throwable from the registration lookup or the token read is caught and logged at
        // debug level, so it does not leave the callback.
        try {
            MyVFLog.log("APIIBM", "----------------onMessagingServiceRegistered");

            MyVFLog.log("APIIBM", "Registration ID  is: " + MceSdk.getRegistrationClient().getRegistrationDetails(context).getPushToken());
        } catch (Throwable e) {
            MyVFLog.d("APIIBM", "----------------onMessagingServiceRegistered error ", e);
        }
    }

    @Override
    public void onNotificationAction(Context context, Date date, String pushStatus, String messageTracking, String alertId) {
        MyVFLog.log("APIIBM", "----------------onNotificationAction");

        // The log labels differ from the parameter names: pushStatus is printed as the push type,
        // messageTracking as the action type and alertId as the action values.
        MyVFLog.log("APIIBM", "Date is: " + date);
        MyVFLog.log("APIIBM", "Push type is: " + pushStatus);
        MyVFLog.log("APIIBM", "Action type is: " + messageTracking);
        MyVFLog.log("APIIBM", "Action values is: " + alertId);
    }

    @Override
    public void onC2dmError(Context context, String error) {
        MyVFLog.log("APIIBM", "----------------onC2dmError error=" + error);
    }

    @Override
    public void onSdkRegistered(Context context) {
        MyVFLog.log("APIIBM", "----------------onSdkRegistered");
        // Registration details are read from the SDK's registration client on each call; the
        // updated and changed callbacks below repeat the same lookup and logging.
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        MyVFLog.log("APIIBM", "Channel ID is: " + registrationDetails.getChannelId());
        MyVFLog.log("APIIBM", "User ID is: " + registrationDetails.getUserId());
    }

    @Override
    public void onSdkRegistrationUpdated(Context context) {
        MyVFLog.log("APIIBM", "----------------onSdkRegistrationUpdated");
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        MyVFLog.log("APIIBM", "Channel ID is: " + registrationDetails.getChannelId());
        MyVFLog.log("APIIBM", "User ID is: " + registrationDetails.getUserId());
    }

    @Override
    public void onSdkRegistrationChanged(Context context) {
        MyVFLog.log("APIIBM", "----------------onSdkRegistrationChanged");
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        MyVFLog.log("APIIBM", "Channel ID is: " + registrationDetails.getChannelId());
        MyVFLog.log("APIIBM", "User ID is: " + registrationDetails.getUserId());
    }

    @Override
    public void onSessionStart(Context context, Date date) {
        MyVFLog.log("APIIBM", "----------------onSessionStart");
        MyVFLog.log("APIIBM", "Date is: " + date);
    }

    @Override
    public void onSessionEnd(Context context, Date date, long duration) {
        MyVFLog.log("APIIBM", "----------------onSessionEnd");
        MyVFLog.log("APIIBM", "Date is: " + date);
        MyVFLog.log("APIIBM", "Session duration is: " + duration);
    }

    @Override
    public void onLocationUpdate(Context context, Location mceGenericLocation) {
        MyVFLog.log("POSIBM", "----------------onLocationUpdate " + mceGenericLocation);
    }

    @Override
    public void onNonMceBroadcast(Context context, Intent intent) {
        MyVFLog.log("APIIBM", "----------------onNonMceBroadcast");
    }

    @Override
    public void onEventsSend(Context context, List<Event> list) {
        // Log the events sent to the server
        MyVFLog.log("APIIBM", "----------------onEventsSend");
        // The output is wrapped in braces. Two events print as "{{type = A, ...}{type = B, ...}}",
        // and a null or empty list prints "{}".
        StringBuilder eventsBuffer = new StringBuilder("{");
        if (list != null && !list.isEmpty()) {
            Event event = list.get(0);
            eventsBuffer.append("{type = ").
                    append(event.getType()).
                    append(", name = ").
                    append(event.getName()).
                    append(", timestamp = ").
                    append(event.getTimestamp()).
                    append(", attributes = ").
                    append(attributesToString(event.getAttributes())).
                    append(", attribution = ").
                    append(event.getAttribution()).
                    append("}");

            // The loop starts at 1 because the first event was appended above. Later events follow
            // with no separator between them.
            for (int i = 1; i < list.size(); i++) {
                event = list.get(i);
                eventsBuffer.
                        append("{type = ").
                        append(event.getType()).
                        append(", name = ").
                        append(event.getName()).
                        append(", timestamp = ").
                        append(event.getTimestamp()).
                        append(", attributes = ").
                        append(attributesToString(event.getAttributes())).
                        append(", attribution = ").
                        append(event.getAttribution()).
                        append("}");
            }
        }
        eventsBuffer.append("}");
        MyVFLog.log("APIIBM", "Events: " + eventsBuffer);
    }

    @Override
    public void onAttributesOperation(Context context, AttributesOperation attributesOperation) {
        // Log attribute operation details sent to the server
        MyVFLog.log("APIIBM", "----------------onAttributesOperation");
        MyVFLog.log("APIIBM", "Type is: " + attributesOperation.getType());
        // Keys take precedence. Attributes are logged only when the keys are null, and if both are
        // null only the type is logged.
        if (attributesOperation.getAttributeKeys() != null) {
            MyVFLog.log("APIIBM", "Keys: " + attributesOperation.getAttributeKeys());
        } else if (attributesOperation.getAttributes() != null) {
            MyVFLog.log("APIIBM", "Attributes: " + attributesToString(attributesOperation.getAttributes()));
        }
    }

    @Override
    public void onInboxCountUpdate(Context context) {

        MyVFLog.log("POSIBM", "onInboxCountUpdate");
    }

    @Override
    public void onLocationEvent(Context context,
                                MceLocation mceLocation,
                                EventBroadcastHandler.LocationType locationWatcher,
                                EventBroadcastHandler.LocationEventType locationStartup) {

        // Only the two type values are logged; the location object itself is not printed.
        MyVFLog.log("POSIBM", "----------------onLocationEvent " + locationWatcher + "  -  " + locationStartup);
    }

    @Override
    public void onActionNotYetRegistered(Context context, String type) {
        MyVFLog.log("POSIBM", "onActionNotYetRegistered " + type);
    }

    @Override
    public void onActionNotRegistered(Context context, String type) {
        MyVFLog.log("POSIBM", "onActionNotRegistered " + type);
    }

    /**
     * Formats attributes for the logs. A null list gives "null" and an empty list gives "{}". Two
     * entries give "{{type = t1, key = k1, value = v1}, {type = t2, key = k2, value = v2}}".
     */
    private String attributesToString(List<Attribute> attributes) {
        try {
            if (attributes == null) {
                return "null";
            }

            StringBuilder attributesBuffer = new StringBuilder("{");
            int size = attributes.size();
            if (size > 0) {
                Attribute attribute = attributes.get(0);
                attributesBuffer.append("{type = ").
                        append(attribute.getType()).
                        append(", key = ").
                        append(attribute.getKey()).
                        append(", value = ").
                        append(attribute.getValue()).
                        append("}");
            }

            // Starting at 1 places the ", " separator only between entries. With a size of 0 or 1
            // the loop does not run.
            for (int i = 1; i < size; i++) {
                Attribute attribute = attributes.get(i);
                attributesBuffer.append(", {type = ").
                        append(attribute.getType()).
                        append(", key = ").
                        append(attribute.getKey()).
                        append(", value = ").
                        append(attribute.getValue()).
                        append("}");
            }
            attributesBuffer.append("}");
            return attributesBuffer.toString();
        } catch (Throwable ignored) {
        }
        // Any throwable while formatting leads here. The null return prints as "null" when the
        // callers concatenate it into a log line.
        return null;
    }

}
