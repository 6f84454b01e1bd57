package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.DynamicPII
import org.json.JSONArray

/**
 * Interface defining methods for an analytics configuration manager, providing access to various configuration settings and data.
 */
interface AnalyticsStorageManager : AnalyticsDatabaseManager {

    /**
     * Gets the maximum age of events in days.
     *
     * @return The maximum event age in days.
     */
    suspend fun getMaximumEventAgeInDays(): Int

    /**
     * Gets the blacklist JSON array.
     *
     * @return The blacklist JSON array.
     */
    suspend fun getBlacklist(): JSONArray

    /**
     * Gets the whitelist JSON array.
     *
     * @return The whitelist JSON array.
     */
    suspend fun getWhileList(): JSONArray?

    /**
     * Gets the submit event URL.
     *
     * @return The submit event URL.
     */
    suspend fun getSubmitEventUrl(): String?

    /**
     * Gets the trace ID.
     *
     * @return The trace ID.
     */
    fun getTraceId(): String

    fun setTraceId(traceId: String)

    /**
     * Gets the session ID.
     *
     * @return The session ID.
     */
    suspend fun getSessionId(): String

    /**
     * Gets the user ID.
     *
     * @return The user ID.
     */
    suspend fun getUserId(): String

    /**
     * Gets the dynamic PII data.
     *
     * @return The dynamic PII data.
     */
    suspend fun getDynamicPII(): DynamicPII?

    /**
     * Gets the maximum number of events allowed per week.
     *
     * @return The maximum number of events per week.
     */
    suspend fun getMaxEventsPerWeek(): Int

    /**
     * Gets the maximum number of events allowed in the database.
     *
     * @return The maximum number of events in the database.
     */
    suspend fun getMaxEventsInDB(): Int

    /**
     * Gets the flush interval in seconds.
     *
     * @return The flush interval in seconds.
     */
    suspend fun getFlushIntervalSeconds(): Int

    /**
     * Gets the number of events that trigger a flush.
     *
     * @return The flush event count.
     */
    suspend fun getFlushEventCount(): Int

    /**
     * Gets the chunk size for event flush operations.
     *
     * @return The chunk size for event flush.
     */
    suspend fun getFlushEventChunk(): Int

    /**
     * Returns a Long to match the millisecond value passed to setMaxEventsSentDate.
     */
    suspend fun getMaxEventsSentDate(): Long

    /**
     * Read together with getMaxEventsSentDate, which marks the point this count relates to.
     */
    suspend fun getSentEventCount(): Int

    /**
     * Takes the date in milliseconds. The meaning of the Boolean result is left to the
     * implementation.
     */
    suspend fun setMaxEventsSentDate(timeInMillis: Long): Boolean

    /**
     * Takes a batch size as count, so a caller can record a whole sent chunk in one call rather
     * than once per event.
     */
    suspend fun increaseSentEventCount(count: Int): Boolean
}
