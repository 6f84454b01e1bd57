package com.ixvoza.lib.seclibng.analytics.interfaces

/**
 * Named delayed actions; delay is in seconds.
 */
interface AlarmManager {
    fun startAlarm(name: String, delay: Long, replaceCurrent: Boolean, action: suspend () -> Unit)

    fun cancelAlarm(name: String)
}
