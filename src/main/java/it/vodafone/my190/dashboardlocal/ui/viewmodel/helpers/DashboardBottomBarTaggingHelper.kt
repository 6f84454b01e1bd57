/*
 * Sends a Tealium event for bottom bar taps under the Home page and a BottomBar subcategory, with
 * a pressed_icon label attached. The label depends on the icon kind: a fixed key for the local
 * home icon, otherwise the title joined to the remote icon's file name. The click action in
 * DashboardBottomBarHelper passes a Remote resource.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers

import it.vodafone.common.StringProvider
import it.vodafone.common.TrackerConstants
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.tealium.TealiumTracker

class DashboardBottomBarTaggingHelper(
    private val tealiumTracker: TealiumTracker,
    private val stringProvider: StringProvider
) {

    private val separator = "|"
    private val pathSeparator = "/"

    fun trackBottomBarClick(buttonTitle: String, imageResource: ImageResource) {
        val eventCategory = "Home"
        val subcategory2 = "BottomBar"

        val formattedEventName = TrackerConstants.Action.create(subcategory2, buttonTitle)

        tealiumTracker.trackEvent(
            page = eventCategory,
            action = formattedEventName,
            state = eventCategory,
            additionalContextData = mapOf(
                "primaryCategory" to "Consumer",
                "page.category.subCategory1" to eventCategory,
                "page.category.subCategory2" to subcategory2,
                "pressed_icon" to buildIconLabel(buttonTitle, imageResource)
            )
        )
    }

    /**
     * Example: title "Shop" with url ".../icons/shop.png" gives "Shop|shop.png", and a url with no
     * slash keeps the whole string as the file name. A local icon whose title differs from the
     * localized home title gives an empty label.
     */
    fun buildIconLabel(title: String, imageResource: ImageResource): String {
        return when (imageResource) {
            is ImageResource.Local -> {
                if (title == stringProvider.getString(R.string.title_bottom_bar_home))
                    "bottom_bar_home"
                else
                    ""
            }

            is ImageResource.Remote -> {
                val filePath = imageResource.url
                val fileName = filePath.substringAfterLast(pathSeparator)
                "$title$separator$fileName"
            }
        }
    }
}
