package com.mirenix.sdk.storage;

import android.content.Context;

import com.mirenix.sdk.common.Preferences;

/**
 * Records that the user opted out of the call cards, and when.
 */
public final class OptOutStore {
    private OptOutStore() {
    }

    public static void save(Context context) {
        Preferences prefs = Preferences.getInstance(context);
        prefs.putBoolean("opted_out", true);
        prefs.putString("opted_out_time", String.valueOf(System.currentTimeMillis()));
    }

    public static boolean isOptedOut(Context context) {
        return Preferences.getInstance(context).getBoolean("opted_out", false);
    }
}
