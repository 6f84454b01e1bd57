/*
 * Serializes a string-to-string component map to JSON with Moshi and publishes the JSON as a
 * components event on the shared flow.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.analytics.managers

import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.interfaces.BaseUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.LogComponentsUseCase
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.Event
import com.ixvoza.lib.seclibng.common.moshi
import kotlinx.coroutines.flow.MutableSharedFlow

class LogComponentsUseCaseImp(
    eventChannel: MutableSharedFlow<ChannelEvent>
) : BaseUseCase(eventChannel), LogComponentsUseCase {

    /**
     * Any Exception from building the adapter, serializing or sending yields false instead of
     * propagating, and true is returned only after sendEvent returns.
     */
    override fun logComponents(components: Map<String, String>): Boolean = try {
        val moshi = moshi(null)
        val data = moshi.adapter<Map<String, String>>().toJson(components)
        sendEvent(ChannelEvent.BaseEvent(Event.componentsEvent(data)))
        true
    } catch (exception: Exception) {
        false
    }
}
