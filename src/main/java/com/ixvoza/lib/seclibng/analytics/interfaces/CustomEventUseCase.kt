package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.enums.EventType

/**
 * Logs an event the host app describes itself.
 */
interface CustomEventUseCase {
    fun logCustomEvent(
        eventType: EventType,
        eventElement: String,
        eventDescription: String,
        pageName: String?,
        subPageName: String?,
        customFields: Map<String, String>?,
    )
}
