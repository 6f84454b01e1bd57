/*
 * Routes analytics storage calls to two collaborators: event rows go to the database manager,
 * while settings, counters and the trace id go to preference storage through the storage manager.
 * Numeric settings are stored as text and parsed on each read, falling back to a fixed default
 * when the value is absent or not an integer. The sent-event counter and its start date use typed
 * int and long keys instead. JSON settings are parsed on every read, and malformed data yields
 * null or an empty result rather than an exception.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsDatabaseManager
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.analytics.models.DynamicPII
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow

import com.ixvoza.lib.seclibng.utilities.NA
import org.json.JSONArray
import org.json.JSONException

class AnalyticsStorageManagerImp(private val storageManager: StorageManager, private val databaseManager: AnalyticsDatabaseManager): AnalyticsStorageManager {
    /**
     * Every setting stored as text is read through a string key built here.
     */
    private fun prefKey(key: String): Preferences.Key<String> {
        return stringPreferencesKey(key)
    }

    override suspend fun deleteAllEvents(): Boolean = databaseManager.deleteAllEvents()

    override suspend fun deleteEvents(events: List<Event>): Boolean = databaseManager.deleteEvents(events)

    override suspend fun deleteEventsBefore(timestamp: Long): Boolean = databaseManager.deleteEventsBefore(timestamp)

    override suspend fun deleteOldestEvent(): Boolean = databaseManager.deleteOldestEvent()

    override suspend fun getSubmitEventUrl(): String? {
        val relKey = "http://a42.ixvoza.com/rels/sec/submit-events"
        return storageManager.getUrl(relKey)
    }

    override suspend fun getEvents(count: Int): List<Event> = databaseManager.getEvents(count)

    override fun getEventsCount(): Flow<Int> = databaseManager.getEventsCount()

    /**
     * A missing session id is returned as NA, never null.
     */
    override suspend fun getSessionId(): String = storageManager.getSessionId() ?: NA

    override suspend fun getUserId(): String = storageManager.getUserId()

    override suspend fun saveEvent(event: Event): Boolean = databaseManager.saveEvent(event)

    /**
     * A stored "500" gives 500, while no value or a value such as "abc" makes toIntOrNull yield
     * null and the result 1000; the getters below follow the same pattern.
     */
    override suspend fun getMaxEventsInDB(): Int = prefKey("max_events_in_database").let {
        storageManager.getPreference(it)?.toIntOrNull() ?: 1000
    }

    override suspend fun getFlushEventCount(): Int = prefKey("flush_event_count").let {
        storageManager.getPreference(it)?.toIntOrNull() ?: 10
    }

    override suspend fun getFlushIntervalSeconds(): Int = prefKey("flush_interval_seconds").let {
        storageManager.getPreference(it)?.toIntOrNull() ?: 30
    }

    override suspend fun getFlushEventChunk(): Int = prefKey("no_events_in_flush").let {
        storageManager.getPreference(it)?.toIntOrNull() ?: 50
    }

    override suspend fun getMaximumEventAgeInDays(): Int = prefKey("no_user_id_event_age").let {
        storageManager.getPreference(it)?.toIntOrNull() ?: 28
    }

    // An unparsable stored value is treated as no whitelist
    override suspend fun getWhileList(): JSONArray? = prefKey("whitelist").let {
        // A missing preference also yields null, because the parse runs only on a non-null value.
        storageManager.getPreference(it)?.let { json ->
            try {
                JSONArray(json)
            } catch (e: JSONException) {
                null
            }
        }
    }

    // An unparsable stored value is treated as an empty blacklist
    override suspend fun getBlacklist(): JSONArray = prefKey("blacklist").let {
        try {
            // Passes "[]" as the fallback value for storage to use when no blacklist is stored.
            JSONArray(storageManager.getPreference(it, "[]"))
        } catch (e: JSONException) {
            JSONArray()
        }
    }

    override suspend fun getMaxEventsPerWeek(): Int = prefKey("max_number_of_events").let {
        storageManager.getPreference(it)?.toIntOrNull() ?: 3000
    }

    override suspend fun getSentEventCount(): Int {
        // Unlike the settings above, this total is stored under an int key, so no parsing is
        // needed; an absent value counts as 0.
        return storageManager.getPreference(intPreferencesKey("NO_OF_EVENTS_SENT")) ?: 0
    }

    override suspend fun increaseSentEventCount(count: Int): Boolean {
        // Adds count to the stored total and writes the sum back, returning the storage result;
        // for example, a stored 40 plus a count of 10 stores 50.
        return getSentEventCount().plus(count).let { number ->
            storageManager.setPreference(intPreferencesKey("NO_OF_EVENTS_SENT"), number)
        }
    }

    override suspend fun getMaxEventsSentDate(): Long {
        // Read as epoch milliseconds under a long key; 0 means no start date has been stored.
        return storageManager.getPreference(longPreferencesKey("MAX_NO_OF_EVENTS_SENT_START_DATE")) ?: 0L
    }

    override suspend fun setMaxEventsSentDate(timeInMillis: Long): Boolean {
        return storageManager.setPreference(longPreferencesKey("MAX_NO_OF_EVENTS_SENT_START_DATE"), timeInMillis)
    }

    /**
     * runBlocking waits for the suspend read on the calling thread, so this non-suspend getter
     * works outside a coroutine; the second argument is the value used when no trace id is stored.
     */
    override fun getTraceId(): String = runBlocking {
        storageManager.getPreference(stringPreferencesKey("trace_id"), "vf-trace-transaction-id")
    }

    override fun setTraceId(traceId: String) {
        // Waits on the calling thread until the write completes.
        runBlocking {
            storageManager.setPreference(stringPreferencesKey("trace_id"), traceId)
        }
    }
    /**
     * The reified adapter<T>() extension from Moshi relies on an API that is marked experimental
     * in the standard library, which is why this opt-in is needed.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun getDynamicPII(): DynamicPII? {
        return prefKey("dynamicPII").let {
            storageManager.getPreference(it)?.let { jsonString ->
                try {
                    // Any exception thrown while parsing is caught and gives null, and fromJson
                    // itself returns null for a JSON null literal.
                    moshi(null).adapter<DynamicPII>().fromJson(jsonString)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
