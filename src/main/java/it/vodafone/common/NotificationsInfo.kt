/*
 * Wraps a Context and reads, once on first access, whether notifications are enabled for the app.
 */
package it.vodafone.common

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationsInfo(private val context: Context) {

    private val _enabled by lazy {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }


}
