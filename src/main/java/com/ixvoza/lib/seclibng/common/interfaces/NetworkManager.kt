/*
 * Contract for running Api calls with error and suspending success callbacks, creating service
 * instances, clearing pending calls and setting retry behaviour.
 */
package com.ixvoza.lib.seclibng.common.interfaces

import com.ixvoza.lib.seclibng.common.network.Api
import com.ixvoza.lib.seclibng.core.model.ApiRetry

interface NetworkManager {
    fun <T> performNetworkCall(
        api: Api<T>,
        error: (throwable: Throwable) -> Unit = {},
        success: suspend (apiResponse: T) -> Unit = {}
    )

    fun clearPendingAPIs()
    fun <T> createApiService(serviceClass: Class<T>): T
    fun setApiRetry(apiRetry: ApiRetry)
}
