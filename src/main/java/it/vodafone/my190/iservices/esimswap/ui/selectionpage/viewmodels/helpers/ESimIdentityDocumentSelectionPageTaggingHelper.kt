/*
 * Sends one tracking event when a document is chosen on the eSIM identity document selection page,
 * tagged with a fixed map of page categories.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimIdentityDocumentSelectionPageTaggingHelper(
    private val tealiumTracker: TealiumTracker,
){

    fun getPageCategories() = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "eSIM Richiesta",
        "page.category.subCategory2" to "Doc"
    )


    fun trackDocumentSelected(selectedDoc: String){
        val page = TrackerConstants.Page.join("eSIM:Doc:Scegli")
        val state = TrackerConstants.State.join("eSIM:Doc:Scegli")
        // The chosen document is appended after a colon to the joined action. For example,
        // selectedDoc "PASSPORT" gives the joined Procedi value followed by ":PASSPORT".
        val action = "${TrackerConstants.Action.join("Procedi")}:$selectedDoc"
        val categories = getPageCategories()
        tealiumTracker.trackEvent(page, action, state, categories)
    }
}
