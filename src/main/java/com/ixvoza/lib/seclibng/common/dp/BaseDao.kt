/*
 * Room DAO contract giving any entity type suspend insert, update and delete; insert returns the
 * new row id.
 */
package com.ixvoza.lib.seclibng.common.dp

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<T> {

    @Insert
    suspend fun insert(entity: T): Long

    @Update
    suspend fun update(entity: T)

    @Delete
    suspend fun delete(entity: T)
}
