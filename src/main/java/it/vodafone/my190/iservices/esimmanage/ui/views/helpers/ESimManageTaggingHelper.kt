/*
 * Builds analytics payloads for the eSIM screens and passes them to TealiumTracker. Each public
 * method takes page and state labels from a PageType, adding a PlatformOption for page views and
 * bottom-sheet clicks. It pairs those labels with the category map from buildTrackingMap and makes
 * one page-view or event call. The two error methods ignore the derived labels, use the fixed name
 * eSIM:Error, and lay error keys over the category map. The class keeps no state beyond the
 * tracker, so calls need no particular order.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views.helpers

import it.vodafone.common.TrackerConstants.Action
import it.vodafone.common.TrackerConstants.Page
import it.vodafone.common.TrackerConstants.State
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.tealium.TealiumTracker

class ESimManageTaggingHelper(
    private val tealiumTracker: TealiumTracker,
) {
    /**
     * Chooses both the label strings and the category map. Every helper below switches on it as an
     * exhaustive when expression.
     */
    enum class PageType {
        SAME_DEVICE_INSTRUCTION_PAGE,
        DETAILS_SCREEN
    }

    /**
     * Appends :Info to the page name. Only DETAILS_SCREEN inserts the platform, so
     * SAME_DEVICE_INSTRUCTION_PAGE ignores platformOption. For example, DETAILS_SCREEN with IOS
     * gives eSIM:Dettaglio:iOS:Info.
     */
    private fun getPageInfoName(pageType: PageType, platformOption: PlatformOption): String {
        return when (pageType) {
            PageType.SAME_DEVICE_INSTRUCTION_PAGE -> "${getPageName(pageType)}:Info"
            PageType.DETAILS_SCREEN -> "${getPageName(pageType)}:${
                getPlatformName(
                    platformOption
                )
            }:Info"
        }
    }

    /**
     * Built the same way as getPageInfoName but starting from getStateName. Both name functions
     * return the same text for each type, so the page and state labels come out identical.
     */
    private fun getStateInfoName(pageType: PageType, platformOption: PlatformOption): String {
        return when (pageType) {
            PageType.SAME_DEVICE_INSTRUCTION_PAGE -> "${
                getStateName(
                    pageType
                )
            }:Info"

            PageType.DETAILS_SCREEN -> "${getStateName(pageType)}:${
                getPlatformName(
                    platformOption
                )
            }:Info"
        }
    }

    private fun getPageName(pageType: PageType): String {
        return when (pageType) {
            PageType.SAME_DEVICE_INSTRUCTION_PAGE -> "eSIM:Installa:Stesso telefono:Android"
            PageType.DETAILS_SCREEN -> "eSIM:Dettaglio"
        }
    }

    /**
     * The when covers both IOS and ANDROID_HUAWEI, and ANDROID_HUAWEI is reported simply as
     * Android.
     */
    private fun getPlatformName(platformOption: PlatformOption): String {
        return when (platformOption) {
            PlatformOption.IOS -> "iOS"
            PlatformOption.ANDROID_HUAWEI -> "Android"
        }
    }

    private fun getStateName(pageType: PageType): String {
        return when (pageType) {
            PageType.SAME_DEVICE_INSTRUCTION_PAGE -> "eSIM:Installa:Stesso telefono:Android"
            PageType.DETAILS_SCREEN -> "eSIM:Dettaglio"
        }
    }

    /**
     * Each call builds a new HashMap, so two tracking calls never share a map, and the merges in
     * the error methods start from a fresh copy.
     */
    fun buildTrackingMap(pageType: PageType): HashMap<String, String> {
        return when (pageType) {
            PageType.SAME_DEVICE_INSTRUCTION_PAGE -> hashMapOf(
                "primaryCategory" to "consumer",
                "page.category.subCategory1" to "eSIM Installazione",
                "page.category.subCategory2" to "Stesso telefono"
            )

            PageType.DETAILS_SCREEN -> hashMapOf(
                "primaryCategory" to "consumer",
                "page.category.subCategory1" to "SIM Gestione",
                "page.category.subCategory2" to "Dettaglio eSIM"
            )
        }
    }

    fun trackPageView(
        pageType: PageType,
        platformOption: PlatformOption,
    ) {
        val pageValue = Page.create(getPageInfoName(pageType, platformOption))

        val stateValue = State.create(getStateInfoName(pageType, platformOption))

        val data = buildTrackingMap(pageType)

        tealiumTracker.trackPageWithData(pageValue, stateValue, data)
    }

    /**
     * Uses the same :Info labels as trackPageView, so the click is credited to the page and state
     * that the page view recorded.
     */
    fun trackBottomSheetButtonClick(
        bottomSheetButtonText: String,
        pageType: PageType,
        platformOption: PlatformOption,
    ) {
        val page = Page.create(getPageInfoName(pageType, platformOption))
        val state = State.create(getStateInfoName(pageType, platformOption))
        val action = Action.join(bottomSheetButtonText)

        val tealiumData = buildTrackingMap(pageType)

        tealiumTracker.trackEvent(page, action, state, tealiumData)
    }

    /**
     * From here on, the click trackers use the bare page and state names with no platform and no
     * :Info, so DETAILS_SCREEN gives eSIM:Dettaglio. Here the action text is Copia followed by the
     * section name.
     */
    fun trackCopySection(copiedSectionName: String, pageType: PageType) {
        val page = Page.create(getPageName(pageType))
        val state = State.create(getStateName(pageType))
        val action = Action.join("Copia $copiedSectionName")

        val tealiumData = buildTrackingMap(pageType)

        tealiumTracker.trackEvent(page, action, state, tealiumData)
    }

    fun trackHowToInstallClick(pageType: PageType) {
        val page = Page.create(getPageName(pageType))
        val state = State.create(getStateName(pageType))
        val action = Action.join("Come Installare")

        val tealiumData = buildTrackingMap(pageType)
        tealiumTracker.trackEvent(page, action, state, tealiumData)
    }

    fun trackDownloadClick(downloadButtonText: String, pageType: PageType) {
        val page = Page.create(getPageName(pageType))
        val state = State.create(getStateName(pageType))
        val action = Action.join(downloadButtonText)

        val tealiumData = buildTrackingMap(pageType)

        tealiumTracker.trackEvent(page, action, state, tealiumData)
    }

    fun trackLinkClick(linkText: String, pageType: PageType) {
        val page = Page.create(getPageName(pageType))
        val state = State.create(getStateName(pageType))
        val action = Action.join(linkText)

        val tealiumData = buildTrackingMap(pageType)
        tealiumTracker.trackEvent(page, action, state, tealiumData)
    }

    /**
     * A null message or code is stored as an empty string, so the map never holds a null value.
     * Page and state are always eSIM:Error, and pageType only chooses the base categories. Of
     * those base entries, primaryCategory is the one that survives the merge.
     */
    fun trackError(
        message: String? = null,
        code: String? = null,
        pageType: PageType,
    ) {
        // Error entries override the page's sub-categories
        val tealiumData = buildTrackingMap(pageType) +
            hashMapOf(
                "page.category.subCategory1" to "eSIM Installazione",
                "page.category.subCategory2" to "Error",
                "page.attributes.pageError" to (message ?: ""),
                "page.attributes.pageErrorCode" to (code ?: ""),
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )

        tealiumTracker.trackPageWithData(
            "eSIM:Error",
            "eSIM:Error",
            tealiumData
        )
    }

    /**
     * Adds the same error keys as trackError, but requires a non-null message and always sends an
     * empty error code. It records an event on the eSIM:Error page rather than a page view.
     */
    fun trackErrorButtonClick(
        buttonText: String,
        message: String,
        pageType: PageType,
    ) {
        val action = Action.join(buttonText)

        val tealiumData = buildTrackingMap(pageType) +
            hashMapOf(
                "page.category.subCategory1" to "eSIM Installazione",
                "page.category.subCategory2" to "Error",
                "page.attributes.pageError" to message,
                "page.attributes.pageErrorCode" to "",
                "event.eventInfo.eventName" to "page_error",
                "event.category.eventName" to "error"
            )

        tealiumTracker.trackEvent(
            "eSIM:Error",
            action,
            "eSIM:Error",
            tealiumData
        )
    }
}
