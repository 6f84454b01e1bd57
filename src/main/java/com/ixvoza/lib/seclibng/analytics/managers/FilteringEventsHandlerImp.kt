package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.FilterListEventsHandler
import com.ixvoza.lib.seclibng.analytics.interfaces.FilteringEventsHandler
import com.ixvoza.lib.seclibng.analytics.models.Event

/**
 * Implementation of the FilteringEventsHandler.
 * This class decides if a given event should be saved based on the interactions
 * with the white list and black list events handlers.
 */
class FilteringEventsHandlerImp(
    private val blackListEventsHandler: FilterListEventsHandler,
    private val whiteListEventsHandler: FilterListEventsHandler,
) : FilteringEventsHandler {

    /**
     * Validates an event against the filtering list handlers.
     * The event is saved only if it passes both whitelist and blacklist checks.
     *
     * @param event The event to be checked.
     * @return Boolean indicating whether the event should be saved or not.
     */
    override suspend fun shouldBeSaved(event: Event): Boolean {
        // The event is saved only if it passes the whitelist check and fails the blacklist check.
        return whiteListEventsHandler.validateAgainstFilteringList(event) &&
                !blackListEventsHandler.validateAgainstFilteringList(event)
    }
}
