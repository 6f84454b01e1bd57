/*
 * Names the two Lottie markers bounding one playable animation segment.
 */
package com.lorrania.foundation.ui.tobi

data class LottieAnimationMarker(
    val startFrameName: String,
    val endFrameName: String
)
