/*
 * Keeps the library's per-install and per-user state: an install id and a session counter in the
 * preferences store, plus link URLs and a hashed user id held in memory. Session ids come from the
 * shared storage manager, and every typed preference read, write and delete is forwarded to the
 * preferences manager. The session counter reads as 0 when unset, grows through
 * incrementSessionCount, and stops changing once disableSessionsCount stores -1.
 */
package com.ixvoza.lib.seclibng.common.managers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.ixvoza.lib.seclibng.common.interfaces.PreferencesManager
import com.ixvoza.lib.seclibng.common.interfaces.SharedStorageManager
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager
import com.ixvoza.lib.seclibng.utilities.hashString
import com.ixvoza.lib.seclibng.utilities.validateUserId

import java.util.UUID

import kotlinx.coroutines.flow.Flow

internal class StorageManagerImp(private val sharedStorageManager: SharedStorageManager, private val preferencesManager: PreferencesManager) :
    StorageManager {

    /**
     * Starts as "NA"; setUserId may set it to null, which getUserId reports as "NA" again.
     */
    private var userId: String? = "NA"
    private val installIdKey = "KEY_INSTALL_ID"
    private val sessionCountKey = "KEY_SESSION_COUNT"
    /**
     * Held only in memory, so no link resolves until saveUrls has run on this instance.
     */
    private val linksUrls: MutableMap<String, String> = mutableMapOf()

    override suspend fun getInstallId(): String {
        // A new random UUID is built on every call and handed to getDataOrSet as the value to set
        // under KEY_INSTALL_ID.
        return preferencesManager.getDataOrSet(stringPreferencesKey(installIdKey), UUID.randomUUID().toString())
    }

    override suspend fun getSessionId(): String? {
        return sharedStorageManager.getSessionId()
    }

    override suspend fun getSessionCount(): Int {
        return getPreference(intPreferencesKey(sessionCountKey), 0)
    }

    override fun getSessionCountFlow(): Flow<Int> {
        return getPreferenceFlow(intPreferencesKey(sessionCountKey), 0)
    }

    override suspend fun incrementSessionCount(): Boolean {
        val count = getSessionCount()
        // -1 marks the session count as disabled
        if (count == -1) return false

        // For example, a stored 3 becomes 4, and the result is whatever setPreference reports.
        return setPreference(intPreferencesKey(sessionCountKey), count + 1)
    }

    override suspend fun disableSessionsCount() {
        setPreference(intPreferencesKey(sessionCountKey), -1)
    }

    /**
     * replace the stored urls
     * @param   links map
     */
    override fun saveUrls(links: Map<String, String>) {
        // Clearing first means keys absent from the new map no longer resolve.
        linksUrls.clear()
        linksUrls.putAll(links)
    }

    /**
     * retrieve a stored url
     * @param key is the key of the url to be retrieved
     * @return a url
     */
    override fun getUrl(key: String): String? {
        return linksUrls[key]
    }

    override fun setUserId(userId: String?): String? {
        // Cleared up front so that a null or invalid id leaves no earlier id behind.
        this.userId = null
        userId ?: return null

        if (validateUserId(userId.trim())) {
            // Validation uses the trimmed id, but the hash is taken of the id exactly as passed.
            this.userId = userId.hashString()
        }
        return this.userId
    }

    override fun getUserId(): String {
        return userId ?: "NA"
    }

    override suspend fun <T> deletePreference(key: Preferences.Key<T>): Boolean {
        return preferencesManager.deleteKey(key)
    }

    override suspend fun <T> getPreference(key: Preferences.Key<T>): T? {
        return preferencesManager.getData(key)
    }

    override fun <T> getPreferenceFlow(key: Preferences.Key<T>): Flow<T?> {
        return preferencesManager.getDataFlow(key)
    }

    override suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T {
        return preferencesManager.getData(key, defaultValue)
    }

    override fun <T> getPreferenceFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return preferencesManager.getDataFlow(key, defaultValue)
    }

    override suspend fun <T> setPreference(key: Preferences.Key<T>, data: T): Boolean {
        return preferencesManager.setData(key, data)
    }
}
