/*
 * Connects the core layer to the shared NetworkManager. A CoreApiServices instance is created from
 * it once, at construction. Each request is wrapped in a HomeDocApi or SettingsMapApi and passed
 * to performNetworkCall with the caller's error and suspend success callbacks. Retry policy and
 * cancellation are passed through unchanged.
 */
package com.ixvoza.lib.seclibng.core.managers

import com.ixvoza.lib.seclibng.common.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.common.network.HomeDocApi
import com.ixvoza.lib.seclibng.common.network.SettingsMapApi
import com.ixvoza.lib.seclibng.core.interfaces.CoreNetworkManager
import com.ixvoza.lib.seclibng.core.model.ApiRetry
import com.ixvoza.lib.seclibng.core.network.CoreApiServices
import kotlin.Pair

internal class CoreNetworkManagerImp(private val networkManager: NetworkManager) : CoreNetworkManager {

    private val coreApiServices: CoreApiServices = networkManager.createApiService(CoreApiServices::class.java)

    override fun cancelPendingApis() {
        networkManager.clearPendingAPIs()
    }

    override fun getHomeDoc(error: (Throwable) -> Unit,
                            success: suspend (result: List<Pair<String, String>>) -> Unit) {
        networkManager.performNetworkCall(HomeDocApi(coreApiServices::homeDocApi), error, success)
    }

    override fun getSettings(
        settingsUrl: String,
        error: (Throwable) -> Unit,
        success: suspend (result: Map<String, Any>) -> Unit
    ) {
        // The lambda captures settingsUrl, so the request is only built when the network manager
        // invokes it, not when getSettings is called.
        networkManager.performNetworkCall(
            SettingsMapApi(api = { coreApiServices.getSettings(settingsUrl) }),
            error = error, success = success
        )
    }

    override fun setApiRetry(apiRetry: ApiRetry) {
        networkManager.setApiRetry(apiRetry)
    }
}
