/*
 * Encodes the bitmap as JPEG at quality 50 into the given stream and leaves closing the stream to
 * the caller.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.graphics.Bitmap
import com.ixvoza.lib.seclibng.customerchannel.interfaces.ImageCompressionHandler
import java.io.FileOutputStream

internal class ImageCompressionHandlerImp : ImageCompressionHandler {
    override fun compressImage(bitmap: Bitmap, file: FileOutputStream) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, file)
    }
}
