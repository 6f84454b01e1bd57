/*
 * Writes a bitmap as a JPEG at quality 100 into the shared Pictures folder and reports whether
 * compression succeeded. On API 29 and above it inserts a MediaStore row and writes through the
 * content resolver. On older versions it writes directly to a file in the public Pictures
 * directory. Either way, use closes the stream after writing.
 */
package it.vodafone.common.images

import android.content.ContentValues
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class SaveImageToGalleryUseCase @Inject constructor(@ApplicationContext private val context: Context) {

    fun saveImageToGallery(params: SaveImageToGalleryParams): Boolean {
        val fos: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "${params.fileName}.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // insert may return null; then no stream is opened, fos stays null and the method
            // returns false.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            imageUri?.let { resolver.openOutputStream(it) }
        } else {
            @Suppress("DEPRECATION")
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, "${params.fileName}.jpg")
            FileOutputStream(image)
        }

        return fos?.use {
            params.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        } ?: false
    }
}
