/*
 * Sends the smart backup landing page's analytics to Tealium: page views, button actions, errors
 * and error screen actions, each with the same default category tags.
 */
package it.vodafone.my190.smartbackup.ui.landing.viewmodel

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class SmartBackupLandingTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {

    /**
     * Builds a new map on each call, so a tracker call cannot change the tags that later calls
     * send.
     */
    fun defaultTags(): HashMap<String, Any?> =
        hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "Smart Backup",
            "page.category.subCategory2" to "Landing Page"
        )

    /**
     * Page and state default to the landing page names. Passing other names, as trackErrorAction
     * does, reuses this event path for other screens.
     */
    fun trackAction(action: String, page: String = TrackerConstants.Page.create("Smart Backup:LP"), state: String = TrackerConstants.State.create("Smart Backup:LP")) {
        val taggingAction = TrackerConstants.Action.create(action)

        tealiumTracker.trackEvent(
            page,
            taggingAction,
            state,
            defaultTags()
        )
    }

    fun trackError(message: String) {
        tealiumTracker.trackError(
            message = message,
            additionalContextData = defaultTags()
        )
    }

    fun trackErrorAction(action: String) {
        val page = TrackerConstants.Page.create("Errore")
        val state = TrackerConstants.State.create("Error")
        val taggingAction = TrackerConstants.Action.create(action)
        trackAction(taggingAction, page, state)
    }

    /**
     * Records a page view under the landing page and state names.
     */
    fun trackLandingView() {
        tealiumTracker.trackPageWithData(
            page = TrackerConstants.Page.create("Smart Backup:LP"),
            state = TrackerConstants.State.create("Smart Backup:LP"),
            additionalContextData = defaultTags()
        )
    }
}
