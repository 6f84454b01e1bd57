/*
 * Room data-access methods for bugreportrecord rows, which are report strings keyed by time, to
 * observe, count, batch-read, insert and delete them.
 */
package com.ixvoza.lib.seclibng.customerchannel.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BugReportDao {

    @Query("SELECT bugreport FROM bugreportrecord")
    fun getBugReports(): Flow<MutableList<String>>

    @Query("SELECT count(time) FROM bugreportrecord")
    fun getBugReportsCount(): Flow<Int>

    /**
     * There is no ORDER BY, so the rows returned follow SQLite's scan order.
     */
    @Query("SELECT bugreport FROM bugreportrecord LIMIT :count")
    suspend fun getOldestBugReports(count: Int): List<String>

    @Insert
    suspend fun insertBugReport(bugReport: BugReportRecord): Long

    @Delete
    suspend fun deleteBugReport(bugReport: BugReportRecord)

    @Query("DELETE from bugreportrecord")
    suspend fun deleteAll()

    /**
     * time is the primary key, so at most one row, the one with the smallest time, is removed; an
     * empty table is left unchanged.
     */
    @Query("DELETE FROM bugreportrecord WHERE time = (SELECT MIN(time) FROM bugreportrecord)")
    suspend fun deleteOldestBugReport()
}
