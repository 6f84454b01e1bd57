/*
 * Tags dashboard banner activity with the Tealium tracker: swipe events go through onCardSwiped
 * into trackSwipe, which chooses a label set from the mutable bannerType field, while click
 * methods take everything they need as arguments. Each branch builds an action value with
 * TrackerConstants.Action.create and sends it under the "Home" event and page, with a context map
 * whose subCategory2 names the banner. The only shared state is bannerType, and only swipes read
 * it.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase.helpers

import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.mva12.dashboard.sections.horizontalscroll.HorizontalScrollableCardsTrackingInterface
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.tealium.TealiumTracker

/**
 * Sends Tealium events for dashboard banner swipes and clicks. Set bannerType before swipes arrive,
 * or they are only logged.
 */
class DashboardBannerTaggingHelper(
    private val tealiumTracker: TealiumTracker
): HorizontalScrollableCardsTrackingInterface  {

    /**
     * Read on each swipe rather than captured once, so reassigning it sends later swipes under the
     * other label set.
     */
    var bannerType: DashboardBannerType? = null

    /**
     * Positions equal or moving back both give "-": 0 to 1 is "+", 2 to 1 is "-", 1 to 1 is "-".
     */
    private fun swipeDirection(sourcePosition: Int, destinationPosition: Int) =
        if (destinationPosition > sourcePosition) "+" else "-"

    private fun trackSwipe(sourcePosition: Int, destinationPosition: Int) {
        when (bannerType) {
            DashboardBannerType.LATEST4U -> {
                // The label uses the zero-based source position, so a swipe from 0 to 1 gives "C1"
                // with "+", and the last part is the fixed "Swipe".
                val value = TrackerConstants.Action.create(
                    "Carousel",
                    "C" + (sourcePosition + 1),
                    swipeDirection(sourcePosition, destinationPosition),
                    "Swipe"
                )
                tealiumTracker.trackEvent(
                    "Home",
                    value,
                    "Home",
                    mapOf(
                        "page.pageInfo.version" to "MVA12",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "Carousel",
                    )
                )
            }

            // Mirrors the LATEST4U branch, but with the "B" prefix and a "BottomBanner" label, so
            // the two banners can be told apart in the events.
            DashboardBannerType.DISCOVER -> {
                val value = TrackerConstants.Action.create(
                    "BottomBanner",
                    "B" + (sourcePosition + 1),
                    swipeDirection(sourcePosition, destinationPosition),
                    "Swipe"
                )
                tealiumTracker.trackEvent(
                    "Home",
                    value,
                    "Home",
                    mapOf(
                        "page.pageInfo.version" to "MVA12",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "BottomBanner"
                    )
                )
            }

            else -> {
                // Reached when bannerType is null; the message comes from localized content by
                // resource id, and no event is sent.
                MyVFLog.e(
                    DashboardBannerTaggingHelper::class.simpleName,
                    VFGContentManager.getValueById(R.string.dashboard_banner_generic_tagging_error)
                )
            }
        }
    }

    /**
     * currentPage is the source position and destinationPage the target, passed through unchanged.
     */
    fun onCardSwiped(currentPage: Int, destinationPage: Int) {
        trackSwipe(currentPage, destinationPage)
    }

    /**
     * This click ignores bannerType and position: the action has just two parts, and the context
     * map carries primaryCategory instead of the page version.
     */
    fun trackLatestForYouClick(name: String) {
        val value = TrackerConstants.Action.create(
            "Latest for you",
            name
        )
        tealiumTracker.trackEvent(
            "Home",
            value,
            "Home",
            mapOf(
                "primaryCategory" to "Consumer",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "Vedi tutte le offerte",
            )
        )
    }

    /**
     * Unlike swipes, the type is passed in rather than read from bannerType, so one helper can tag
     * clicks for either banner. Position is zero-based, so 2 becomes "C3". A null name is passed
     * through as it is.
     */
    fun trackCardClick(name: String?, position: Int, type: DashboardBannerType) {
        // Click actions have three parts, the name replacing the direction and "Swipe" that swipe
        // actions carry.
        when (type) {
            DashboardBannerType.LATEST4U ->  {
                val value = TrackerConstants.Action.create(
                    "Carousel",
                    "C" + (position + 1),
                    name
                )

                tealiumTracker.trackEvent(
                    "Home",
                    value,
                    "Home",
                    mapOf(
                        "page.pageInfo.version" to "MVA12",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "Carousel",
                    )
                )
            }
            DashboardBannerType.DISCOVER -> {
                val value = TrackerConstants.Action.create(
                    "BottomBanner",
                    "B" + (position + 1),
                    name
                )

                tealiumTracker.trackEvent(
                    "Home",
                    value,
                    "Home",
                    mapOf(
                        "page.pageInfo.version" to "MVA12",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "BottomBanner",
                    )
                )
            }
        }
    }
}
