/*
 * Turns a caller-supplied tagging map into Tealium page and event calls for three screens: the
 * summary, its error state and its success screen. Every context map starts from baseTaggingData,
 * which is a getter, so each access builds a new HashMap. The summary and success variants can
 * then add their own subCategory2 without affecting each other or the source map. taggingData is
 * held by reference, so later changes to it appear in later calls. No call order is required.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.tealium.TealiumTracker

internal class ESimSwapSummaryPageTaggingHelperImpl(
    private val tracker: TealiumTracker,
    private val taggingData: HashMap<String, Any>
) : ESimSwapTaggingHelper {
    /**
     * Kotlin's toString on a missing key gives the text "null", so an absent primaryCategory is
     * sent as "null" rather than omitted.
     */
    private val baseTaggingData: HashMap<String, String>
        get() = hashMapOf(
            "primaryCategory" to taggingData["primaryCategory"].toString(),
            "page.category.subCategory1" to taggingData["page.category.subCategory1"].toString(),
        )

    /**
     * Reads the key "page.category.subCategory2summary" but sends it under
     * "page.category.subCategory2". also returns that same fresh map.
     */
    internal fun getSummaryTaggingData() = baseTaggingData.also {
        it.putAll(
            hashMapOf(
                "page.category.subCategory2" to taggingData["page.category.subCategory2summary"].toString()
            )
        )
    }


    /**
     * Reads "page.category.subCategory2success" into the same outgoing key. It is a getter, so
     * every read builds a new map.
     */
    private val successTaggingData: HashMap<String, String>
        get() = baseTaggingData.also {
            it.putAll(
                hashMapOf(
                    "page.category.subCategory2" to taggingData["page.category.subCategory2success"].toString()
                )
            )
        }


    internal fun getTaggingData() = taggingData

    internal fun getTracker() = tracker

    /**
     * The as String? casts require errorPageName and errorPageState to be Strings or absent; any
     * other type throws ClassCastException. The plus operator returns a new map, so the summary
     * data is not mutated.
     */
    internal fun trackError(message: String?, code: String?) = getTracker().trackPageWithData(
        page = TrackerConstants.Page.create(getTaggingData()["errorPageName"] as String?),
        state = TrackerConstants.State.create(getTaggingData()["errorPageState"] as String?),
        additionalContextData = getSummaryTaggingData() + hashMapOf(
            "page.attributes.pageError" to (message ?: ""),
            "page.attributes.pageErrorCode" to (code ?: ""),
            "event.eventInfo.eventName" to "page_error",
            "event.category.eventName" to "error"
        )
    )


    /**
     * Uses toString instead of a cast, so a missing error page name or state is passed on as
     * "null" text.
     */
    internal fun trackErrorButtonClick(buttonText: String) =
        getTracker().trackEvent(
            page = TrackerConstants.Page.create(getTaggingData()["errorPageName"].toString()),
            state = TrackerConstants.State.create(getTaggingData()["errorPageState"].toString()),
            action = TrackerConstants.Action.create(buttonText),
            additionalContextData = getSummaryTaggingData()
        )


    /**
     * Passes the page and state as raw strings rather than TrackerConstants wrappers, tagged with
     * the summary sub-category.
     */
    internal fun trackPageView() = getTracker().trackPageWithData(
        page = getTaggingData()["pageName"].toString(),
        state = getTaggingData()["state"].toString(),
        additionalContextData = getSummaryTaggingData()
    )

    /**
     * Sends raw strings, as trackPageView does, with the success sub-category context.
     */
    internal fun trackSuccessScreenView() = getTracker().trackPageWithData(
        page = getTaggingData()["successScreenPageName"].toString(),
        state = getTaggingData()["successScreenState"].toString(),
        additionalContextData = successTaggingData
    )

    /**
     * Cast-based lookup of the success-screen keys, tagged with the success context.
     */
    internal fun trackSuccessAction(action: String) = getTracker().trackEvent(
        page = TrackerConstants.Page.create(getTaggingData()["successScreenPageName"] as String?),
        state = TrackerConstants.State.create(getTaggingData()["successScreenState"] as String?),
        action = TrackerConstants.Action.create(action),
        additionalContextData = successTaggingData
    )

    /**
     * A missing pageName or state reaches create as null through the safe cast.
     */
    internal fun trackButtonClick(buttonText: String) =
        getTracker().trackEvent(
            page = TrackerConstants.Page.create(getTaggingData()["pageName"] as String?),
            state = TrackerConstants.State.create(getTaggingData()["state"] as String?),
            action = TrackerConstants.Action.create(buttonText),
            additionalContextData = getSummaryTaggingData()
        )
}
