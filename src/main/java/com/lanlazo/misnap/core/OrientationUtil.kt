package com.lanlazo.misnap.core

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Surface

/**
 * Orientation helpers. Orientations are display rotations in degrees (0, 90, 180, 270); a frame's rotation is
 * the rotation that turns it upright.
 */
object OrientationUtil {
    private fun rotationDegrees(context: Context): Int {
        val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
            .getDisplay(Display.DEFAULT_DISPLAY)
        return when (display?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    @JvmStatic
    fun getDeviceOrientation(context: Context): Int = rotationDegrees(context)

    @JvmStatic
    fun getDisplayOrientation(context: Context): Int = rotationDegrees(context)

    @JvmStatic
    fun getOrientation(context: Context): Float = rotationDegrees(context).toFloat()

    /** Whether the upright frame is wider than tall, given the display orientation and the frame's rotation. */
    private fun frameIsLandscape(deviceOrientation: Int, frameRotation: Int): Boolean =
        ((deviceOrientation + frameRotation) / 90) % 2 == 0

    /**
     * Whether a document held as required (0: portrait, 1: landscape) appears in the frame in its expected
     * (landscape) layout.
     */
    @JvmStatic
    fun isOrientationExpected(deviceOrientation: Int, requiredOrientation: Int, frameRotation: Int): Boolean =
        frameIsLandscape(deviceOrientation, frameRotation) == (requiredOrientation == 1)

    /** Whether a barcode held as required (0: portrait, 1: landscape) runs horizontally in the frame. */
    @JvmStatic
    fun isHorizontal(displayOrientation: Int, requiredOrientation: Int, frameRotation: Int): Boolean =
        isOrientationExpected(displayOrientation, requiredOrientation, frameRotation)
}
