package com.ixvoza.lib.seclibng.customerchannel.interfaces

import android.graphics.Bitmap
import java.io.FileOutputStream

/**
 * An interface for handling image compression.
 */
interface ImageCompressionHandler {
    /**
     * Writes into a stream the caller supplies. Returning nothing, it can only signal failure by
     * throwing.
     */
    fun compressImage(bitmap: Bitmap, file: FileOutputStream)
}
