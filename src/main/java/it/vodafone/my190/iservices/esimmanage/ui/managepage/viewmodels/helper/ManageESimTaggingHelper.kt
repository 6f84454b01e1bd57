/*
 * Sends eSIM-management analytics through the injected tracker: plain actions by name, and error
 * pages tagged with this page's base tags plus error details.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ManageESimTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {
    /**
     * Base tags for this page, which trackError starts from.
     */
    val pageTags = hashMapOf(
        "page.category.subCategory1" to "eSIM Gestione",
        "page.category.subCategory2" to "Gestisci la tua eSIM"
    )

    fun trackAction(action: String) {
        tealiumTracker.trackAction(TrackerConstants.Action.create(action))
    }

    /**
     * A null message or code is sent as an empty string, so both error attribute keys are always
     * present in the tag map.
     */
    fun trackError(
        message: String? = null,
        code: String? = null
    ) {
        // Error tags override the page's sub-categories
        tealiumTracker.trackPageWithData(
            "eSIM:Error",
            "eSIM:Error",
            pageTags + hashMapOf(
                "page.category.subCategory1" to "eSIM Installazione",
                "page.category.subCategory2" to "Error",
                "page.attributes.pageError" to (message ?: ""),
                "page.attributes.pageErrorCode" to (code ?: ""),
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )
        )
    }
}
