/*
 * Maps each layout position name to the ImageView scale type that setImagePosition applies.
 */
package com.lorrania.foundation.utils

import android.widget.ImageView

enum class ImagePosition(val scaleType: ImageView.ScaleType) {
    RIGHT(ImageView.ScaleType.FIT_END),
    LEFT(ImageView.ScaleType.FIT_START),
    CENTER(ImageView.ScaleType.FIT_CENTER),
    FIT_XY(ImageView.ScaleType.FIT_XY),
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP),
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE)
}
