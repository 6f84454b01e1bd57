package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.Event

/**
 * Decides from the filtering lists whether an event is stored.
 */
interface FilteringEventsHandler {
    suspend fun shouldBeSaved(event: Event): Boolean
}
