/*
 * Stand-in for Amazon Device Messaging (ADM, available only on Amazon devices and not served by any registry; a plain stand-in that lets the code run): the service that ADM intents are handed to; each is dispatched to the callback it names
 * ("registration_id", "error", "unregistered" extras, else a message).
 */
package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

public abstract class ADMMessageHandlerBase extends IntentService {
    protected ADMMessageHandlerBase(String name) {
        super(name);
    }

    protected abstract void onMessage(Intent intent);

    protected abstract void onRegistrationError(String errorId);

    protected abstract void onRegistered(String registrationId);

    protected abstract void onUnregistered(String registrationId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) return;
        if (intent.hasExtra("error")) {
            onRegistrationError(intent.getStringExtra("error"));
        } else if (intent.hasExtra("unregistered")) {
            onUnregistered(intent.getStringExtra("unregistered"));
        } else if (intent.hasExtra("registration_id")) {
            onRegistered(intent.getStringExtra("registration_id"));
        } else {
            onMessage(intent);
        }
    }
}
