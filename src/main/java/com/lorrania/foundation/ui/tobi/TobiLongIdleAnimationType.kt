/*
 * Slow idle animations, picked at random by TobiViewModel while longIdle is set; declaration order
 * fixes each entry's index into values().
 */
package com.lorrania.foundation.ui.tobi

enum class TobiLongIdleAnimationType(
    val marker: LottieAnimationMarker
) : TobiBaseAnimation {
    IDLE1_LONG(
        marker = LottieAnimationMarker("IdleLong1_4s_240f", "IdleLong1_End")
    ),
    IDLE2_LONG(
        marker = LottieAnimationMarker("IdleLong2_4s_240f", "IdleLong2_End")
    ),
    IDLE3_LONG(
        marker = LottieAnimationMarker("IdleLong3_4s_240f", "IdleLong3_End")
    ),
    IDLE4_LONG(
        marker = LottieAnimationMarker("IdleLong4_4s_240f", "IdleLong4_End")
    )
}
