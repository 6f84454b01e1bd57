package com.mirenix.sdk.listeners;

/**
 * Told when the pre-call card is removed.
 */
public interface CallStateListener {
    void onPreCallViewRemoved();
}
