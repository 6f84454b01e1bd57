/*
 * Stand-in for the Fabric Crashlytics kit (com.crashlytics.sdk.android:crashlytics, served only by the retired Fabric
 * repository): only the members the app calls. Log lines, caught exceptions and the user identity are kept in memory
 * and written to logcat; nothing is sent.
 */
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final int MAX_LOG_LINES = 64;
    private static final List<String> logLines = new ArrayList<>();
    private static String userIdentifier;
    private static String userName;

    public static synchronized void log(String msg) {
        if (logLines.size() == MAX_LOG_LINES) logLines.remove(0);
        logLines.add(msg);
        Log.d(TAG, msg);
    }

    public static synchronized void logException(Throwable throwable) {
        Log.w(TAG, "non-fatal for user " + userIdentifier + " (" + userName + "), recent log " + logLines, throwable);
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }
}
