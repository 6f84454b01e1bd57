/*
 * Sends analytics for the old-SIM removal instructions and its FAQ page through the injected
 * TealiumTracker. It offers two events and one page view, each naming a fixed page and state and
 * passing the same page data from buildPageData.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapRemoveSimInstructionsPageTaggingHelper(private val tealiumTracker: TealiumTracker) {
    fun trackGotItAction() {
        tealiumTracker.trackEvent(TrackerConstants.Page.create("eSIM:Vecchia SIM:FAQ"), TrackerConstants.Action.create("Ho capito"), TrackerConstants.State.create("eSIM:Vecchia SIM:FAQ"), buildPageData())
    }

    fun trackFaqPageView() {
        tealiumTracker.trackPageWithData(TrackerConstants.Page.create("eSIM:Vecchia SIM:FAQ"), TrackerConstants.State.create("eSIM:Vecchia SIM:FAQ"), buildPageData())
    }

    fun trackSimRemoved() {
        tealiumTracker.trackEvent(TrackerConstants.Page.create("eSIM:Vecchia SIM"), TrackerConstants.Action.create("Rimossa"), TrackerConstants.State.create("eSIM:Vecchia SIM"), buildPageData())
    }

    /**
     * Builds a new map on each call, so a map one tracking call passes on is never reused by
     * another.
     */
    fun buildPageData(): HashMap<String, String> {
        return hashMapOf("primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Richiesta",
            "page.category.subCategory2" to "Vecchia SIM")
    }

}
