package it.vodafone.my190.banner.bottomcard.discover

import androidx.compose.runtime.internal.StabilityInferred
import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.banner.overlay.header.OverlayHeaderBindingModel
import it.vodafone.my190.tealium.TealiumTracker

@StabilityInferred(parameters = 0)
class DiscoverCardBindingModel(
  val bannerData: BannerData,
  tealiumTracker: TealiumTracker
) : OverlayHeaderBindingModel(bannerData, tealiumTracker) {

  /**
   * Overrides the tracker prefix so this card's tracking uses "B_". It is read from the base
   * class init, before this class's fields are set, so it returns a constant.
   */
  override fun getTrackerPrefix(): String = "B_"
}
