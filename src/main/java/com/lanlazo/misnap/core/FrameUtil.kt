/*
 * Converts frames between formats: JPEG decoding, gray and RGBA extraction, YUV plane packing, and
 * redacted, rotated JPEG output. Most methods delegate to one native converter created when the
 * object is initialised. If that converter is unavailable, those methods return null or an empty
 * array and report "EFULL" through a MibiData session. frameToJpeg and bitmapToJpeg use only
 * Android classes and work without native code. Format checks throw RuntimeException before any
 * other work is done.
 */
package com.lanlazo.misnap.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import com.lanlazo.misnap.core.internal.ImageConverterNativeWrapper
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Helper class for converting frames to different color spaces.
 */
object FrameUtil {
    /**
     * Set once in init from the converter's own report, and used to choose every native or
     * fallback branch.
     */
    @JvmStatic
    val isNativeAvailable: Boolean
    private val converter: ImageConverterNativeWrapper
    /**
     * This is a var because ensureSession swaps in a fresh session when the current one is no
     * longer active.
     */
    private var session: MibiData.Session = MibiData.createSession()

    init {
        val native = ImageConverterNativeWrapper()
        isNativeAvailable = native.isAvailable

        // When native code is missing, the first error is reported here on the initial session.
        if (!isNativeAvailable) session.reportError("EFULL")

        converter = native
    }

    @JvmStatic
    fun bitmapToJpeg(bitmap: Bitmap, quality: Int): ByteArray {
        return with(ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, this)
            // The bitmap is recycled here, so callers must not use it after this call.
            // redactRotateToJpeg passes its rotated copy for this reason.
            bitmap.recycle()
            use { it.toByteArray() }
        }
    }

    /**
     * Decodes a JPEG image.
     * @param jpg The JPEG data.
     * @param forceGray If true, a GRAY frame is returned.
     */
    @JvmStatic
    fun decodeJpeg(jpg: Frame, forceGray: Boolean = false): Frame? {
        return if (isNativeAvailable) {
            // The frame's rotation goes to the native decoder, whereas decodeJpegBytes calls it
            // without one.
            converter.decodeFrame(jpg.data, forceGray, jpg.rotation)
        } else {
            ensureSession()
            null
        }
    }

    @JvmStatic
    fun decodeJpegBytes(jpg: ByteArray, forceGray: Boolean = false): Frame? {
        return if (isNativeAvailable) {
            converter.decodeFrame(jpg, forceGray)
        } else {
            ensureSession()
            null
        }
    }

    @JvmStatic
    fun getGrayBytes(frame: Frame): ByteArray {
        // The format check runs before the native check, so a non-GRAY frame throws even when the
        // converter is unavailable.
        if (frame.format != ColorSpace.GRAY.value) throw RuntimeException("Frame must be GRAY")

        return if (isNativeAvailable) {
            converter.grayBytes(frame)
        } else {
            ensureSession()
            ByteArray(0)
        }
    }

    @JvmStatic
    fun frameToJpeg(frame: Frame, quality: Int = 100): ByteArray {
        if (frame.format != ImageFormat.NV21) throw RuntimeException("Frame must be NV21")

        // YuvImage is built with null strides, so the default NV21 row layout of the given width
        // and height is assumed.
        val image = YuvImage(frame.data, ImageFormat.NV21, frame.size.width, frame.size.height, null)
        return with(ByteArrayOutputStream()) {
            // The crop rectangle covers the whole frame, so nothing is trimmed before compression.
            image.compressToJpeg(Rect(0, 0, frame.size.width, frame.size.height), quality, this)
            use { it.toByteArray() }
        }
    }

    @JvmStatic
    fun convertRgba(rgba: Frame): Frame? {
        if (rgba.format != ColorSpace.RGBA.value) throw RuntimeException("Frame must be RGBA")

        return if (isNativeAvailable) {
            converter.rgbaFrame(rgba)
        } else {
            ensureSession()
            null
        }
    }

    @JvmStatic
    fun redactRotateToJpeg(frame: Frame, rotationDegrees: Int, quality: Int, redactionRects: List<Rect>): ByteArray {
        if (frame.format != ColorSpace.RGBA.value && frame.format != ColorSpace.GRAY.value) {
            throw RuntimeException("Frame must be RGBA or GRAY")
        }

        // Native code is needed here even for RGBA frames, and without it the caller gets an empty
        // array instead of a JPEG.
        if (!isNativeAvailable) {
            ensureSession()
            return ByteArray(0)
        }

        var bitmap = Bitmap.createBitmap(frame.size.width, frame.size.height, Bitmap.Config.ARGB_8888)
        // ARGB_8888 needs at least width*height*4 bytes; a 640x480 frame needs 1,228,800. RGBA
        // data is copied as it is, while GRAY frames go through getGrayBytes first.
        bitmap.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(
            if (frame.format == ColorSpace.GRAY.value) getGrayBytes(frame) else frame.data))

        // Draw black boxes over the redaction areas in our bitmap
        if (!redactionRects.isEmpty()) {
            val paint = Paint().apply {
                color = Color.BLACK
                style = Paint.Style.FILL
            }

            Canvas(bitmap).apply {
                redactionRects.forEach {
                    drawRect(it, paint)
                }
            }
        }

        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        // The rotation is applied through a Matrix with filtering off, so 90 or 270 degrees swaps
        // the dimensions, for example 640x480 becomes 480x640.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

        return bitmapToJpeg(bitmap, quality)
    }

    @JvmStatic
    fun bufferToBytes(channel: ByteBuffer, width: Int, height: Int, padding: Int, pixelStride: Int): ByteArray {
        return if (isNativeAvailable) {
            // The plane's padding and pixel stride are passed to the native side, which uses them
            // to pack the plane into a byte array.
            converter.planeBytes(channel, width, height, padding, pixelStride)
        } else {
            ensureSession()
            ByteArray(0)
        }
    }

    @JvmStatic
    fun yuv420ToBytes(image: FrameImage): ByteArray {
        if (image.format != ImageFormat.YUV_420_888) throw RuntimeException("Frame must be YUV420 888")

        return if (isNativeAvailable) {
            converter.yuvBytes(image)
        } else {
            ensureSession()
            ByteArray(0)
        }
    }

    /**
     * A new session is created, and the error reported again, only when the current session is
     * inactive, so repeated fallbacks during one session report nothing more.
     */
    private fun ensureSession() {
        if (!session.isActive) {
            session = MibiData.createSession()
            session.reportError("EFULL")
        }
    }
}
