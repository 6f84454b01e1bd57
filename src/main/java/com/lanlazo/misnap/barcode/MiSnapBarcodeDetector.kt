package com.lanlazo.misnap.barcode

import android.graphics.ImageFormat
import com.lanlazo.misnap.barcode.internal.BarcodeDetectorNativeWrapper
import com.lanlazo.misnap.core.ColorSpace
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.FrameUtil
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MibiData

/**
 * Create a barcode detector using the specified settings
 *
 * @param license               license to use for analysis
 * @param nativeBarcodeDetector detector to use for analysis
 */
class MiSnapBarcodeDetector internal constructor(
    license: String,
    nativeBarcodeDetector: BarcodeDetectorNativeWrapper
) {
    private val nativeDetector: BarcodeDetectorNativeWrapper = nativeBarcodeDetector
    private val session: MibiData.Session = MibiData.currentSession()
    private var libraryLoaded = false
    private var licenseExpired = false
    private val licenseError: String?

    /**
     * Create a barcode detector using the specified settings
     *
     * @param license            license to use for analysis
     */
    constructor(license: String) : this(license, BarcodeDetectorNativeWrapper())

    /**
     * Same pattern as the analyzer: license problems are kept for detect() to report instead of
     * failing construction. If initialize throws, libraryLoaded stays false.
     */
    init {
        var licenseError: String? = null
        try {
            libraryLoaded = nativeBarcodeDetector.initialize(license)
            licenseExpired = LicenseUtil.isLicenseExpired(license)
        } catch (ise: LicenseException) {
            licenseError = ise.message
        }
        this.licenseError = licenseError
    }

    /**
     * Detect whether the frame contains a barcode
     *
     * @param frame The frame of image data to process
     * @return The result of the analysis
     */
    fun detect(frame: Frame): Result {
        // Checked before the library, so a license error takes precedence.
        if (licenseError != null) {
            session.addEvent("EBDLF")
            return Result.Failure.License(licenseError)
        }
        if (!libraryLoaded) {
            session.addEvent("EBDLL")
            return Result.Failure.LibraryLoad
        }
        val frameData: ByteArray
        val frameFormat: ColorSpace
        // Every branch that does not return sets frameFormat. Decoded JPEG keeps the format of the
        // decoded frame, while converted RGBA is always passed as GRAY.
        frameData = when (frame.format) {
            ImageFormat.NV21 -> {
                frameFormat = ColorSpace.NV21
                frame.data
            }
            ImageFormat.JPEG -> {
                val jpegFrame: Frame = FrameUtil.decodeJpegBytes(frame.data, true)
                    ?: return Result.Failure.LibraryLoad
                frameFormat = ColorSpace.fromValue(jpegFrame.format)
                jpegFrame.data
            }
            ColorSpace.RGBA.value -> {
                val rgbFrame: Frame = FrameUtil.convertRgba(frame)
                    ?: return Result.Failure.LibraryLoad
                frameFormat = ColorSpace.GRAY
                rgbFrame.data
            }
            ColorSpace.GRAY.value -> {
                frameFormat = ColorSpace.GRAY
                frame.data
            }
            else -> {
                session.addEvent("EBDIF")
                return Result.Failure.ImageFormat
            }
        }
        // The native probability is compared against THRESHOLD: 500 counts as detected, 499 does
        // not.
        val probability: Int = nativeDetector.scan(frameData, frame.size, frameFormat)
        // A probability at or above the threshold counts as a detected barcode
        val detected = probability >= THRESHOLD
        if (detected) {
            session.addEvent("SBDSR")
        } else {
            session.addEvent("EBDNF")
        }
        // A frame with no barcode is still Processed with detected = false, never a Failure.
        return Result.Processed(detected, licenseExpired)
    }

    /**
     * Represents the result of barcode detection
     */
    sealed class Result() {
        sealed class Failure : Result() {
            /**
             * Failure during detection due to invalid image format
             */
            object ImageFormat : Failure()

            /**
             * Could not load native library
             */
            object LibraryLoad : Failure()

            /**
             * Failed due to licensing issue
             */
            data class License(val reason: String) : Failure()
        }

        /**
         * Successful result from barcode detection
         *
         * @param detected       whether a barcode was detected or not
         * @param licenseExpired whether or not the current MiSnap subscription has expired
         */
        data class Processed(
            val detected: Boolean,
            val licenseExpired: Boolean
        ) : Result()
    }

    private companion object {
        /**
         * Inclusive cut-off for the native detector's probability score.
         */
        private const val THRESHOLD = 500
    }
}
