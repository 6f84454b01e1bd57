/*
 * Passes images to and from native code: it decodes a JPEG into a Frame, turns frames between gray
 * and RGBA bytes, copies one plane, and packs a camera image's three YUV planes into NV21 bytes.
 * The native library is loaded when the wrapper is constructed, and isAvailable records whether
 * that worked. The external functions can be used only when it did.
 */
package com.lanlazo.misnap.core.internal

import android.util.Log
import android.util.Size
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.FrameImage
import java.nio.ByteBuffer

/**
 * JNI bridge to the SDK's native image converter; isAvailable is false when the library is not on the device.
 */
class ImageConverterNativeWrapper {
    /**
     * A failure to load is logged and reported as false rather than thrown, so callers check
     * isAvailable before calling any method.
     */
    val isAvailable: Boolean = try {
        System.loadLibrary("ImageConverter")
        true
    } catch (e: UnsatisfiedLinkError) {
        Log.e("ImageConverterInternal", "Unable to load image converter library", e)
        false
    }

    /** Decodes a JPEG into an RGBA (or, with forceGray, GRAY) frame. */
    fun decodeFrame(jpeg: ByteArray, forceGray: Boolean, rotation: Int = 0): Frame? {
        // A null from the native side means the JPEG could not be decoded, and the caller then
        // gets null rather than a frame.
        val decoded = nativeDecodeJpeg(jpeg, forceGray) ?: return null
        // The width, height and colour format come from the native decode; rotation is only passed
        // through from the caller.
        return FrameWrapper(Size(decoded.width, decoded.height), decoded.format, rotation, decoded.data)
    }

    fun grayBytes(frame: Frame): ByteArray = nativeGrayToRgba(frame.data, frame.size.width, frame.size.height)

    /**
     * The new frame keeps the source frame's size and rotation and tags the converted bytes with
     * the GRAY colour-space value.
     */
    fun rgbaFrame(frame: Frame): Frame =
        FrameWrapper(frame.size, com.lanlazo.misnap.core.ColorSpace.GRAY.value, frame.rotation,
            nativeRgbaToGray(frame.data, frame.size.width, frame.size.height))

    fun planeBytes(channel: ByteBuffer, width: Int, height: Int, padding: Int, pixelStride: Int): ByteArray =
        nativePlaneBytes(channel, width, height, padding, pixelStride)

    /**
     * Planes 0, 1 and 2 are taken as Y, U and V. Only the second plane's row stride and pixel
     * stride are passed, so the native side reads both chroma planes with those strides.
     */
    fun yuvBytes(image: FrameImage): ByteArray {
        val planes = image.planes
        return nativeYuv420ToNv21(
            planes[0].buffer, planes[1].buffer, planes[2].buffer,
            planes[0].rowStride, planes[1].rowStride, planes[1].pixelStride,
            image.width, image.height
        )
    }

    /** A decoded image as the native side returns it. */
    class Decoded(val width: Int, val height: Int, val format: Int, val data: ByteArray)

    /**
     * The external functions resolve only after System.loadLibrary has succeeded; otherwise
     * calling them throws UnsatisfiedLinkError.
     */
    private external fun nativeDecodeJpeg(jpeg: ByteArray, forceGray: Boolean): Decoded?
    private external fun nativeGrayToRgba(gray: ByteArray, width: Int, height: Int): ByteArray
    private external fun nativeRgbaToGray(rgba: ByteArray, width: Int, height: Int): ByteArray
    private external fun nativePlaneBytes(channel: ByteBuffer, width: Int, height: Int, padding: Int, pixelStride: Int): ByteArray
    private external fun nativeYuv420ToNv21(
        y: ByteBuffer, u: ByteBuffer, v: ByteBuffer, yRowStride: Int, uvRowStride: Int, uvPixelStride: Int,
        width: Int, height: Int
    ): ByteArray
}
