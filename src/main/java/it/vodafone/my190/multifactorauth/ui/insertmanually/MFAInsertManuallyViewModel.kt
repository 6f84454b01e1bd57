/*
 * Sends analytics for the manual-entry step: trackPage reports a page view and trackAction an
 * event, both built from one TrackerState with fixed journey fields, plus error fields when the
 * action is the invalid-number error.
 */
package it.vodafone.my190.multifactorauth.ui.insertmanually

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.TrackerState
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject

@HiltViewModel
class MFAInsertManuallyViewModel @Inject constructor(
    private val tealiumTracker: TealiumTracker
) : ViewModel() {
    /**
     * With a null action, or any action other than the invalid-number error, only the four journey
     * keys are set.
     */
    private fun getTrackerState(action: String? = null): TrackerState {
        val customData = HashMap<String, String>().apply {
            // Exact, case-sensitive match: "Error:Invalid number" yields seven keys, while
            // "error:invalid number" yields only four.
            if (action == "Error:Invalid number") {
                put("page.attributes.pageError", "Invalid number")
                put("event.eventInfo.eventName", "page_error")
                put("event.category.eventName", "Error:Invalid number")
            }
            put("page.category.subCategory1", "2FA")
            put("page.category.subCategory2", "Configuration")
            put("page.attributes.journeyName", "2FA")
            put("page.attributes.journeyType", "Journey")
        }

        return TrackerState(
            "2FA",
            "2FA:Configuration:Manual entry",
            customData
        )
    }

    fun trackAction(action: String) {
        val data = getTrackerState(action)
        // The action string serves both as the event name and as the selector for the error
        // fields.
        tealiumTracker.trackEvent(
            data.pageName,
            action,
            data.section,
            data.customData
        )
    }

    fun trackPage() {
        val data = getTrackerState()
        tealiumTracker.trackPageWithData(
            data.pageName,
            data.section,
            data.customData
        )
    }

    companion object {
        private val TAG = MFAInsertManuallyViewModel::class.simpleName
    }
}
