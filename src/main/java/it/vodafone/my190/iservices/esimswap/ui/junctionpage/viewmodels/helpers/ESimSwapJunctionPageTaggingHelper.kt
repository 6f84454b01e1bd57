/*
 * Reports analytics page views and button actions for the eSIM swap junction page, its error
 * state, the SPID benefits sheet and the Wi-Fi alert through TealiumTracker. Every report starts
 * from the same common category map. Section-specific entries are layered on top with Map plus,
 * where the right-hand entry replaces an existing key, so each screen sends its own subCategory2.
 * Page and state names are fixed strings passed to TrackerConstants factories, and action names
 * come from button text supplied by the caller.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimAuthorizationType
import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapJunctionPageTaggingHelper(private val tealiumTracker: TealiumTracker) {

    /**
     * Returns a new HashMap on each call, so the merges below never alter a shared base map. The
     * subCategory2 value here is the junction-page default, which the derived maps replace.
     */
    fun commonTrackingData(): HashMap<String, String> {
        return hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Richiesta",
            "page.category.subCategory2" to "Welcome | Scegli come attivare"
        )
    }

    /**
     * Example: buttonText "Avanti" gives action "Avanti:SPID" with SPID, "Avanti:Doc" with
     * IDENTITY_DOCUMENT, and plain "Avanti" with null, which is the default. The when covers both
     * enum values and null, so it needs no else branch.
     */
    fun trackAuthorizationChoice(buttonText: String, authorizationType: ESimAuthorizationType? = null) {
        val pageName = TrackerConstants.Page.create("eSIM:Scegli come attivare")
        val pageState = TrackerConstants.State.create("eSIM:Scegli come attivare")
        val suffix = when (authorizationType) {
            ESimAuthorizationType.SPID -> ":SPID"
            ESimAuthorizationType.IDENTITY_DOCUMENT -> ":Doc"
            null -> ""
        }
        val eventName = TrackerConstants.Action.create("$buttonText$suffix")
        val trackingData = commonTrackingData()
        tealiumTracker.trackEvent(pageName, eventName, pageState, trackingData)
    }

    /**
     * The merge keeps primaryCategory and subCategory1 from the common map and overrides
     * subCategory2 with "Error".
     */
    private fun errorTrackingData(): Map<String, String> {
        return commonTrackingData() + mapOf(
                "page.category.subCategory2" to "Error"
        )
    }

    fun trackErrorAction(label: String) {
        val pageName = TrackerConstants.Page.create("eSIM:Error")
        val pageState = TrackerConstants.State.create("eSIM:Error")
        val trackingEventName = TrackerConstants.Action.create(label)
        val trackingData = errorTrackingData()

        tealiumTracker.trackEvent(pageName, trackingEventName, pageState, trackingData)
    }

    /**
     * A null message or code is sent as an empty string, so every map value stays a non-null
     * String. The two event-name entries mark this page view as an error event.
     */
    fun trackPageError(message: String?, code: String?) {
        val pageName = TrackerConstants.Page.create("eSIM:Error")
        val pageState = TrackerConstants.State.create("eSIM:Error")
        tealiumTracker.trackPageWithData(
                pageName,
                pageState,
                errorTrackingData() + mapOf(
                        "page.attributes.pageError" to (message ?: ""),
                        "page.attributes.pageErrorCode" to (code ?: ""),
                        "event.eventInfo.eventName" to "page_error",
                        "event.category.eventName" to "error"
                )
        )
    }

    /**
     * Starts from the error map, then replaces subCategory2 again, so the final map carries
     * subCategory2 = "SPID" alongside the common primaryCategory and subCategory1.
     */
    private fun spidTrackingData(): Map<String, String> {
        return errorTrackingData() + mapOf(
                "page.category.subCategory2" to "SPID"
        )
    }

    fun trackSpidBenefitsAction(btnText: String) {
        val pageName = TrackerConstants.Page.create("eSIM:SPID:Vantaggi")
        val pageState = TrackerConstants.State.create("eSIM:SPID:Vantaggi")
        val eventName = TrackerConstants.Action.create(btnText)

        val trackingData = spidTrackingData()

        tealiumTracker.trackEvent(pageName, eventName, pageState, trackingData)
    }

    /**
     * Page view for the SPID benefits sheet. It uses the same page and state names as
     * trackSpidBenefitsAction, so views and clicks share one page identity.
     */
    fun trackSpidBenefitsPage() {
        val pageName = TrackerConstants.Page.create("eSIM:SPID:Vantaggi")
        val pageState = TrackerConstants.State.create("eSIM:SPID:Vantaggi")
        tealiumTracker.trackPageWithData(
                pageName,
                pageState,
                spidTrackingData()
        )
    }

    /**
     * Follows the same pattern as errorTrackingData, starting from the common map and setting
     * subCategory2 to "Alert Wi-Fi".
     */
    private fun alertWifiTrackingData(): Map<String, String> {
        return commonTrackingData() + mapOf(
                "page.category.subCategory2" to "Alert Wi-Fi"
        )
    }

    fun trackAlertWifiAction(btnText: String) {
        val pageName = TrackerConstants.Page.create("eSIM:Alert Wi-Fi")
        val pageState = TrackerConstants.State.create("eSIM:Alert Wi-Fi")
        val eventName = TrackerConstants.Action.create(btnText)

        val trackingData = alertWifiTrackingData()

        tealiumTracker.trackEvent(pageName, eventName, pageState, trackingData)
    }

    /**
     * Page view paired with trackAlertWifiAction, sharing its page name, state and data map.
     */
    fun trackAlertWifiPage() {
        val pageName = TrackerConstants.Page.create("eSIM:Alert Wi-Fi")
        val pageState = TrackerConstants.State.create("eSIM:Alert Wi-Fi")
        tealiumTracker.trackPageWithData(
            pageName,
            pageState,
            alertWifiTrackingData()
        )
    }
}
