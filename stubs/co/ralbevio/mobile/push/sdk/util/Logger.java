/*
 * Stand-in for the push SDK's logger (the SDK is not served by any registry): writes to android.util.Log.
 */
package co.ralbevio.mobile.push.sdk.util;

import android.util.Log;

public final class Logger {
    public enum LogEvent { DEVICE_BOOT_COMPLETE }

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void event(LogEvent event, String message) {
        Log.i("MceSdk", event + " " + message);
    }
}
