package com.ixvoza.lib.seclibng.analytics.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.ixvoza.lib.seclibng.analytics.models.Record
import com.ixvoza.lib.seclibng.common.dp.BaseDao
import kotlinx.coroutines.flow.Flow

/**
 * DAO (Data Access Object) interface for performing operations on the event database.
 */
@Dao
internal interface RecordDao : BaseDao<Record> {

    /**
     * Retrieves the oldest events from the database.
     *
     * @param count The number of events to retrieve.
     * @return A list of the oldest events.
     */
    @Query("SELECT * FROM Record ORDER BY date ASC LIMIT :count")
    suspend fun getOldestEvents(count: Int): List<Record>

    /**
     * Deletes events from the database.
     *
     * @param events The list of events to delete.
     */
    @Delete
    suspend fun deleteEvents(events: List<Record>)

    /**
     * Deletes the oldest event from the database.
     */
    @Query(
        "DELETE FROM Record " +
        "WHERE id = (" +
            "SELECT id " +
            "FROM Record " +
            "ORDER BY date " +
            "ASC LIMIT 1" +
        ")"
    )
    /**
     * Removes at most one row, because the subquery picks a single id by ascending date. On an
     * empty table the subquery yields NULL and nothing is deleted. When several rows share the
     * oldest date, the query does not fix which one goes.
     */
    suspend fun deleteOldestEvent()

    /**
     * Get the total count of events in the database.
     *
     * @return A Flow representing the count of events.
     */
    @Query("SELECT COUNT(*) FROM Record")
    fun getEventsCount(): Flow<Int>

    /**
     * Deletes events older than a certain timestamp.
     *
     * @param timestamp The timestamp representing the cutoff date for old events.
     */
    @Query("DELETE FROM Record WHERE date < :timestamp")
    suspend fun deleteEventsBefore(timestamp: Long)

    /**
     * Deletes all records from the database table.
     */
    @Query("DELETE FROM Record")
    suspend fun deleteAll()
}
