/*
 * Helpers for Android runtime permissions: they build the list the app asks for, request only the
 * permissions not yet held from an Activity or Fragment, and read the grant arrays returned to
 * onRequestPermissionsResult. Result checking reports granted, denied, or Int.MIN_VALUE when a
 * denied permission has no rationale to show. The public request functions all route to one
 * private function, which prefers the fragment when one is given.
 */
package it.vodafone.my190.utils

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import it.vodafone.common.hasPermissions

fun getRequiredPermissions(): Array<String> {

    val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is appended only there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        return permissions + Manifest.permission.POST_NOTIFICATIONS
    } else {
        return permissions
    }
}

fun areLocationPermissionsGranted(permissions: Array<out String>, grantResults: IntArray): Boolean {

    // Pairs each permission with its result by position. zip stops at the shorter array, and a
    // duplicated permission keeps its last result.
    val permissionsResult = permissions.zip(grantResults.toTypedArray()).toMap()

    // On API 28 or lower this always returns false. Above it, either coarse or fine location being
    // granted is enough: coarse denied plus fine granted gives true.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        when {
            permissionsResult[ACCESS_COARSE_LOCATION] == PackageManager.PERMISSION_GRANTED -> {
                return true
            }

            permissionsResult[ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED -> {
                return true
            }
        }
    }

    return false
}

fun checkFragmentPermissionResult(fragment: Fragment?, permissions: Array<out String>?, grantResults: IntArray?): Int {
    return checkPermissionResult(fragment?.requireActivity(), permissions, grantResults)
}

fun checkPermissionResult(activity: Activity?, permissions: Array<out String>?, grantResults: IntArray?): Int {
    if (activity == null || permissions.isNullOrEmpty() || grantResults == null || grantResults.isEmpty()) {
        return PackageManager.PERMISSION_DENIED
    }

    var result = PackageManager.PERMISSION_GRANTED

    // grantResults must have at least as many entries as permissions, because it is indexed by the
    // permission's position.
    permissions.forEachIndexed { index, permission ->
        if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
            // The first denied permission with no rationale to show ends the loop with
            // Int.MIN_VALUE, overriding everything else. For example, [granted, denied with
            // rationale] gives PERMISSION_DENIED, while a denial without rationale anywhere gives
            // MIN_VALUE.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return Int.MIN_VALUE
            }
            result = PackageManager.PERMISSION_DENIED
        }
    }

    return result
}

fun Activity?.requestActivityPermissions(code: Int, vararg permissions: String?) =
    requestMissingPermissions(null, this, this?.applicationContext, code, *permissions)

fun requestFragmentPermissions(fragment: Fragment?, code: Int, vararg permissions: String?) =
    requestMissingPermissions(fragment, null, fragment?.context, code, *permissions)

/**
 * Returns true only when a request was actually sent. `context` is used just for the
 * has-permission checks, and the fragment wins over the activity when both are present.
 */
private fun requestMissingPermissions(fragment: Fragment?, activity: Activity?, context: Context?,
                                      code: Int, vararg permissions: String?): Boolean {

    if ((fragment == null && activity == null) || permissions.isEmpty()) {
        return false
    }

    val missingPermissions = ArrayList<String>(permissions.size)

    permissions.forEach { permission ->
        if (!hasPermissions(context, permission) && permission != null) {
            missingPermissions.add(permission)
        }
    }

    missingPermissions.trimToSize() // save some memory?

    if (missingPermissions.size > 0) {
        if (fragment != null) {
            fragment.requestPermissions(missingPermissions.toTypedArray(), code)
        } else {
            activity?.requestPermissions(missingPermissions.toTypedArray(), code)
        }
        return true
    }

    return false
}

/** True when there is at least one result and every one is granted. */
fun areAllGranted(permissions: Array<out String>?, grantResults: IntArray?): Boolean =
    permissions != null && grantResults != null && grantResults.isNotEmpty() &&
        grantResults.size == permissions.size && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

/**
 * Single-permission shortcut; it returns the same "request sent" flag.
 */
fun requestPermission(activity: Activity?, code: Int, permission: String) =
    activity.requestActivityPermissions(code, permission)
