package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger

/**
 * What the network aspects use: the event channel and the log.
 */
interface AspectUseCase : Logger {
    fun sendEvent(event: ChannelEvent)
}
