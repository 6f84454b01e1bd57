/*
 * Builds analytics context for the two-factor OTP screen and sends it through the Tealium tracker.
 * Both public methods go through createTrackerState, which fills a fresh attribute map on each
 * call, so no state is shared between events. trackAction sends an event and trackPage sends a
 * page view.
 */
package it.vodafone.my190.multifactorauth.ui.otp

import it.vodafone.common.TrackerState
import it.vodafone.my190.tealium.TealiumTracker

class MFAOtpTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {

    private fun createTrackerState(action: String?, isLoginWithMFA: Boolean): TrackerState {
        val attrs = hashMapOf<String, Any?>()

        // Only an exact string match adds these fields; trackPage passes null, so page views never
        // carry the error attributes.
        if (action == "Error:Invalid code") {
            attrs["page.attributes.pageError"] = "Invalid code"
            attrs["event.eventInfo.eventName"] = "page_error"
            attrs["event.category.eventName"] = "Error"
        }

        // For example, trackAction("Error:Invalid code", true) gets "2FA Login" plus the three
        // error fields.
        attrs["page.category.subCategory1"] =
            if (isLoginWithMFA) "2FA Login" else "2FA"
        attrs["page.category.subCategory2"] = "OTP"
        attrs["page.attributes.journeyName"] = "2FA"
        attrs["page.attributes.journeyType"] = "Journey"
        return TrackerState("2FA", "2FA:OTP", attrs)
    }

    fun trackAction(action: String, isLoginWithMFA: Boolean) {
        val trackerState = createTrackerState(action, isLoginWithMFA)

        tealiumTracker.trackEvent(
            trackerState.page,
            action,
            trackerState.pageName,
            trackerState.contextData
        )
    }

    fun trackPage(isLoginWithMFA: Boolean) {
        val trackerState = createTrackerState(
            null,
            isLoginWithMFA
        )

        tealiumTracker.trackPageWithData(
            trackerState.page,
            trackerState.pageName,
            trackerState.contextData
        )
    }
}
