/*
 * Blacklist variant of the shared filter-list handler. It supplies the blacklist read from
 * analytics storage, a default filtering value of false, and a verbose log line tagged Filtering
 * for each pattern it is given.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import org.json.JSONArray

class BlackListEventsHandlerImp(
    private val logger: Logger,
    private val storageManager: AnalyticsStorageManager
) : FilterListEventsHandlerImp() {

    companion object {
        const val TAG = "Filtering"
    }

    override val defaultFilteringValue: Boolean
        get() = false

    override suspend fun getListFromStorage(): JSONArray? {
        return storageManager.getBlacklist()
    }

    override fun logVerbose(pattern: String) {
        logger.logVerbose(TAG, "Blacklisted Condition : $pattern")
    }
}
