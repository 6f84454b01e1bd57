/*
 * Forwards summary-page tagging calls to one shared implementation built from the given tracker
 * and tagging map. It exposes the summary data, page view, success screen, success action and
 * button click, but no error tracking.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers

import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapSPIDSummaryPageTaggingHelper(
    tealiumTracker: TealiumTracker,
    taggingData: HashMap<String, Any>
) : ESimSwapTaggingHelper {
    private val impl = ESimSwapSummaryPageTaggingHelperImpl(tealiumTracker, taggingData)

    /**
     * The map is rebuilt from the tagging data on every call, so callers get a fresh copy.
     */
    internal fun getSummaryTaggingData() = impl.getSummaryTaggingData()

    internal fun trackPageView() = impl.trackPageView()

    internal fun trackSuccessScreenView() = impl.trackSuccessScreenView()

    internal fun trackSuccessAction(action: String) = impl.trackSuccessAction(action)

    internal fun trackButtonClick(buttonText: String) = impl.trackButtonClick(buttonText)
}
