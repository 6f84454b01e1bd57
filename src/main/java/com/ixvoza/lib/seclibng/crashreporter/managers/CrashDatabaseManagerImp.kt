/*
 * Implements CrashDatabaseManager by forwarding each call unchanged to the injected CrashDao, so
 * any DAO exception reaches the caller.
 */
package com.ixvoza.lib.seclibng.crashreporter.managers

import com.ixvoza.lib.seclibng.crashreporter.db.CrashDao
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashDatabaseManager
import com.ixvoza.lib.seclibng.crashreporter.models.CrashString

internal class CrashDatabaseManagerImp(private val crashDao:CrashDao) : CrashDatabaseManager {
    override suspend fun getCrash(): String? {


        // Yields null when the crashes table is empty.
        return crashDao.getCrash()
    }

    override suspend fun deleteAllCrashes() {
        crashDao.deleteAll()
    }

    override suspend fun insertCrash(crashString: CrashString) {
        crashDao.insert(crashString)
    }
}
