/*
 * Backs an expandable overlay card. The title and the short and long descriptions come from the
 * overlay item, and the footer line and icon start as the current user's. When the overlay-user
 * matching feature is on, construction replaces them with the line the overlay names and sets
 * whether switching is offered. toggleExpanded flips the expanded state and tracks only
 * expansions.
 */
package it.vodafone.my190.banner.overlay.viewmodel

import androidx.lifecycle.MutableLiveData
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.banner.domain.GetOverlayUseCase
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlay
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.domain.user.iconRes
import it.vodafone.my190.features.isOverlayUserMatchingEnabled
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.tealium.TealiumTracker

class BannerOverlayItemViewModel(
    productName: String?,
    userUseCase: UserUseCase,
    tealiumTracker: TealiumTracker,
    item: BannerOverlay.BannerOverlayItem?,
    overlayUseCase: GetOverlayUseCase,
) {
    private val productName: String? = productName
    private val userUseCase: UserUseCase = userUseCase
    private val tealiumTracker: TealiumTracker = tealiumTracker
    private val overlayUseCase = overlayUseCase
    val expanded = MutableLiveData(false)
    val title = MutableLiveData(item?.title)
    val subtitle = MutableLiveData(item?.shortDescription)
    val imageUrl = MutableLiveData(item?.longDescription)
    val userName = MutableLiveData(userUseCase.getCurrentCode())
    val userType = MutableLiveData(this.userUseCase.user.currentUserItem.iconRes())
    val canSwitch = MutableLiveData(true)

    // The names the overlay item's binding reads: the title as header, the long description as
    // the expandable description, the line number as footer and the line type as icon.
    val header get() = title
    val description get() = imageUrl
    val footer get() = userName
    val icon get() = userType

    init {
        // Shows the line the overlay refers to, when it names one
        if (isOverlayUserMatchingEnabled()) {
            overlayUseCase()?.let {
                it.item?.takeIf { item -> item.isNotEmpty() }?.let { msisdn ->
                    val user = userUseCase.user.availableLines.firstOrNull { line ->
                        line.msisdn == msisdn
                    }
                    userName.value = user?.msisdn ?: ""
                    userType.value = user.iconRes()
                    // False only when the named line is already the current msisdn.
                    canSwitch.value = msisdn != this.userUseCase.user.currentMsisdn
                }
            }
        }
    }

    fun toggleExpanded() {
        // A null expanded value leaves the card unchanged; it starts as false, so the first call
        // expands the card and is tracked.
        expanded.value?.let {
            if (!it) {
                tealiumTracker.trackActionWithPage(
                    TrackerConstants.Action.create(
                        Utils.formatForTracking(productName),
                        "Maggiori dettagli"
                    ),
                    "HomeOverlay", null
                )
            }

            expanded.value = !it
        }
    }
}
