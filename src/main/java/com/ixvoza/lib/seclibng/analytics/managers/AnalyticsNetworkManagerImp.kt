/*
 * Sends batches of analytics events over the network. An API service is built once from the
 * injected network manager. Each logEvent call wraps the upload request in a deferred call, which
 * the network manager runs and then reports through the given error and success callbacks.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsNetworkManager
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.analytics.network.AnalyticsApiServices
import com.ixvoza.lib.seclibng.common.interfaces.NetworkManager

class AnalyticsNetworkManagerImp(
    private val networkManager: NetworkManager
) : AnalyticsNetworkManager {

    @VisibleForTesting
    val analyticsApiServices: AnalyticsApiServices = networkManager.createApiService(AnalyticsApiServices::class.java)

    /**
     * Function to initiate the Log Events
     */
    override fun logEvent(
        url: String,
        header: Map<String, String>,
        events: List<Event>,
        onError: (Throwable) -> Unit,
        success: suspend (Unit) -> Unit,
    ) {

        // The request is only captured here, not sent; performNetworkCall decides when it runs and
        // passes its outcome to onError or success.
        val api = LogEventApi {
            analyticsApiServices.logEvents(
                url,
                header,
                events
            )
        }
        networkManager.performNetworkCall<Unit>(api, onError, success)
    }
}
