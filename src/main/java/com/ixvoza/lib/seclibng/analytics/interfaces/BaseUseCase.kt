/*
 * Lets subclasses push events into the flow they are given, from non-suspending code, via tryEmit.
 */
package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import kotlinx.coroutines.flow.MutableSharedFlow

open class BaseUseCase(
    private val eventChannel: MutableSharedFlow<ChannelEvent>
) {
    fun sendEvent(event: ChannelEvent) {
        eventChannel.tryEmit(event)
    }
}
