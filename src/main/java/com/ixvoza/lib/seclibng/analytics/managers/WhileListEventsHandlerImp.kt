/*
 * Supplies the list filter with the stored while list and a default filtering value of true, and
 * prefixes its verbose logs with a white-list label under the "Filtering" tag.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import org.json.JSONArray

internal class WhileListEventsHandlerImp(
    private val logger: Logger,
    private val storageManager: AnalyticsStorageManager,
) : FilterListEventsHandlerImp() {

    companion object {
        const val TAG = "Filtering"
    }

    override val defaultFilteringValue: Boolean = true

    override suspend fun getListFromStorage(): JSONArray? {
        // A null list from storage is returned unchanged to the base class.
        return storageManager.getWhileList()
    }

    override fun logVerbose(message: String) {
        logger.logVerbose(TAG, "WhiteListed Condition : $message")
    }
}
