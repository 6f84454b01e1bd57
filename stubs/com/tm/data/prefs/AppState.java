/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): the SDK's persistent state (flags, counters, referrer), kept in SharedPreferences.
 */
package com.tm.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoza.netperform.NetPerformContext;

public final class AppState {
    private AppState() {
    }

    private static SharedPreferences prefs() {
        Context context = NetPerformContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("com.tm.appstate", Context.MODE_PRIVATE);
    }

    /** True when the installation is flagged (the SDK is switched off remotely): only the heartbeat runs then. */
    public static boolean flagged() {
        SharedPreferences p = prefs();
        return p != null && p.getBoolean("flagged", false);
    }

    public static void setFlagged(boolean flagged) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean("flagged", flagged).apply();
    }

    public static void saveReferrer(String referrer) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString("referrer", referrer).apply();
    }

    public static int getRebootCount() {
        SharedPreferences p = prefs();
        return p == null ? 0 : p.getInt("rebootCount", 0);
    }

    public static void setRebootCount(int count) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putInt("rebootCount", count).apply();
    }

    public static boolean getFlag(String flag, boolean defaultValue) {
        SharedPreferences p = prefs();
        return p == null ? defaultValue : p.getBoolean(flag, defaultValue);
    }

    public static void setLastHeartbeat(long time) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putLong("lastHeartbeat", time).apply();
    }
}
