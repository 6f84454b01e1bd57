/*
 * Builds and sends Tealium analytics for the eSIM SPID provider selection screen and its error
 * screen through the injected TealiumTracker. Every payload starts from the map returned by
 * commonData. buildErrorData adds the error message, error code and page_error event fields on top
 * of that map. sendAction and trackProviderSelection use the provider-selection page and state.
 * trackErrorPage and sendErrorAction use the error page and state, sending a page view and an
 * action event respectively.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapSPIDProvidersTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {

    fun commonData() =
        hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Richiesta",
            "page.category.subCategory2" to "SPID"
        )

    /**
     * Map plus returns a new map, and right-hand keys would win on a clash, though none overlap
     * here. Null inputs become empty strings, so message null with code "500" sends pageError ""
     * and pageErrorCode "500".
     */
    private fun buildErrorData(message: String?, code: String?) =
        commonData() +
                hashMapOf(
                    "page.attributes.pageError" to (message ?: ""),
                    "page.attributes.pageErrorCode" to (code ?: ""),
                    "event.eventInfo.eventName" to "page_error",
                    "event.category.eventName" to "error"
                )

    /**
     * Page and state default to provider selection, so a caller passes only the action name. The
     * action goes through the Action prefix, while the extra data is always the common map.
     */
    fun sendAction(
        action: String,
        page: String = TrackerConstants.Page.join("eSIM:SPID:Provider Selection"),
        state: String = TrackerConstants.State.join("eSIM:SPID:Provider Selection")
    ) =
        tealiumTracker.trackEvent(page, TrackerConstants.Action.join(action), state, commonData())

    fun trackErrorPage(message: String?, code: String? = null) =
        tealiumTracker.trackPageWithData(
            TrackerConstants.Page.join("eSIM:SPID:Error"),
            TrackerConstants.State.join("eSIM:SPID:Error"),
            buildErrorData(message, code)
        )

    /**
     * Unlike trackErrorPage, this records a user action on the error screen, carrying the same
     * error fields as the page view.
     */
    fun sendErrorAction(message: String?, code: String?, action: String) =
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join("eSIM:SPID:Error"),
            action = TrackerConstants.Action.join(action),
            state = TrackerConstants.State.join("eSIM:SPID:Error"),
            additionalContextData = buildErrorData(message, code)
        )

    fun trackProviderSelection() =
        tealiumTracker.trackPageWithData(
            TrackerConstants.Page.join("eSIM:SPID:Provider Selection"),
            TrackerConstants.State.join("eSIM:SPID:Provider Selection"),
            commonData()
        )
}
