/*
 * Optional header styling: a colour, an image, a Lottie URL or a BannerData gradient, each null by
 * default.
 */
package it.vodafone.my190.banner.data.models

import it.vodafone.my190.banner.data.BannerData

data class Header(
    val backgroundColor: String? = null,
    val backgroundImage: String? = null,
    val lottieUrl: String? = null,
    val backgroundGradient: BannerData.BackgroundGradient? = null
)
