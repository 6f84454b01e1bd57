/*
 * Stand-in for the NetPerform SDK's internal library (com.tm, not served by any registry): the user id (anonymous) and alternative id (the user's number when personalised) that the
 * reports carry, kept in SharedPreferences.
 */
package com.tm.user.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoza.netperform.NetPerformContext;

public final class UserIdentity {
    private UserIdentity() {
    }

    private static SharedPreferences prefs() {
        Context context = NetPerformContext.getApplicationContext();
        return context == null ? null : context.getSharedPreferences("com.tm.identity", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        SharedPreferences p = prefs();
        return p == null ? null : p.getString("userId", null);
    }

    public static void setUserId(String userId) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString("userId", userId).apply();
    }

    public static String getAlternativeId() {
        SharedPreferences p = prefs();
        return p == null ? null : p.getString("alternativeId", null);
    }

    public static void setAlternativeId(String alternativeId) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putString("alternativeId", alternativeId).apply();
    }
}
