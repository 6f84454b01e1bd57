/*
 * Writes string EXIF tags into JPEG bytes without re-encoding the image data. embedMetadata passes
 * each map entry through writeTag in turn. writeTag reads the image's current EXIF output set (or
 * starts an empty one), replaces the one field and rewrites the bytes losslessly. A blank value,
 * an unsupported tag type or any exception returns the input bytes unchanged, so one bad entry is
 * logged and skipped while the rest are still written.
 */
package com.lanlazo.misnap.core

import android.util.Log
import java.io.ByteArrayOutputStream
import org.apache.commons.imaging.Imaging
import org.apache.commons.imaging.formats.jpeg.JpegImageMetadata
import org.apache.commons.imaging.formats.jpeg.exif.ExifRewriter
import org.apache.commons.imaging.formats.tiff.constants.TiffDirectoryType
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfo
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoAscii
import org.apache.commons.imaging.formats.tiff.taginfos.TagInfoGpsText
import org.apache.commons.imaging.formats.tiff.write.TiffOutputSet

internal object ExifUtil {
    /**
     * OneSet is not used here; this declares tag 0x9011 as an ASCII field of count 7 in the EXIF
     * IFD. It is exposed through tagOffsetTimeOriginal so callers can use it as a key for
     * embedMetadata.
     */
    private val offsetTimeOriginalTag = TagInfoAscii(
        "OffsetTimeOriginal", 0x9011, 7,
        TiffDirectoryType.EXIF_DIRECTORY_EXIF_IFD
    )

    @JvmStatic
    val tagOffsetTimeOriginal: TagInfoAscii get() = offsetTimeOriginalTag

    @JvmStatic
    fun embedMetadata(jpeg: ByteArray, metadata: Map<TagInfo, String>) =
        if (metadata.isEmpty()) {
            Log.w("ExifUtils", "The metadata provided is empty").let { jpeg }
        } else
            metadata.entries.fold(jpeg) { j, (tag, data) -> writeTag(tag, data, j) }

    fun writeTag(tag: TagInfo, data: String, image: ByteArray): ByteArray {
        return if (data.isBlank()) {
            Log.w("ExifUtils", "The data provided is blank").let { image }
        } else
            try {
                val inputStream = ByteArrayOutputStream()
                // Metadata that is not JPEG metadata, or that has no EXIF block, falls back to a
                // new empty TiffOutputSet.
                val outputSet = Imaging.getMetadata(image).let {
                    if (it is JpegImageMetadata) it.exif?.outputSet else null
                } ?: TiffOutputSet()

                val exifDirectory = outputSet.orCreateExifDirectory
                // The tag is removed from the EXIF directory before its type is checked, so add
                // never meets an existing field for ASCII tags. For an unsupported type the method
                // then returns the original bytes, so this removal has no effect.
                exifDirectory.removeField(tag)

                // Only GPS text and ASCII tags are supported; anything else leaves the image untouched
                if (tag is TagInfoGpsText) {
                    val gpsDirectory = outputSet.orCreateGpsDirectory
                    gpsDirectory.removeField(tag)
                    gpsDirectory.add(tag, data)
                } else if (tag is TagInfoAscii) {
                    exifDirectory.add(tag, data)
                } else {
                    Log.e("ExifUtils", "Tag type ${tag.javaClass.simpleName} not supported by this utility")
                    return image
                }
                // The stream named inputStream is where the rewritten JPEG is written, and its
                // bytes become the result.
                ExifRewriter().updateExifMetadataLossless(image, inputStream, outputSet)

                inputStream.toByteArray()
            } catch (e: Exception) {
                Log.e(
                    "ExifUtils",
                    "Error writing EXIF data: tag=${tag.name} length=${tag.length} id=${tag.tag}",
                    e
                )
                image
            }
    }
}
