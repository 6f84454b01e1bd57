package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.Event

/**
 *  Interface for interacting with the network to log analytics events.
 */
interface AnalyticsNetworkManager {
    /**
     * Logs a list of analytics events by making a network request.
     *
     * @param events The list of analytics events to be logged.
     * @param onError The failure callback of network request.
     * @param success The success callback of network request.
     *
     */
    fun logEvent(
        url: String,
        header: Map<String, String>,
        events: List<Event>,
        onError: (Throwable) -> Unit = {},
        success: suspend (Unit) -> Unit = {},
    )
}
