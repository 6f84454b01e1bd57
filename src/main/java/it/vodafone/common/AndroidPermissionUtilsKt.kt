/*
 * Top-level permission check that Java callers see under the AndroidPermissionUtilsKt class name.
 */
@file:JvmName("AndroidPermissionUtilsKt")

package it.vodafone.common

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// Returns true when every non-null permission is granted; a null context skips the checks.
@Suppress("TooGenericExceptionCaught", "SwallowedException")
fun hasPermissions(
    context: Context?,
    vararg permissions: String?,
): Boolean {
    return try {
        // An empty vararg or a null context gives true before any check, and a list of only nulls
        // also gives true because all on an empty sequence is true.
        return permissions.isEmpty() ||
            context == null ||
            permissions
                .asSequence()
                .filterNotNull()
                .all { permission ->
                    ContextCompat.checkSelfPermission(
                        context,
                        permission,
                    ) == PackageManager.PERMISSION_GRANTED
                }
    } catch (ex: Throwable) {
        // Any exception thrown while checking, including one from the system call, makes the
        // result false.
        false
    }
}
