package com.lanlazo.misnap.core

import android.graphics.ImageFormat

/**
 * Pixel layouts of frames; value is the frame format (android.graphics.ImageFormat) and is what the native
 * libraries receive.
 */
enum class ColorSpace(val value: Int) {
    NV21(ImageFormat.NV21),
    RGBA(ImageFormat.FLEX_RGBA_8888),
    GRAY(ImageFormat.Y8);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ColorSpace =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unsupported frame format $value")
    }
}
