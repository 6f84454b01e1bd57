package com.ixvoza.lib.seclibng.core.interfaces

import com.ixvoza.lib.seclibng.core.model.ApiRetry

/**
 * What the core keeps: the server's links and settings, when the settings were last fetched, the
 * retry settings and the user id.
 */
internal interface CoreStorageManager {
    suspend fun getApiRetry(): ApiRetry
    suspend fun getLastSettingCheckTime(): Long
    fun getSettingsUrl(): String?
    suspend fun saveSettings(settings: Map<String, Any>): Boolean
    fun saveUrls(urls: Map<String, String>)
    suspend fun setLastSettingCheckTime(timeInMillis: Long): Boolean
    fun setUserId(userId: String?): String?
}
