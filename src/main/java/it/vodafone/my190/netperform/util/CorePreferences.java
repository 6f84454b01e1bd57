/*
 * Keeps a few user choices and a counter in the private SharedPreferences file "corelib_prefs",
 * opened through the NetPerformContext application context. Each public accessor goes through a
 * typed helper, or inlines the same steps. The helpers fetch the preferences object again on every
 * call and write with apply(). The history sort order is stored as an integer through
 * SortOrder.toInteger and read back with SortOrder.fromInteger.
 */
package it.vodafone.my190.netperform.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoza.netperform.NetPerformContext;
import com.ixvoza.netperform.speedtest.history.SpeedTestEntryComparator;

public class CorePreferences {

    /**
     * These strings are the keys inside the preferences file. Renaming one orphans the value
     * already stored under the old name.
     */
    private static final String KEY_DO_NOT_ASK_AGAIN = "KEY_DO_NOT_ASK_AGAIN";
    private static final String KEY_SORT_ORDER_HISTORY = "KEY_SORT_ORDER_HISTORY";
    private static final String KEY_WELCOME_COUNTER = "KEY_WELCOME_COUNTER";
    private static final String KEY_WARN_CELLULAR = "KEY_WARN_CELLULAR";

    private static final String PREF_FILE_NAME = "corelib_prefs";

    public static boolean isDoNotAskAgain() {
        return getBoolPref(KEY_DO_NOT_ASK_AGAIN, false);
    }

    public static void setDoNotAskAgain(boolean doNotAskAgain) {
        putBoolPref(KEY_DO_NOT_ASK_AGAIN, doNotAskAgain);
    }

    public static void setSortOrder(SpeedTestEntryComparator.SortOrder order) {
        putIntPref(KEY_SORT_ORDER_HISTORY, order.toInteger());
    }

    public static SpeedTestEntryComparator.SortOrder getSortOrder() {
        // Returns the order mapped from 0 until setSortOrder has stored something.
        return SpeedTestEntryComparator.SortOrder.fromInteger(getIntPref(KEY_SORT_ORDER_HISTORY, 0));
    }

    public static void setWarnCellular(boolean warnCellular) {
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_WARN_CELLULAR, warnCellular);
        editor.apply();
    }

    /**
     * Needs NetPerformContext to hold an application context before any accessor here is called.
     */
    private static SharedPreferences getPrefs() {
        return NetPerformContext.getApplicationContext().
                getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static int getIntPref(String key, int defaultValue) {

        SharedPreferences preferences = getPrefs();
        return preferences.getInt(key, defaultValue);
    }

    private static void putIntPref(String key, int updatedValue) {
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, updatedValue);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }

    private static boolean getBoolPref(String key, boolean defaultValue) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, defaultValue);
    }

    private static void putBoolPref(String key, boolean updatedValue) {
        SharedPreferences preferences = getPrefs();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, updatedValue);
        editor.apply();
    }

    /**
     * Boxed result, 0 when the counter has never been incremented.
     */
    public static Integer getWelcomeCounter() {
        SharedPreferences preferences = getPrefs();
        return preferences.getInt(KEY_WELCOME_COUNTER, 0);
    }

    /**
     * Reads and then writes back one more. For example, a stored 2 becomes 3, and a missing key
     * becomes 1.
     */
    public static void incrementWelcomeCounter() {
        SharedPreferences preferences = getPrefs();
        int counter = preferences.getInt(KEY_WELCOME_COUNTER, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_WELCOME_COUNTER, counter + 1);
        editor.apply();
    }
}
