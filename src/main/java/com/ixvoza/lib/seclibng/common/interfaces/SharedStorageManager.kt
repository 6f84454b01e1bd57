package com.ixvoza.lib.seclibng.common.interfaces

/**
 * Values shared by every component of the process: the session id.
 */
interface SharedStorageManager {
    suspend fun getSessionId(): String

    suspend fun setSessionId(id: String): Boolean
}
