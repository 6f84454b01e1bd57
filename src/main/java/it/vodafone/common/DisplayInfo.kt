/*
 * Reads the default display size once at construction and keeps width, height and a ratio that is
 * never below 1.
 */
package it.vodafone.common

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

class DisplayInfo(private val context: Context) {
    val width: Int
    val height: Int
    val aspectRatio: Float

    init {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(point)
        width = point.x
        height = point.y
        // Always the long side over the short side
        val ratio = width.toFloat() / height
        // A 1080 by 2340 screen gives about 2.17 in either orientation, and a square screen gives
        // 1.
        aspectRatio = ratio.takeIf { it > 1f } ?: (1 / ratio)
    }
}
