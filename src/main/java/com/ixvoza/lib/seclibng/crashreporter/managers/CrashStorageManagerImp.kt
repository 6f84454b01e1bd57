/*
 * Stores crash reports by turning a CrashModel into JSON with Moshi and handing the string to
 * CrashDatabaseManager, and reads one back by parsing the stored JSON. Identity values, the
 * submit-crash URL and a set of whitelisted module names are passed through to StorageManager. The
 * whitelist is kept as a string-set preference under one fixed key.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.crashreporter.managers

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashDatabaseManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashStorageManager
import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel
import com.ixvoza.lib.seclibng.crashreporter.models.CrashString
import com.ixvoza.lib.seclibng.utilities.NA

internal class CrashStorageManagerImp(
    private val storageManager: StorageManager,
    private val crashDatabaseManager: CrashDatabaseManager,
) : CrashStorageManager {

    /**
     * One key is shared by the setter and getter, so both read and write the same preference
     * entry.
     */
    private val whitelistedModulesKey = stringSetPreferencesKey("WHITELISTED_MODULES")

    override suspend fun insertCrash(crashModel: CrashModel) {
        with(moshi().adapter<CrashModel>().toJson(crashModel)) {
            crashDatabaseManager.insertCrash(CrashString(crash = this))
        }
    }

    override suspend fun deleteAllCrashes() {
        crashDatabaseManager.deleteAllCrashes()
    }

    /**
     * Returns null both when no crash is stored and when the stored JSON fails to parse; any parse
     * exception is swallowed here.
     */
    override suspend fun getCrashes(): CrashModel? {
        return crashDatabaseManager.getCrash()?.let {
            try {
                moshi().adapter<CrashModel>().fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Falls back to NA when the storage manager has no session id.
     */
    override suspend fun getSessionId(): String = storageManager.getSessionId() ?: NA
    override suspend fun getInstallId(): String = storageManager.getInstallId()
    override suspend fun getUserId(): String = storageManager.getUserId()
    /**
     * May return null, as the storage manager's result is passed through unchanged.
     */
    override suspend fun getSubmitCrashUrl(): String? =
        storageManager.getUrl("http://a42.ixvoza.com/rels/sec/submit-crash")
    /**
     * Null removes the preference, so getWhitelistedModules then returns null; an empty set is
     * stored as empty, which is a different state.
     */
    override suspend fun setWhitelistedModules(modules: Set<String>?): Boolean {
        return if (modules == null) {
            storageManager.deletePreference(whitelistedModulesKey)
        } else {
            storageManager.setPreference(whitelistedModulesKey, modules)
        }
    }

    override suspend fun getWhitelistedModules(): Set<String>? {
        return storageManager.getPreference(whitelistedModulesKey)
    }
}
