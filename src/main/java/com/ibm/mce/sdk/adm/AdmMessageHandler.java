/*
 * Connects Amazon Device Messaging (ADM) callbacks to the push SDK's delivery channel. Incoming
 * messages and registration results go to a new DeliveryChannel built with the application
 * context. Registration errors and unregistration also broadcast SDK feedback, and unregistration
 * marks the registration queue as failed. The nested receiver hands ADM intents to this handler.
 */
package com.ibm.mce.sdk.adm;

import android.content.Intent;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.registration.RegistrationQueueManger;
import com.ibm.mce.sdk.util.Logger;

public class AdmMessageHandler extends ADMMessageHandlerBase {

    private static final String TAG = AdmMessageHandler.class.getCanonicalName();
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n" +
            "Â© Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted " +
            "Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule " +
            "Contract with IBM Corp.\n\n";

    public AdmMessageHandler() {
        super(AdmMessageHandler.class.getName());
    }

    @Override
    protected void onMessage(Intent intent) {
        new DeliveryChannel().handleReceivedMassages(getApplicationContext(), intent);
    }

    @Override
    protected void onRegistered(String registrationId) {
        new DeliveryChannel().handleOnRegisterationEvent(getApplicationContext(), registrationId, true);
    }

    @Override
    protected void onRegistrationError(String errorId) {
        // The error id is broadcast first, so listeners see it even though the registration event
        // below carries no id.
        DeliveryChannel.broadcastFeedback(getApplicationContext(), Constants.Feedback.BroadcastAction.SDK_ERROR, null, errorId);

        // A null registration id tells the delivery channel that this registration attempt
        // produced no id.
        new DeliveryChannel().handleOnRegisterationEvent(getApplicationContext(), null, true);
    }

    @Override
    protected void onUnregistered(String registrationId) {
        Logger.i(TAG, "---- Unregistered successfully with ADM. ----");

        DeliveryChannel.broadcastFeedback(getApplicationContext(),
                Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_UNREGISTERED, null, null);

        RegistrationQueueManger registrationQueueManger = new RegistrationQueueManger(getApplicationContext());
        // Once unregistered from ADM, the queued registration is marked as failed.
        registrationQueueManger.failed();
    }

    public static class MessageAlertReceiver extends ADMMessageReceiver {
        public MessageAlertReceiver() {
            // Binding the receiver to this class makes ADM deliver its intents to this handler's
            // callbacks.
            super(AdmMessageHandler.class);
        }
    }
}
