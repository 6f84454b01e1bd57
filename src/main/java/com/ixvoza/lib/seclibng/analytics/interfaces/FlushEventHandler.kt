package com.ixvoza.lib.seclibng.analytics.interfaces

/**
 * Sends up to flushCount stored events to the server and deletes them once sent.
 */
interface FlushEventHandler {
    suspend fun flushEvents(
        flushCount: Int,
        cancelFlush: () -> Unit,
        scheduleFlush: (Boolean) -> Unit,
    )
}
