/*
 * Sends analytics events for the eSIM OTP screen through a TealiumTracker, reusing one fixed page
 * name, state and base tag map for page views, user actions and errors.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class ESimOtpTaggingHelper(private val tealiumTracker: TealiumTracker) {
    private val page = TrackerConstants.Page.join("eSIM:OTP")
    private val state = TrackerConstants.State.join("eSIM:OTP")
    /**
     * Base tags sent with every event; trackError adds its own error keys on top of them.
     */
    private val defaultTags = mapOf(
        "page.category.primaryCategory" to "Consumer",
        "page.category.subCategory1" to "eSIM Richiesta",
        "page.category.subCategory2" to "OTP Richiesta"
    )

    fun trackAction(action: String) {
        tealiumTracker.trackEvent(page, TrackerConstants.Action.join(action), state, defaultTags)
    }

    /**
     * A null code or message falls back to the default, then hyphens become spaces, so null gives
     * "unknown error" and "otp-expired" gives "otp expired".
     */
    fun trackError(code: String?= "unknown-error", message: String?= "unknown-error") {
        tealiumTracker.trackEvent(
            page, "Error", state, defaultTags + mapOf(
                "page.attributes.formError" to (message
                    ?: "unknown-error").replace('-', ' '),
                "page.attributes.pageErrorCode" to (code
                    ?: "unknown-error").replace('-', ' '),
                "event.eventInfo.eventName" to "form_error",
                "event.category.eventName" to "Error".toLowerCase(Locale.current)
            )
        )
    }

    fun trackPageView() {
        tealiumTracker.trackPageWithData(page, state, defaultTags)
    }

}
