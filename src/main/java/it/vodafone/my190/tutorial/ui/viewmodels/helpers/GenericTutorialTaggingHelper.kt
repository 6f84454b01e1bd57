/*
 * Turns tutorial screen events into Tealium tracker calls. Page and state names are built as
 * "<tutorialPageName>:Tutorial:Step N" and passed through the TrackerConstants join helpers. Every
 * call attaches a context map that starts from the same two base entries. Step events and tracked
 * errors add the tutorial entries, while the error page event adds the error entry instead.
 */
package it.vodafone.my190.tutorial.ui.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

class GenericTutorialTaggingHelper(private val tealiumTracker: TealiumTracker) {
    /**
     * The + operator builds a new map. Because the base map has no subCategory2 key, the result
     * has three entries, with subCategory2 set to "Error".
     */
    private fun buildErrorMap(tutorialPageName: String): Map<String, Any?> {
        val baseMap = buildBaseParams(tutorialPageName)
        val errorParams = hashMapOf("page.category.subCategory2" to "Error")

        return baseMap + errorParams
    }

    /**
     * Example: name "Sim" and step 2 give "Sim:Tutorial:Step 2" before the join.
     */
    private fun buildPageName(tutorialPageName: String, stepNumber: Int): String =
        TrackerConstants.Page.join("$tutorialPageName:Tutorial:Step $stepNumber")

    private fun buildState(tutorialPageName: String, stepNumber: Int): String =
        TrackerConstants.State.join("$tutorialPageName:Tutorial:Step $stepNumber")

    private fun buildBaseParams(tutorialPageName: String): HashMap<String, Any?> = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to tutorialPageName
    )

    /**
     * Fills the fresh base map in place, giving four entries: primaryCategory, subCategory1,
     * subCategory2 "Tutorial" and customer_centric_page false.
     */
    private fun buildTutorialParams(tutorialPageName: String): HashMap<String, Any?> {
        val baseMap = buildBaseParams(tutorialPageName)
        val tutorialParams = hashMapOf(
            "page.category.subCategory2" to "Tutorial",
            "customer_centric_page" to false
        )

        baseMap.putAll(tutorialParams)
        return baseMap
    }

    // Page numbers are zero-based, tracked steps start at 1
    fun trackAction(tutorialPageName: String, label: String?, pageNumber: Int) {
        tealiumTracker.trackEvent(
            page = buildPageName(tutorialPageName, pageNumber + 1),
            state = buildState(tutorialPageName, pageNumber + 1),
            action = TrackerConstants.Action.join(label),
            additionalContextData = buildTutorialParams(tutorialPageName)
        )
    }

    /**
     * No step is included here, and the context map uses subCategory2 "Tutorial", not the "Error"
     * used by trackErrorPage.
     */
    fun trackError(
        tutorialPageName: String,
        errorMsg: String?
    ) {
        tealiumTracker.trackError(
            state = TrackerConstants.State.join("Error"),
            message = errorMsg.orEmpty(),
            additionalContextData = buildTutorialParams(tutorialPageName)
        )
    }

    /**
     * label is the retry button text. Page and state are both fixed to "Error" and do not include
     * the tutorial name.
     */
    fun trackErrorPage(tutorialPageName: String, label: String) {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join("Error"),
            state = TrackerConstants.State.join("Error"),
            action = TrackerConstants.Action.join(label),
            additionalContextData = buildErrorMap(tutorialPageName)
        )
    }

    /**
     * Example: pageNumber 0 is tracked as "Step 1", matching the step that trackAction reports for
     * the same page.
     */
    fun trackPageView(tutorialPageName: String, pageNumber: Int) {
        tealiumTracker.trackPageWithData(
            page = buildPageName(tutorialPageName, pageNumber + 1),
            state = buildState(tutorialPageName, pageNumber + 1),
            additionalContextData = buildTutorialParams(tutorialPageName)
        )
    }
}
