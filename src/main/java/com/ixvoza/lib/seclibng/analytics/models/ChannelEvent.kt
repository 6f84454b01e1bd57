/*
 * Wraps either an Event or a NetworkEventDescription in one sealed type, each marked custom or
 * not.
 */
package com.ixvoza.lib.seclibng.analytics.models

sealed class ChannelEvent {
    data class BaseEvent(val event: Event, val isCustom: Boolean = false) : ChannelEvent()
    data class NetworkEvent(
        val eventDescription: NetworkEventDescription,
        val isCustom: Boolean = false,
    ) : ChannelEvent()
}
