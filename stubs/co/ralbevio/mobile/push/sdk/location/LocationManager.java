/*
 * Stand-in for the push SDK's location support switch (the SDK is not served by any registry). It records that the
 * app turned location support on; the location alarms sync only while it is on. No geofences are monitored here.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

public final class LocationManager {
    private static final String PREFS = "co.ralbevio.mobile.push.sdk.location";

    private LocationManager() {
    }

    public static void enableLocationSupport(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enabled", true).apply();
    }

    public static void disableLocationSupport(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
    }

    public static boolean isLocationSupportEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("enabled", false);
    }
}
