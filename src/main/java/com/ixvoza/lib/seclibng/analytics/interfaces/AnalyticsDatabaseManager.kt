/*
 * Declares the store of analytics events waiting to be sent: delete all, a batch, those older than
 * a time or the oldest; read a given count; a live count flow; save. Boolean results report
 * success.
 */
package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.Event
import kotlinx.coroutines.flow.Flow

/**
 * The stored analytics events waiting to be flushed.
 */
interface AnalyticsDatabaseManager {
    suspend fun deleteAllEvents(): Boolean
    suspend fun deleteEvents(events: List<Event>): Boolean
    suspend fun deleteEventsBefore(timestamp: Long): Boolean
    suspend fun deleteOldestEvent(): Boolean
    suspend fun getEvents(count: Int): List<Event>
    fun getEventsCount(): Flow<Int>
    suspend fun saveEvent(event: Event): Boolean
}
