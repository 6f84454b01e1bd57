package com.lorrania.foundation.analytics

/**
 * Listener of analytics events
 */
interface AnalyticsListener {
    /**
     * Callback for tracked screen
     * @param screenTitle String
     * @param data Map<*, *>?
     */
    fun onScreenTracked(screenTitle: String, data: Map<*, *>?)

    /**
     * Callback for tracked event
     * @param eventTitle String
     * @param data Map<*, *>?
     */
    fun onEventTracked(eventTitle: String, data: Map<*, *>?)
}
