/*
 * A function object that reports whether one permission is currently granted to the app. Any
 * result other than PERMISSION_GRANTED gives false.
 */
package com.lorrania.mva10.framework.settings.ui.permissions.checkers

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

internal class PermissionChecker(private val context: Context, private val permission: String) : () -> Boolean {
    override operator fun invoke(): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
