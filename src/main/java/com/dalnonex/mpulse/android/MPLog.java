/*
 * Wraps android.util.Log so each SDK message is logged under "mPulse." plus the caller's tag. One
 * process-wide flag gates verbose and debug output, while info, warning and error messages are
 * always written.
 */
package com.dalnonex.mpulse.android;

import android.util.Log;

/**
 * The SDK's log; trace and debug messages are written only when debug logging is on.
 */
public final class MPLog {
    /**
     * Volatile so a change made on one thread is seen by loggers on other threads without locking;
     * it stays off until setDebugEnabled(true).
     */
    private static volatile boolean debugEnabled = false;

    private MPLog() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void trace(String tag, String message) {
        if (debugEnabled) Log.v("mPulse." + tag, message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) Log.d("mPulse." + tag, message);
    }

    public static void debug(String tag, String message, Throwable t) {
        if (debugEnabled) Log.d("mPulse." + tag, message, t);
    }

    public static void info(String tag, String message) {
        Log.i("mPulse." + tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w("mPulse." + tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w("mPulse." + tag, message, t);
    }

    public static void error(String tag, String message) {
        Log.e("mPulse." + tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e("mPulse." + tag, message, t);
    }
}
