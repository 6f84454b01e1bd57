/*
 * Writes each bitmap as a JPEG file in the app's private file storage and returns the names of the
 * files that were written, in input order.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.content.Context
import android.graphics.Bitmap
import com.ixvoza.lib.seclibng.customerchannel.interfaces.ImageCompressionHandler
import com.ixvoza.lib.seclibng.customerchannel.interfaces.SaveAttachmentsHandler
import com.ixvoza.lib.seclibng.utilities.helpers.UUIDHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import java.io.IOException

internal class SaveAttachmentsHandlerImp(
    private val applicationDetailsHandler: ApplicationDetailsHandler,
    private val imageCompressionHandler: ImageCompressionHandler
) : SaveAttachmentsHandler {
    override fun saveAttachmentsToInternalStorage(images: List<Bitmap>): List<String> {
        return arrayListOf<String>().apply {
            images.forEach {
                try {
                    // A new UUID is used for each image, so files from one call get distinct
                    // names.
                    val fileName = UUIDHelper.generateUUID() + ".jpeg"
                    applicationDetailsHandler.applicationContext.openFileOutput(
                        fileName,
                        Context.MODE_PRIVATE
                    ).use { fileImage ->
                        imageCompressionHandler.compressImage(it, fileImage)
                    }
                    // The name is added only after the stream has closed without error; on an
                    // IOException that image is skipped, so the result can be shorter than the
                    // input.
                    this.add(fileName)
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
