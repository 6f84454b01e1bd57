package com.tm.runtime;

/**
 * Whether the SDK has been initialised in this process.
 */
public final class NetPerformState {
    private static volatile boolean initialized;

    private NetPerformState() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }
}
