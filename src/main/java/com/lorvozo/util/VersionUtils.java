package com.lorvozo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Version and name of the installed app.
 */
public class VersionUtils {

    /**
     * The version name; with withoutSuffix the part after the first '-' is dropped, so
     * "14.4.0-debug" gives "14.4.0". "" when the package cannot be read.
     */
    public static String getVersionName(Context context, boolean withoutSuffix) {
        PackageInfo info = packageInfo(context);
        String name = info != null && info.versionName != null ? info.versionName : "";
        return withoutSuffix ? name.split("-")[0] : name;
    }

    /**
     * The version code, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) return 0;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
    }

    /**
     * The app's label as shown by the launcher.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
