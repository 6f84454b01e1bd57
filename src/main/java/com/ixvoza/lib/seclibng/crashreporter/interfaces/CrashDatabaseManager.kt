/*
 * Declares suspending read, clear and insert operations for stored crash strings.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

import com.ixvoza.lib.seclibng.crashreporter.models.CrashString

interface CrashDatabaseManager {
    suspend fun getCrash(): String?

    suspend fun deleteAllCrashes()

    suspend fun insertCrash(crashString: CrashString)
}
