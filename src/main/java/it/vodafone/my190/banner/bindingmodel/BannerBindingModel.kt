/*
 * Holds observable banner state for data binding and decides once, at construction, whether the
 * background image is a GIF. Only one of gifUrl and staticUrl is filled; the other keeps its empty
 * default.
 */
package it.vodafone.my190.banner.bindingmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import it.vodafone.common.BindingModel
import it.vodafone.my190.banner.data.BannerData

@StabilityInferred(parameters = 0)
open class BannerBindingModel : BindingModel {

  // Placeholder is shown at first and hidden once the image is loaded.
  val placeholderVisible = ObservableBoolean(true)
  val staticUrl = ObservableField("")
  val gifUrl = ObservableField("")
  val isGif = ObservableBoolean(false)

  constructor(
    bannerData: BannerData
  ) {
    val sourceUrl: String = bannerData.backgroundImage
    // The check ignores case and position, so a URL such as a/b/Promo.GIF?v=2 matches and fills
    // gifUrl.
    if (sourceUrl.lowercase().contains(".gif")) {
      gifUrl.set(sourceUrl)
      isGif.set(true)
    } else {
      staticUrl.set(sourceUrl)
      isGif.set(false)
    }
  }

}
