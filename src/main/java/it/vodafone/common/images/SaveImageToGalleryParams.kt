/*
 * The bitmap to save and its file name, to which ".jpg" is appended.
 */
package it.vodafone.common.images

import android.graphics.Bitmap

data class SaveImageToGalleryParams(
    val bitmap: Bitmap,
    val fileName: String
)
