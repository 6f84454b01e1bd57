/*
 * Sends analytics through TealiumTracker for the Wi-Fi alert and document steps of an eSIM request
 * flow. Each call builds a new tag map from the shared base tags, adds a subCategory2 value, and
 * passes it with fixed page and state names. trackEvent records user actions, and
 * trackPageWithData records page views and errors.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers

import it.vodafone.common.TrackerConstants.Action
import it.vodafone.common.TrackerConstants.Page
import it.vodafone.common.TrackerConstants.State
import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapWelcomePageTaggingHelper(private val tealiumTracker: TealiumTracker) {
    private fun buildBaseTags() = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "eSIM Richiesta"
    )
    /**
     * apply works on the new HashMap from buildBaseTags, so each call returns a separate map and
     * callers cannot change each other's tags.
     */
    private fun buildWifiAlertTags() = buildBaseTags().apply {
        putAll(mapOf(
            "page.category.subCategory2" to "Alert Wi-Fi"
        ))
    }
    fun buildDocTags() = buildBaseTags().apply {
        putAll(mapOf(
            "page.category.subCategory2" to "Doc"
        ))
    }

    /**
     * Records the tap on the Wi-Fi alert; trackWifiAlertView records the alert being shown.
     */
    fun trackWifiAlert() {
        tealiumTracker.trackEvent(
            page = Page.create("eSIM:Alert Wi-Fi"),
            action = Action.create("sono connesso ad una rete Wi-Fi"),
            state = State.create("eSIM:Alert Wi-Fi"),
            additionalContextData = buildWifiAlertTags()
        )
    }
    /**
     * Map + keeps the right-hand value on a duplicate key, so subCategory2 is sent as "Error", not
     * "Doc". A null message or code is sent as an empty string. Page and state go in as plain
     * strings here.
     */
    fun trackDocError(message:String?,code:String?) {
        tealiumTracker.trackPageWithData(
            page = "eSIM:Doc:Error",
            state = "eSIM:Doc:Error",
            additionalContextData = buildDocTags() + hashMapOf(
                "page.category.subCategory2" to "Error",
                "page.attributes.pageError" to (message ?: ""),
                "page.attributes.pageErrorCode" to (code ?: ""),
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )
        )
    }
    fun trackFiscalCodeProceed() {
        tealiumTracker.trackEvent(
            page = Page.create("eSIM:Doc:Codice Fiscale"),
            action = Action.create("Procedi"),
            state = State.create("eSIM:Doc:Codice Fiscale"),
            additionalContextData = buildDocTags()
        )
    }
    fun trackDocProceed() {
        tealiumTracker.trackEvent(
            page = Page.create("eSIM:Doc"),
            action = Action.create("Procedi"),
            state = State.create("eSIM:Doc"),
            additionalContextData = buildDocTags()
        )
    }
    fun trackWifiAlertView() {
        tealiumTracker.trackPageWithData(
            page = Page.create("eSIM:Alert Wi-Fi"),
            state = State.create("eSIM:Alert Wi-Fi"),
            additionalContextData = buildWifiAlertTags()
        )
    }
}
