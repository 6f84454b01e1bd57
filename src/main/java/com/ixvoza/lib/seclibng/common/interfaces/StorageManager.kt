package com.ixvoza.lib.seclibng.common.interfaces

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * What a component keeps: ids of the install, session and user, the session count, the server's
 * links and its preferences.
 */
interface StorageManager {
    suspend fun getInstallId(): String
    suspend fun getSessionId(): String?
    suspend fun getSessionCount(): Int
    fun getSessionCountFlow(): Flow<Int>
    suspend fun incrementSessionCount(): Boolean
    suspend fun disableSessionsCount()

    /** Replaces the links of the home document (relation to URL). */
    fun saveUrls(links: Map<String, String>)
    fun getUrl(key: String): String?

    /** Stores the hash of a valid user id and returns it; null when the id is not valid. */
    fun setUserId(userId: String?): String?
    fun getUserId(): String

    suspend fun <T> deletePreference(key: Preferences.Key<T>): Boolean
    suspend fun <T> getPreference(key: Preferences.Key<T>): T?
    fun <T> getPreferenceFlow(key: Preferences.Key<T>): Flow<T?>
    suspend fun <T> getPreference(key: Preferences.Key<T>, defaultValue: T): T
    fun <T> getPreferenceFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T>
    suspend fun <T> setPreference(key: Preferences.Key<T>, data: T): Boolean
}
