package it.vodafone.my190.banner.bottomcard.discover

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.banner.overlay.header.OverlayHeaderBindingModel
import it.vodafone.my190.tealium.TealiumTracker

@StabilityInferred(parameters = 0)
class DiscoverCardBindingModel(
  bannerData: BannerData,
  tealiumTracker: TealiumTracker
) : OverlayHeaderBindingModel(bannerData, tealiumTracker) {

  /**
   * Overrides trackerPrefix so this card's tracking uses "B_".
   */
  private val prefix = "B_"
  override val trackerPrefix: String
    get() = prefix
}
