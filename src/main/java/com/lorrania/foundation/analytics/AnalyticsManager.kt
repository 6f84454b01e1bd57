package com.lorrania.foundation.analytics

/**
 * Manager for analytics
 * Propagates events and screen view to all registered listeners
 */
object AnalyticsManager {

    /**
     * Registered listeners
     * @see AnalyticsListener
     */
    private val listeners = mutableListOf<AnalyticsListener>()

    /**
     * Add a listener
     * @param listener AnalyticsListener
     * @see AnalyticsListener
     */
    fun addListener(listener: AnalyticsListener) {
        // Duplicates are detected with equals, so registering the same listener twice still
        // delivers each event once.
        if(!listeners.contains(listener)){
            listeners.add(listener)
        }
    }

    /**
     * Propagates to listeners when an event is tracked
     * @param eventTitle String
     * @param data Map<*, *>?
     */
    fun trackEvent(eventTitle: String, data: Map<*, *>?) {
        // Listeners run in registration order; an exception from one stops delivery to the
        // listeners after it.
        listeners.forEach {
            it.onEventTracked(eventTitle, data)
        }
    }

    /**
     * Propagates to listeners when a screen is tracked
     * @param screenTitle String
     * @param data Map<*, *>?
     */
    fun trackScreen(screenTitle: String, data: Map<*, *>?) {
        listeners.forEach {
            it.onScreenTracked(screenTitle, data)
        }
    }
}
