/*
 * A function object that reports whether the user allows notifications for this app, checked fresh
 * on each call.
 */
package com.lorrania.mva10.framework.settings.ui.permissions.checkers

import android.content.Context

import androidx.core.app.NotificationManagerCompat

internal class NotificationPermissionChecker(private val context: Context) : () -> Boolean {
    override operator fun invoke(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
