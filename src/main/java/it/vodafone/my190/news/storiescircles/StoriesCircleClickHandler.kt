/*
 * Handles taps on story circles. A tap is first debounced against lastClickTime, then the item's
 * deep link, if any, runs through DeepLinkExecutor and the tap is reported to Tealium. The label
 * is fixed for the StoriesCircleAll item and is hpLabel for every other item.
 */
package it.vodafone.my190.news.storiescircles

import android.os.SystemClock

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.news.storiescircles.model.StoriesCircle
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAll
import it.vodafone.my190.tealium.TealiumTracker

class StoriesCircleClickHandler(
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
) {
    private var lastClickTime: Long = 0

    fun onItemClick(item: StoriesCircle, position: Int) {
        // Ignore clicks that arrive less than a second after the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return
        }
        // Only accepted clicks update the timestamp, so the one-second window always counts from
        // the last click that went through.
        lastClickTime = SystemClock.elapsedRealtime()
        item.deepLink?.let { deepLinkExecutor.executeAnchor(it) }
        trackClick(position, if (item is StoriesCircleAll) "Vedi tutte le stories" else item.hpLabel)
    }

    private fun trackClick(position: Int, label: String) {
        // The position is zero-based, so the circle at position 0 is tracked as S1.
        val action = TrackerConstants.Action.join("News", "Stories", "S${position + 1}", label)
        val config =
            mapOf(
                "page.pageInfo.version" to "MVA12",
                "page.category.subCategory1" to "Home",
                "page.category.subCategory2" to "Stories",
            )
        tealiumTracker.trackEvent("Home", action, "Home", config)
    }
}
