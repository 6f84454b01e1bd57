/*
 * Turns a fling gesture into one of four swipe directions and hands that direction to onSwipe,
 * which subclasses override. onFling measures the angle from the start point to the end point.
 * Direction.fromAngle maps that angle to a direction in 90-degree sectors, and the result of
 * onSwipe goes back to the gesture detector.
 */
package com.lorrania.mva10.framework.stories.utils

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.atan2

open class OnSwipeListener : GestureDetector.SimpleOnGestureListener() {

    companion object {}

    enum class Direction {
        UP, DOWN, LEFT, RIGHT;

        companion object {
            private fun isInRange(angle: Double, init: Float, end: Float) = angle >= init && angle < end

            fun fromAngle(angle: Double): Direction {
                // Angles from 135 up to 225 fall through to LEFT.
                return when {
                    isInRange(angle, 45f, 135f) -> UP
                    isInRange(angle, 0f, 45f) || isInRange(angle, 315f, 360f) -> RIGHT
                    isInRange(angle, 225f, 315f) -> DOWN
                    else -> LEFT
                }
            }
        }
    }

    private fun calculateAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Screen y grows downward, so y1 - y2 makes an upward move positive; adding π shifts
        // atan2's range to (0, 2π] before converting to degrees.
        val angle = (atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI) * 180 / Math.PI
        // Adding 180 and taking the remainder undoes the shift into [0, 360). For example, a
        // straight upward swipe gives atan2 = 90°, then 270, then (270 + 180) % 360 = 90, which is
        // UP.
        return (angle + 180) % 360
    }

    private fun detectDirection(x1: Float, y1: Float, x2: Float, y2: Float): Direction {
        val angle = calculateAngle(x1, y1, x2, y2)
        return Direction.fromAngle(angle)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The platform passes no first event when the gesture's down event is unknown.
        e1 ?: return false
        val result = detectDirection(e1.x, e1.y, e2.x, e2.y)
        return onSwipe(result)
    }

    open fun onSwipe(direction: Direction): Boolean {
        return false
    }

}
