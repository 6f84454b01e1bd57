/*
 * Sends analytics events to the Tealium tracker for the eSIM confirmation-code request screen.
 * Each track method joins fixed page, state and action labels through TrackerConstants and
 * attaches the shared category tags. It then hands all four values to trackEvent. The two events
 * differ only in their action label.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimStartFlowTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {

    /**
     * Builds a new mutable map on every call, so each event gets its own copy of the three
     * category tags.
     */
    fun buildPageTags() = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "eSIM Richiesta",
        "page.category.subCategory2" to "Richiesta Codice Conferma",
    )

    fun trackCodeRequestSubmit() {
        /*  PAGE: eSIM:Richiedi codice conferma
            STATE: eSIM:Richiedi codice conferma
            ACTION: Invia
         */
        val pageName = TrackerConstants.Page.join("eSIM:Richiedi codice conferma")
        val pageState = TrackerConstants.State.join("eSIM:Richiedi codice conferma")
        // Only the action label changes between the two events; page and state use the same screen
        // label.
        val action = TrackerConstants.Action.join("Invia")
        val tags = buildPageTags()
        tealiumTracker.trackEvent(pageName!!, action!!, pageState!!, tags)
    }

    fun trackFindStoreClick() {
        /*  PAGE: eSIM:Richiedi codice conferma
            STATE: eSIM:Richiedi codice conferma
            ACTION: eSIM:Richiedi codice conferma:Cerca un Negozio Vodafone
         */
        val pageName = TrackerConstants.Page.join("eSIM:Richiedi codice conferma")
        val pageState = TrackerConstants.State.join("eSIM:Richiedi codice conferma")
        // The store-search action label repeats the screen label before its own suffix, unlike the
        // submit action.
        val action = TrackerConstants.Action.join("eSIM:Richiedi codice conferma:Cerca un Negozio Vodafone")
        val tags = buildPageTags()
        tealiumTracker.trackEvent(pageName!!, action!!, pageState!!, tags)
    }
}
