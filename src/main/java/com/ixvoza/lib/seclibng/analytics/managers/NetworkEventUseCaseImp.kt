/*
 * Tracks custom network requests from start to finish and publishes each completed one as a custom
 * network event. startNetworkEvent stores a pending description under the caller's id, and
 * logNetworkEvent later fills in the timing and response fields, sends the description and removes
 * it, so both calls must use the same id, in that order.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.analytics.interfaces.BaseUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.NetworkEventUseCase
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import kotlinx.coroutines.flow.MutableSharedFlow

class NetworkEventUseCaseImp(
    eventChannel: MutableSharedFlow<ChannelEvent>,
    private val storageManager: AnalyticsStorageManager
) : BaseUseCase(eventChannel), NetworkEventUseCase {

    @VisibleForTesting
    val customNetworkEvents: MutableMap<Int, NetworkEventDescription> = mutableMapOf()

    override fun logNetworkEvent(
        id: Int,
        statusCode: Int,
        responseContentType: String?,
        responseMessage: String?,
        error: String?
    ) {
        val endTime = TimeHelper.now()
        // An id with no pending entry, whether never started or already logged, is ignored and
        // nothing is sent.
        customNetworkEvents[id]?.let { description ->
            description.run {
                // Elapsed time is endTime minus the stored startTime, for example 1250 - 1000
                // gives 250.
                tookMs = endTime - startTime
                this.error = error
                responseCode = statusCode
                this.responseContentType = responseContentType
                this.responseMessage = responseMessage
            }
            sendEvent(
                ChannelEvent.NetworkEvent(
                    description,
                    isCustom = true
                )
            )
            customNetworkEvents.remove(id)
        }
    }

    override fun startNetworkEvent(
        id: Int,
        url: String,
        httpType: String,
        requestHeaders: Map<String, String>
    ) {
        // Starting again with an id that is still pending replaces the earlier entry.
        customNetworkEvents.put(
            key = id,
            value =
            NetworkEventDescription(
                requestDate = DateHelper.dateString,
                traceId = requestHeaders[storageManager.getTraceId()] ?: "NA",
                requestHeaders = requestHeaders.toMutableMap(),
                httpType = httpType,
                url = url
            )
        )
    }
}
