/*
 * Room DAO over the crashes table: reads crashString from at most one row, null if empty, and
 * deletes every row.
 */
package com.ixvoza.lib.seclibng.crashreporter.db

import androidx.room.Dao
import androidx.room.Query

import com.ixvoza.lib.seclibng.common.dp.BaseDao
import com.ixvoza.lib.seclibng.crashreporter.models.CrashString

@Dao
interface CrashDao : BaseDao<CrashString> {
    @Query("SELECT crashString FROM crashes LIMIT 1")
    suspend fun getCrash(): String?

    @Query("DELETE FROM crashes")
    suspend fun deleteAll()
}
