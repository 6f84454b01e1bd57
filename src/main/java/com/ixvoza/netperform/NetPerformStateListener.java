package com.ixvoza.netperform;

/**
 * State changes of the NetPerform SDK, reported by the NetPerformContext calls that take a listener.
 */
public interface NetPerformStateListener {

    enum Error {
        NOT_INITIALIZED,
        DISABLED_REMOTELY,
        INVALID_USER_ID,
        NOT_STARTED
    }

    void onStopped();

    void onStarted();

    void onPersonalizedStarted();

    void onPersonalizedStopped();

    void onPersonalizationUpdated();

    void onError(Error error);
}
