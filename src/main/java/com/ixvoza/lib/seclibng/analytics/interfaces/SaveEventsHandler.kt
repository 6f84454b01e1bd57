package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent

/**
 * Completes, filters and stores the events that come through the event channel.
 */
interface SaveEventsHandler {
    /** Whether plain network events are kept. */
    var networkMonitoredStatus: Boolean

    suspend fun saveEvent(channelEvent: ChannelEvent?)
}
