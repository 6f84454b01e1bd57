package it.vodafone.my190.pushibm;

import android.os.Bundle;

import it.vodafone.my190.domain.push.PushNotification;

/**
 * Holds the message-center push that opened the app (extras with pushType 1 and the message's richContentId)
 * until the main screen handles it: the push becomes an action that opens the message, then the screen that
 * follows is the second one when there is a message to show, the first one otherwise.
 */
public class PushManager {

    /** The action code of a message-center push. */
    public static final int CODE_IBM_PUSH = -500;

    private static PushManager instance;

    private Bundle pending;
    private boolean handled;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public synchronized void store(Bundle bundle) {
        pending = bundle != null ? new Bundle(bundle) : null;
        handled = false;
    }

    public synchronized boolean hasPendingPush() {
        return pending != null && !handled;
    }

    public synchronized void markHandled() {
        handled = true;
    }

    /** The action of the stored push, or null when there is none. */
    public synchronized PushNotification getPendingAction() {
        if (pending == null) {
            return null;
        }
        return new PushNotification.Builder()
                .setCode(CODE_IBM_PUSH)
                .setChannel(pending.getString("richContentId"))
                .build();
    }

    /** -2 (second screen) when the push carries a message, -1 (first screen) otherwise. */
    public synchronized int getDismissCode() {
        return pending != null && pending.getString("richContentId") != null ? -2 : -1;
    }

    public synchronized void clear() {
        pending = null;
        handled = false;
    }
}
