package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapSimPhotoInstructionsPageTaggingHelper(private val tracker: TealiumTracker) {

    /**
     * The proceed click, on the page that asks for the photo of the old SIM.
     */
    fun trackProceed(buttonText: String) {
        tracker.trackEvent(
            TrackerConstants.Page.create("eSIM:Vecchia SIM:Verifica"),
            TrackerConstants.Action.create(buttonText),
            TrackerConstants.State.create("eSIM:Vecchia SIM:Verifica"),
            buildPageData()
        )
    }

    /**
     * Builds a new map on every call, with the same category fields as the SIM removal page.
     */
    fun buildPageData(): HashMap<String, String> {
        return hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Richiesta",
            "page.category.subCategory2" to "Vecchia SIM"
        )
    }
}
