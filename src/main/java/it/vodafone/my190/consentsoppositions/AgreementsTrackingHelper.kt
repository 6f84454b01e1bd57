/*
 * Sends the analytics events for the consent self-care screen through a TealiumTracker. Error
 * reports go straight to trackPageWithData. Retry and generic actions pass through trackIfValid,
 * which drops any event that lacks a page or a state. Two extension functions build the action
 * strings sent with agreement updates and with card "More details" taps.
 */
package it.vodafone.my190.consentsoppositions

import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.intl.Locale
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementItem
import it.vodafone.my190.designsystem.components.cards.ExpandableCardData
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.TrackActionData

/**
 * A null message or code becomes "unknown-error", and the hyphens are then replaced by spaces, so
 * a null value is reported as "unknown error".
 */
fun trackError(tealiumTracker: TealiumTracker, code: String?, message: String?) {
    tealiumTracker.trackPageWithData(
        page = TrackerConstants.Page.create("Consent Selfcare"),
        state = TrackerConstants.State.create("Consent Selfcare:Error"),
        additionalContextData = hashMapOf(
            "page.category.subCategory1" to "Self service",
            "page.category.subCategory2" to "Consent Selfcare",
            "page.attributes.pageError" to (message ?: "unknown-error").replace('-', ' '),
            "page.attributes.pageErrorCode" to (code ?: "unknown-error").replace('-', ' '),
            "event.eventInfo.eventName" to "page_error",
            "event.category.eventName" to "Error".toLowerCase(Locale.current)
        )
    )
}

private fun TealiumTracker.trackIfValid(
    page: String,
    action: String,
    state: String,
    contextData: Map<String, Any?>?
) {
    // An event whose page or state is blank is dropped without notice. A null context map is sent
    // as an empty map.
    if (page.isBlank() || state.isBlank()) return

    trackEvent(
        page = page,
        action = action,
        state = state,
        additionalContextData = contextData.orEmpty()
    )
}

/**
 * If omniturePageName is blank, trackIfValid drops the retry event.
 */
fun trackRetry(tracker: TealiumTracker, omniturePageName: String) {
    tracker.trackIfValid(
        page = omniturePageName,
        action = "Riprova",
        state = TrackerConstants.State.create("Consent Selfcare:Error"),
        contextData = hashMapOf()
    )
}

internal fun trackAction(tracker: TealiumTracker, data: TrackActionData) {
    tracker.trackIfValid(
        page = data.page,
        action = data.action,
        state = data.state,
        contextData = data.additionalContextData
    )
}

/**
 * Each agreement is written as id and lowercase yes/no, all joined by colons. For example, ids
 * A=true and B=false give "A:yes:B:no", and an empty list gives "".
 */
fun UpdateAgreementItem.trackingAction(): String {
    return agreements.joinToString(":") {
        "${it.id}:${(if (it.value) "Yes" else "No").lowercase()}"
    }
}

fun ExpandableCardData.trackingMoreDetails() = "$cardTitle:More details"
