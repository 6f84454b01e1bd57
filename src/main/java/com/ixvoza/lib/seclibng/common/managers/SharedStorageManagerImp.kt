/*
 * Holds the session id in memory only: a UUID generated at first use and replaced by setSessionId,
 * which always returns true.
 */
package com.ixvoza.lib.seclibng.common.managers

import com.ixvoza.lib.seclibng.common.interfaces.SharedStorageManager
import com.ixvoza.lib.seclibng.utilities.helpers.UUIDHelper

internal object SharedStorageManagerImp: SharedStorageManager{
    private var sessionId = UUIDHelper.generateUUID()
    override suspend fun getSessionId(): String {
        return sessionId
    }

    override suspend fun setSessionId(id: String): Boolean {
       this.sessionId = id
        return true
    }

}
