/*
 * Stand-in for the push SDK's delivery channel (the SDK is not served by any registry): what a messaging service
 * (FCM, ADM) hands to the SDK: received messages, a new registration token, and feedback for the app.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;

public class DeliveryChannel {

    /** A push message: its extras go to the app's receivers as an SDK message. */
    public void handleReceivedMassages(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        MceSdk.broadcast(context, extras.getString("alert") != null ? "message" : "illegalNotification", extras);
    }

    /** A new token (null when registration failed) is stored and registered with the SDK server. */
    public void handleOnRegisterationEvent(Context context, String registrationId, boolean notify) {
        if (registrationId != null) {
            MceSdk.getRegistrationClient().onNewPushToken(context, registrationId);
        } else if (notify) {
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_ERROR, null, "no registration id");
        }
    }

    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction action, Bundle extras, String error) {
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        if (error != null) bundle.putString("error", error);
        MceSdk.broadcast(context, action.type, bundle);
    }
}
