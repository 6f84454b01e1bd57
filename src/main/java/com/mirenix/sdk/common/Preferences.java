/*
 * Wraps one private SharedPreferences file in a process-wide singleton, so every SDK class reads
 * and writes the same keys through typed getters and single-key setters.
 */
package com.mirenix.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings (registration, organization, campaign and user choices).
 */
public final class Preferences {
    private static Preferences instance;
    private final SharedPreferences prefs;

    private Preferences(Context context) {
        // Taking the application context keeps the long-lived singleton from holding an activity
        // alive.
        prefs = context.getApplicationContext().getSharedPreferences("picup_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (instance == null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, and each setter is its
     * own edit, so two calls are never committed together.
     */
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
