/*
 * Forwards summary-page tagging calls to one shared implementation built from the given tracker
 * and tagging map. It exposes error tracking and error button clicks, together with the success
 * screen, success action and button click. It has no plain page-view call.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers

import it.vodafone.my190.tealium.TealiumTracker

class ESimSwapSummaryPageTaggingHelper(
    tealiumTracker: TealiumTracker,
    taggingData: HashMap<String, Any>
) : ESimSwapTaggingHelper {
    private val impl = ESimSwapSummaryPageTaggingHelperImpl(tealiumTracker, taggingData)

    internal fun getSummaryTaggingData() = impl.getSummaryTaggingData()

    /**
     * A null message or code is sent as an empty string.
     */
    internal fun trackError(message: String?, code: String?) = impl.trackError(message, code)

    internal fun trackErrorButtonClick(buttonText: String) = impl.trackErrorButtonClick(buttonText)

    internal fun trackSuccessScreenView() = impl.trackSuccessScreenView()

    internal fun trackSuccessAction(action: String) = impl.trackSuccessAction(action)

    internal fun trackButtonClick(buttonText: String) = impl.trackButtonClick(buttonText)
}
