/*
 * Sends analytics events for the biometrics settings screen through the injected tracker. Every
 * call attaches the fixed category map from getTrackingData. Toggle taps and error-button taps go
 * out as events. trackError instead records a page view on the error page, with extra error fields
 * added to the map. The three tracking methods share no state and can be called in any order.
 */
package it.vodafone.my190.login.identityprovider.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.tealium.TealiumTracker

class BiometricsSettingTaggingHelper(private val tealiumTracker: TealiumTracker) {

    /**
     * Builds a fresh HashMap on each call, so trackError can merge in extra keys without changing
     * what the other calls send.
     */
    fun getTrackingData() = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "Self Service",
        "page.category.subCategory2" to "Impostazioni Biometria"
    )


    /**
     * Page and state default to the settings screen, and callers can pass other values to tag the
     * same toggle from elsewhere.
     */
    fun trackToggle(
        isEnabled: Boolean,
        page: String = TrackerConstants.Page.join("Impostazioni biometria"),
        state: String = TrackerConstants.State.join("Impostazioni biometria")
    ) {
        // For example, isEnabled = true gives "on", so the text handed to Action.join is "toggle
        // on".
        val switchStatus = if (isEnabled) "on" else "off"
        tealiumTracker.trackEvent(
            page = page,
            action = TrackerConstants.Action.join(String.format("toggle %1\$s", switchStatus)),
            state = state,
            additionalContextData = getTrackingData()
        )
    }

    fun trackError(errorType: BiometricsErrorType) {

        // The when is used as an expression, so it must cover every BiometricsErrorType or it will
        // not compile; LOCKOUT and PERMANENT_LOCKOUT share one message.
        val errorMessage = when (errorType) {
            BiometricsErrorType.UNKNOWN -> "Purtroppo a causa di un problema tecnico non siamo riusciti ad attivare la biometria."
            BiometricsErrorType.BIOMETRICS_NOT_ENROLLED -> "Non hai ancora impostato la biometria"
            BiometricsErrorType.LOCKOUT,
            BiometricsErrorType.PERMANENT_LOCKOUT -> "Hai effettuato troppi tentativi"
        }

        val errorCode = ""

        tealiumTracker.trackPageWithData(
            page = TrackerConstants.Page.join("Impostazioni biometria:Error"),
            state = TrackerConstants.State.join("Impostazioni biometria:Error"),
            additionalContextData = getTrackingData() + hashMapOf(
                "page.attributes.pageError" to errorMessage,
                "page.attributes.pageErrorCode" to errorCode,
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )
        )
    }

    fun trackErrorButton(buttonText: String) {
        // buttonText goes in as the action unchanged, unlike trackToggle, which builds its action
        // through Action.join.
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join("Impostazioni biometria:Error"),
            action = buttonText,
            state = TrackerConstants.State.join("Impostazioni biometria:Error"),
            additionalContextData = getTrackingData()
        )
    }

}
