package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.analytics.models.Event

/**
 * Checks an event against one stored filtering list (black or white list).
 */
interface FilterListEventsHandler {
    suspend fun validateAgainstFilteringList(event: Event): Boolean
}
