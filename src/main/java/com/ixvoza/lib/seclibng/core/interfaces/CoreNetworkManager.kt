package com.ixvoza.lib.seclibng.core.interfaces

import com.ixvoza.lib.seclibng.core.model.ApiRetry

/**
 * Callbacks default to no-ops, so callers may omit either. Success callbacks are suspend functions
 * while error callbacks are not, so only success handling can suspend.
 */
interface CoreNetworkManager {
    fun setApiRetry(apiRetry: ApiRetry)

    /**
     * cancel all the running APIs under any scope
     */
    fun cancelPendingApis()

    /**
     * This method will return homeDocs of MSO application
     * @param error if error fetching, return error
     * @param success if success fetching, return list of homeDocs of MSO
     */
    fun getHomeDoc(
        error: (throwable: Throwable) -> Unit = {},
        success: (suspend (List<Pair<String, String>>) -> Unit) = {}
    )

    /**
     * This method will return core settings of MSO application
     * @param settingsUrl settings Url
     * @param error if error fetching, return error
     * @param success if success fetching, return settings of MSO
     */
    fun getSettings(
        settingsUrl: String,
        error: (throwable: Throwable) -> Unit = {},
        success: (suspend (Map<String, Any>) -> Unit) = {}
    )
}
