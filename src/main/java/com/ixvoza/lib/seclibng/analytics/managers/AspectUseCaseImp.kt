package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.AspectUseCase
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Process-wide holder that forwards events to a shared flow and log calls to a logger. Both are
 * assigned from outside, and until then every call is silently dropped.
 */
object AspectUseCaseImp : AspectUseCase {
    var aspectEventChannel: MutableSharedFlow<ChannelEvent>? = null
    var logger: Logger? = null

    override fun sendEvent(event: ChannelEvent) {
        // tryEmit never suspends, so an event the flow cannot take is lost.
        aspectEventChannel?.tryEmit(event)
    }

    override fun logVerbose(tag: String, message: String) {
        logger?.logVerbose(tag, message)
    }

    override fun logException(tag: String, message: String) {
        logger?.logException(tag, message)
    }
}
