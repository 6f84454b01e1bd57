/*
 * Room DAO that writes CacheExpiration rows and reads back the whole table.
 */
package it.vodafone.my190.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheExpirationDao {
    /**
     * A row whose primary key already exists is replaced. Room returns the written row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCacheExpiration(cacheExpiration: CacheExpiration): Long

    @Query("SELECT * FROM cache_expiration_table")
    suspend fun getAllCacheExpirationEntries(): List<CacheExpiration>
}
