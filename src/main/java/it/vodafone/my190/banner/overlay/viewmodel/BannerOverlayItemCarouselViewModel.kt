/*
 * Holds the images of one overlay item for a carousel and the index of the one shown. It moves
 * that index one step at a time and tracks each swipe that actually moves it.
 */
package it.vodafone.my190.banner.overlay.viewmodel

import androidx.lifecycle.MutableLiveData
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlay
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.domain.user.iconRes
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.tealium.TealiumTracker

class BannerOverlayItemCarouselViewModel(
    productName: String?,
    userUseCase: UserUseCase,
    tealiumTracker: TealiumTracker,
    item: BannerOverlay.BannerOverlayItem?
) {
    private val productName: String? = productName
    private val userUseCase: UserUseCase = userUseCase
    private val tealiumTracker: TealiumTracker = tealiumTracker

    val items = MutableLiveData(item?.images)

    /**
     * Starts at 0 even when there are no images; hasNext and hasPrevious then both return false.
     */
    val currentIndex = MutableLiveData(0)

    val hasItems = MutableLiveData(item?.images?.isNotEmpty())
    val trackingState = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveData<Boolean>()
    val userName = MutableLiveData(userUseCase.getCurrentCode())
    val userSegment = MutableLiveData(this.userUseCase.user.currentUserItem.iconRes())

    fun hasNext(): Boolean {
        // Example: with three images lastIndex is 2, so index 1 has a next and index 2 does not;
        // null images or a null index give false.
        return items.value?.let { list -> currentIndex.value?.let { it < list.lastIndex } } ?: false
    }

    fun hasPrevious(): Boolean {
        return items.value?.let { currentIndex.value?.let { it > 0 } } ?: false
    }

    fun previous() {
        if (hasPrevious()) {
            // Tracking happens before the index changes and only when a move is possible, so
            // swipes past either end are neither tracked nor applied.
            trackSwipe()
            val index = currentIndex.value?.minus(1)
            currentIndex.value = index
        }
    }

    fun next() {
        if (hasNext()) {
            trackSwipe()
            val index = currentIndex.value?.plus(1)

            currentIndex.value = index
        }
    }

    fun trackSwipe() {
        tealiumTracker.trackActionWithPage(
            TrackerConstants.Action.create(Utils.formatForTracking(productName), "Swipe"),
            "HomeOverlay", null
        )
    }
}
