/*
 * Turns a custom event request into a channel event and hands it to the base use case's sendEvent.
 * The event also records whether any page information was supplied.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.enums.EventType
import com.ixvoza.lib.seclibng.analytics.interfaces.BaseUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.CustomEventUseCase
import com.ixvoza.lib.seclibng.analytics.models.ChannelEvent
import com.ixvoza.lib.seclibng.analytics.models.Event
import kotlinx.coroutines.flow.MutableSharedFlow

class CustomEventUseCaseImp(eventChannel: MutableSharedFlow<ChannelEvent>) : BaseUseCase(eventChannel), CustomEventUseCase {

    override fun logCustomEvent(
        eventType: EventType,
        eventElement: String,
        eventDescription: String,
        pageName: String?,
        subPageName: String?,
        customFields: Map<String, String>?,
    ) {
        // Page tracking is on when either name is present. For example, pageName Home with no
        // subPageName gives true and a sub page of NA, while both null give false with NA for
        // each.
        var isPageTracking = false

        if (pageName != null || subPageName != null) {
            isPageTracking = true
        }

        sendEvent(
            ChannelEvent.BaseEvent(

                Event.customEvent(
                    eventType,
                    eventElement,
                    eventDescription,
                    pageName ?: "NA",
                    subPageName ?: "NA",
                    customFields,
                ),
                isPageTracking,
            ),
        )
    }
}
