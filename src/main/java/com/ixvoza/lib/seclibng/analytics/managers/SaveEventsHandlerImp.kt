/*
 * Turns a channel event into a stored analytics event. Network events that are not custom are
 * dropped unless monitoring is on. Other events are copied and checked by the filtering handler.
 * Kept events get network, page, session and user details, are masked with the stored dynamic PII
 * settings (or the defaults), and then saved after the store has been trimmed.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.analytics.managers

import androidx.annotation.VisibleForTesting
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.interfaces.AnalyticsStorageManager
import com.ixvoza.lib.seclibng.analytics.interfaces.FilteringEventsHandler
import com.ixvoza.lib.seclibng.analytics.interfaces.SaveEventsHandler
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.DynamicPII
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.interfaces.NetworkTypeHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleGetter
import kotlinx.coroutines.flow.first

internal class SaveEventsHandlerImp(
    private val logger: Logger,
    private val filteringEventsHandler: FilteringEventsHandler,
    private val networkTypeHandler: NetworkTypeHandler,
    private val activityManager: LifeCycleGetter,
    private val storageManager: AnalyticsStorageManager,
) : SaveEventsHandler {

    /**
     * When false, saveEvent drops network events not marked custom, while base events and custom
     * network events still go through.
     */
    override var networkMonitoredStatus: Boolean = false

    private fun logVerbose(message: String) {
        logger.logVerbose(TAG, message)
    }

    @VisibleForTesting
    suspend fun checkIfMaxEventsReached() {
        // Only the first value emitted by the count flow is read.
        val currentCount = storageManager.getEventsCount().first()

        if (currentCount < storageManager.getMaxEventsInDB()) {
            return
        }

        // Once the count reaches the maximum (for example 500 of 500), the oldest event is deleted
        // before the new one is inserted.
        storageManager.deleteOldestEvent()
    }

    override suspend fun saveEvent(channelEvent: ChannelEvent?) {
        val isCustomTypeEvent =
            (channelEvent is ChannelEvent.BaseEvent && channelEvent.isCustom)
        val isNetworkEvent = (channelEvent is ChannelEvent.NetworkEvent)
        val isCustomNetworkEvent =
            (isNetworkEvent && (channelEvent as ChannelEvent.NetworkEvent).isCustom)

        if (isNetworkEvent && !isCustomNetworkEvent && !networkMonitoredStatus) {
            return
        }

        val dynamicPiiConfiguration = storageManager.getDynamicPII() ?: DynamicPII.default()

        // A null channel event or any other subtype yields null, which ends the save.
        val event = when (channelEvent) {
            is ChannelEvent.NetworkEvent -> {
                // The trace id and masking are applied to the copy, and that copy is what gets
                // wrapped and saved.
                val copyEvent = channelEvent.eventDescription.copy()
                // The stored trace id names the request header to read, and a missing header gives
                // "NA".
                val requestTraceValue: String = channelEvent.eventDescription
                    .requestHeaders[storageManager.getTraceId()] as String? ?: "NA"
                copyEvent.traceId = requestTraceValue
                // Network descriptions are masked here, so the later general masking step skips
                // network events.
                copyEvent.mask(dynamicPiiConfiguration)
                Event.networkEvent(copyEvent)
            }

            is ChannelEvent.BaseEvent -> {
                channelEvent.event.copy()
            }

            else -> null
        } ?: return

        // The filter sees the event before network, page, session and user fields are set.
        if (!filteringEventsHandler.shouldBeSaved(event)) {
            return
        }

        event.networkType = networkTypeHandler.getNetworkType()
        event.netBand = networkTypeHandler.getMobileNetworkBand()

        // Custom events keep their own orientation and page details
        if (!isCustomTypeEvent) {
            event.deviceOrientation = activityManager.getDeviceOrientation()

            // Page and subpage names are filled in only when the event has no activity details,
            // with "NA" for an unknown activity or fragment.
            if (!event.hasActivityDetails) {
                event.pageName = (activityManager.getCurrentActivityName() ?: "NA")
                event.subpageName = (activityManager.getCurrentFragmentName() ?: "NA")
            }
        }

        event.sessionId = storageManager.getSessionId()

        if (!isNetworkEvent) {
            event.mask(dynamicPiiConfiguration)
        }

        // The user id is set after masking, so masking never alters it.
        event.userId = storageManager.getUserId()

        logVerbose(moshi(null).adapter<Event>().toJson(event))

        checkIfMaxEventsReached()

        storageManager.saveEvent(event)

        logVerbose("Events saved")
    }

    companion object {
        private const val TAG = "SaveEventsHandlerImp"
    }
}
