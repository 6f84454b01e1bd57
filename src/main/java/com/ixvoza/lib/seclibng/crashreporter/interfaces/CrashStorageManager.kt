/*
 * Suspending storage contract for crash reporting: one nullable saved CrashModel, the submit URL,
 * the module whitelist, and the install, session and user ids that CrashModelBuilderImp reads.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel

internal interface CrashStorageManager {
    suspend fun getCrashes(): CrashModel?

    suspend fun insertCrash(crashModel: CrashModel)

    suspend fun deleteAllCrashes()

    suspend fun getSubmitCrashUrl(): String?

    suspend fun getWhitelistedModules(): Set<String>?

    suspend fun setWhitelistedModules(modules: Set<String>?):Boolean

    suspend fun getInstallId(): String

    suspend fun getSessionId(): String

    suspend fun getUserId(): String
}
