package com.mirenix.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * What the device allows the SDK to do during a call.
 */
public final class DeviceState {
    private DeviceState() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** The card service draws over other apps, so it needs the overlay permission. */
    public static boolean canStartCallService(Context context) {
        return canDrawOverlays(context);
    }
}
