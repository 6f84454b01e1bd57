/*
 * Keeps the core layer's persisted state in the shared StorageManager: the retry policy as a JSON
 * string, the last settings-check time, fetched settings, URLs and the user id. Values are
 * converted to and from JSON with the common moshi() instance. Reads fall back to fixed defaults
 * when nothing usable is stored.
 */
package com.ixvoza.lib.seclibng.core.managers

import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager
import com.ixvoza.lib.seclibng.common.managers.PreferencesConstants
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.core.interfaces.CoreStorageManager
import com.ixvoza.lib.seclibng.core.model.ApiRetry
import com.ixvoza.lib.seclibng.core.utils.Defaults

internal class CoreStorageManagerImp(private val storageManager: StorageManager) : CoreStorageManager {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun getApiRetry(): ApiRetry {
        // A stored value that cannot be parsed falls back to the defaults
        val apiRetry = storageManager.getPreference(stringPreferencesKey("network_retry"))
            ?.let {
                try {
                    moshi().adapter<ApiRetry>().fromJson(it)
                } catch (e: Exception) {
                    null
                }
            }
        // The fallback also covers a missing key, and a stored literal null, for which fromJson
        // returns null.
        return apiRetry ?: Defaults.DEFAULT_API_RETRY
    }

    override suspend fun getLastSettingCheckTime(): Long {
        // Returns 0 when no check time has been saved yet.
        return storageManager.getPreference(PreferencesConstants.KEY_START_DATE_FOR_SETTINGS, 0L)
    }

    override fun getSettingsUrl(): String? {
        return storageManager.getUrl("http://a42.ixvoza.com/rels/sec/settings")
    }

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun saveSettings(settings: Map<String, Any>): Boolean {
        var isAllSaved = true
        // Each value is serialized to JSON on its own and stored as a string under its map key. A
        // failed write does not stop the loop, so later entries are still tried, and the result is
        // false if any write failed. An empty map returns true.
        settings.forEach {
            if (!storageManager.setPreference(stringPreferencesKey(it.key), moshi().adapter<Any>().toJson(it.value))) {
                isAllSaved = false
            }
        }
        return isAllSaved
    }

    override fun saveUrls(urls: Map<String, String>) {
        storageManager.saveUrls(urls)
    }

    override suspend fun setLastSettingCheckTime(timeInMillis: Long): Boolean {
        return storageManager.setPreference(PreferencesConstants.KEY_START_DATE_FOR_SETTINGS, timeInMillis)
    }

    override fun setUserId(userId: String?): String? {
        return storageManager.setUserId(userId)
    }
}
