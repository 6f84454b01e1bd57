/*
 * Forwards cache-expiration reads and writes directly to CacheExpirationDao and logs each result.
 * Both methods suspend, so they must run inside a coroutine.
 */
package it.vodafone.my190.room

import it.vodafone.common.MyVFLog
import javax.inject.Singleton

@Singleton
class GlideRepository constructor(
    private val cacheExpirationDao: CacheExpirationDao,
) {
    suspend fun getAllCacheExpirationEntries(): List<CacheExpiration> {
        val cacheExpirationEntries = cacheExpirationDao.getAllCacheExpirationEntries()
        MyVFLog.log(TAG, " getAllCacheExpirationEntries,size: ${cacheExpirationEntries.size}")
        return cacheExpirationEntries
    }

    suspend fun insertCacheExpiration(cacheExpiration: CacheExpiration) {
        val insert = cacheExpirationDao.insertCacheExpiration(cacheExpiration)
        // The row id from the DAO is only logged and is never returned to the caller.
        MyVFLog.log(TAG, " insertCacheExpiration,insert: $insert")

    }

    companion object {
        private const val TAG = "RoomRepository"
    }
}
