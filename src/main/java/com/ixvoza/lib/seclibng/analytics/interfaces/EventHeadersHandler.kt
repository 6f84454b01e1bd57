package com.ixvoza.lib.seclibng.analytics.interfaces

/**
 * The trace headers sent with every flush of events.
 */
interface EventHeadersHandler {
    suspend fun createEventHeaders(): Map<String, String>
}
