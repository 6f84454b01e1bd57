/*
 * Fast idle animations, used by TobiViewModel when longIdle is false; each pick indexes values(),
 * so entry order decides the lookup.
 */
package com.lorrania.foundation.ui.tobi

enum class TobiShortIdleAnimationType(
    val marker: LottieAnimationMarker
) : TobiBaseAnimation {
    IDLE1_SHORT(
        marker = LottieAnimationMarker("IdleShort1_2s_120f", "IdleShort1_End")
    ),
    IDLE2_SHORT(
        marker = LottieAnimationMarker("IdleShort2_2s_120f", "IdleShort2_End")
    ),
    IDLE3_SHORT(
        marker = LottieAnimationMarker("IdleShort3_2s_120f", "IdleShort3_End")
    ),
    IDLE4_SHORT(
        marker = LottieAnimationMarker("IdleShort4_2s_120f", "IdleShort4_End")
    )
}
