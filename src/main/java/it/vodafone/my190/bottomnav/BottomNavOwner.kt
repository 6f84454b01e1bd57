/*
 * Fills a bottom navigation bar with the items from getDashboardBottomBar and turns taps on them
 * into a tracking event and an anchor run by the deep link executor. bind must come first: it
 * stores the view, replaces the item list, pushes the items to the bar, keeps the tracker and
 * executor, and only then attaches the tap listener. The item list is the shared state that maps a
 * tapped id back to its anchor.
 */
package it.vodafone.my190.bottomnav

import com.lorrania.mva10.framework.mva12.bottomnav.BottomNavItem
import com.lorrania.mva10.framework.mva12.bottomnav.MVA12BottomNavCustomView
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.mobileservices.remoteconfig.getDashboardBottomBar
import it.vodafone.my190.tealium.TealiumTracker
import java.lang.ref.WeakReference

class BottomNavOwner : IBottomNavOwner {
    private var deepLinkExecutor: DeepLinkExecutor? = null

    /**
     * Held weakly so this owner does not keep the view alive; if the view is gone,
     * attachItemsListener does nothing.
     */
    private var weakBottomNavView: WeakReference<MVA12BottomNavCustomView>? = null
    private var tealiumTracker: TealiumTracker? = null
    private val items = mutableListOf<BotNavItemDTO>()


    /**
     * With duplicate ids the first matching item's anchor wins; an unknown id gives null.
     */
    private fun findAnchorById(id: Int): String? {
        return items.firstOrNull { it.id == id }?.anchor
    }

    private fun attachItemsListener() {
        val bottomNavView = weakBottomNavView?.get() ?: return
        bottomNavView.setItemsListener { _, botNavItem ->
            val anchor = findAnchorById(botNavItem.id)
            // Taps on ids not in items are ignored, with no tracking and no navigation.
            if (anchor != null) {
                trackHomeBottomBarClick(botNavItem.text)
                deepLinkExecutor?.executeAnchor(anchor)
            }
        }
    }

    private fun trackHomeBottomBarClick(buttonTitle: String) {
        tealiumTracker?.trackEvent(
            "Home",
            TrackerConstants.Action.create("BottomBar", buttonTitle),
            "Home",
            mapOf(
                "primaryCategory" to "Consumer",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "BottomBar",
            )
        )
    }

    fun bind(
        bottomNavCustomView: MVA12BottomNavCustomView,
        tealiumTracker: TealiumTracker,
        deepLinkExecutor: DeepLinkExecutor,
    ) {
        weakBottomNavView = WeakReference(bottomNavCustomView)
        // Clearing first makes a repeated bind replace the items instead of appending duplicates.
        items.clear()
        items.addAll(getDashboardBottomBar())
        // The bar shows them (icons from their address, the home icon until it arrives or when it fails).
        bottomNavCustomView.itemsController.updateItems(items.map { BottomNavItem(it.id, it.shouldSelectedOnClick, it.title, R.drawable.ic_bottom_bar_home, 0, it.icon) })
        this.tealiumTracker = tealiumTracker
        this.deepLinkExecutor = deepLinkExecutor
        // Attached last, so a tap can only run after the items, tracker and executor are set.
        attachItemsListener()
    }
}
