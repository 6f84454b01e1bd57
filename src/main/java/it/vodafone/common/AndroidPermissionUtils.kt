/*
 * Builds the list of runtime permissions the app asks for and narrows any list to those already
 * granted. The base list holds contacts, coarse and fine location and call log, and
 * filterGrantedPermissions checks each entry against the constructor's context.
 */
package it.vodafone.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class AndroidPermissionUtils(private val context: Context) {
    fun getRequiredPermissions(): List<String> {
        val permissions =
            mutableListOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CALL_LOG,
            )
        // Only the first matching branch runs: API 33 and up adds notifications but not background
        // location, API 29 to 32 adds only background location, and below 29 adds neither.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        return permissions
    }

    fun filterGrantedPermissions(permissions: List<String>): List<String> =
        permissions.filter {
            ContextCompat.checkSelfPermission(context, it) ==
                PackageManager.PERMISSION_GRANTED
        }
}
