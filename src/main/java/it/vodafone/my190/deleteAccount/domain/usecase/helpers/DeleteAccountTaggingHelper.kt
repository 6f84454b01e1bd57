/*
 * Sends analytics for the account deletion journey through the Tealium tracker. It records page
 * views for the checkout and thank-you pages and click events for delete, cancel and submit. Every
 * call attaches the same category properties, and the thank-you view also adds a version entry.
 */
package it.vodafone.my190.deleteAccount.domain.usecase.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class DeleteAccountTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {
    /**
     * Builds a new map on each call, so a change made to one call's properties does not reach the
     * next call.
     */
    fun buildProperties(): HashMap<String, String> = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "Self service",
        "page.category.subCategory2" to "Disattivazione account"
    )

    // Checkout
    fun trackCheckoutPageView() {
        // Page and state use the same checkout path string, and the two click events below repeat
        // it, so a rename must change all three methods.
        tealiumTracker.trackPageWithData(
            page = TrackerConstants.Page.create("Il tuo profilo:I tuoi dati:Checkout"),
            state = TrackerConstants.State.create("Il tuo profilo:I tuoi dati:Checkout"),
            additionalContextData = buildProperties()
        )
    }

    fun trackCancelClick() {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.create("Il tuo profilo:I tuoi dati:Checkout"),
            action = TrackerConstants.Action.create("Annulla"),
            state = TrackerConstants.State.create("Il tuo profilo:I tuoi dati:Checkout"),
            additionalContextData = buildProperties()
        )
    }

    fun trackSubmitClick() {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.create("Il tuo profilo:I tuoi dati:Checkout"),
            action = TrackerConstants.Action.create("Invia"),
            state = TrackerConstants.State.create("Il tuo profilo:I tuoi dati:Checkout"),
            additionalContextData = buildProperties()
        )
    }

    // Elimina account
    fun trackDeleteAccountClick() {
        // This event fires from the profile data page itself, so its path has no checkout segment.
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.create("Il tuo profilo:I tuoi dati"),
            action = TrackerConstants.Action.create("Elimina account"),
            state = TrackerConstants.State.create("Il tuo profilo:I tuoi dati"),
            additionalContextData = buildProperties()
        )
    }

    // ThankYouPage
    fun trackDeleteAccountTypePageView() {
        // The map is written inline rather than taken from buildProperties, so any category change
        // must be made in both places.
        tealiumTracker.trackPageWithData(
            page = TrackerConstants.Page.create("Il tuo profilo:I tuoi dati:Elimina account:TYP"),
            state = TrackerConstants.State.create("Il tuo profilo:I tuoi dati:Elimina account:TYP"),
            additionalContextData = mapOf(
                "page.pageInfo.version" to "MVA12",
                "primaryCategory" to "consumer",
                "page.category.subCategory1" to "Self service",
                "page.category.subCategory2" to "Disattivazione account"
            )
        )
    }
}
