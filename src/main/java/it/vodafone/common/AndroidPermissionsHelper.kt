/*
 * Answers three separate yes/no questions about the app's access, and each call queries the system
 * afresh. The questions are whether both phone-state and call-log permissions are held, whether
 * the app may draw over other apps, and whether it has usage stats access. Usage stats access is
 * an app-op, so it is read through AppOpsManager for the app's own uid and package.
 */
package it.vodafone.common

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat

class AndroidPermissionsHelper(private val context: Context) {
    fun hasPhoneAndCallLogPermissions(): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE,
        ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CALL_LOG,
            ) == PackageManager.PERMISSION_GRANTED

    fun canDrawOverlays(): Boolean = Settings.canDrawOverlays(context)

    fun hasUsageStatsAccess(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        @Suppress("DEPRECATION")
        val mode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(),
                    context.packageName,
                )
            } else {
                appOps.checkOpNoThrow(
                    "android:get_usage_stats",
                    Process.myUid(),
                    context.packageName,
                )
            }

        // MODE_DEFAULT means the app-op defers to the permission, so the PACKAGE_USAGE_STATS grant
        // decides; any other mode counts only when it is MODE_ALLOWED, so MODE_IGNORED or
        // MODE_ERRORED give false.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }
}
