package com.ixvoza.lib.seclibng.analytics.models

/**
 * Internal class to help track all the timers
 */
internal data class Timer(val purpose: String, val startTime: Long) {
    /**
     * Divides by 1000, so stamps 1000 and 3500 give a duration of 2.5.
     */
    fun duration(endTime: Long): Double =  ((endTime - startTime) / 1000.toDouble())
}
