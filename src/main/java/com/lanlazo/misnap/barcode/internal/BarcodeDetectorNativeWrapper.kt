package com.lanlazo.misnap.barcode.internal

import android.util.Base64
import android.util.Log
import android.util.Size
import com.lanlazo.misnap.core.ColorSpace

/**
 * This is a wrapper around the native barcode detection component.
 */
internal class BarcodeDetectorNativeWrapper {
    // c++ wrapper barcode detector pointer
    @Transient
    private var pointer: Long = 0L
    @Transient
    private var ownsPointer = false

    fun initialize(license: String): Boolean {
        if (isNativeLoaded) {
            // The license arrives Base64-encoded and is decoded before it reaches the native
            // constructor. Malformed Base64 makes Base64.decode throw IllegalArgumentException.
            val decodedBarcodeLicenseKey = String(Base64.decode(license, Base64.DEFAULT))
            pointer = newBarcodeDetector(decodedBarcodeLicenseKey)
            ownsPointer = true
            return true
        }
        return false
    }

    @Synchronized
    private fun releaseDetector() {
        if (pointer != 0L) {
             // The flag is cleared before the native delete, so a repeated release never deletes
             // the same pointer twice.
             if (ownsPointer) {
                ownsPointer = false
                deleteBarcodeDetector(pointer)
            }
            pointer = 0
        }
    }

    /**
     * The native detector is freed only here, so its memory stays allocated until the wrapper is
     * garbage collected.
     */
    protected fun finalize() {
        releaseDetector()
    }

    fun scan(
        image: ByteArray,
        size: Size,
        colorSpace: ColorSpace
    ): Int {
        // The pointer stays 0 when initialize was never called or returned false, and it is passed
        // to native code unchanged.
        return detectBarcode(pointer, image, size.width, size.height, colorSpace.value)
    }

    companion object {
        private var isNativeLoaded = false

        /**
         * The library loads once, when the class is first used. On failure the error is logged and
         * isNativeLoaded stays false, so initialize returns false and decodeLicense returns "".
         */
        init {
            try {
                System.loadLibrary("WrapperBarcodeDetectorJni")
                isNativeLoaded = true
            } catch (error: UnsatisfiedLinkError) {
                Log.e("BarcodeDetectorInternal", "Unable to load barcode detector library", error)
            }
        }

        /**
         * Returns true if the native wrapper has loaded for use.
         */
        fun isSupported() = isNativeLoaded

        fun decodeLicense(misnapLicense: String): String {
            if (isSupported()) {
                val decodedBarcodeLicenseKey = String(Base64.decode(misnapLicense, Base64.DEFAULT))
                return loadBarcodeLicense(decodedBarcodeLicenseKey)
            }
            return ""
        }

        @JvmStatic
        private external fun loadBarcodeLicense(barcodeLicenseKey: String): String
    }

    /**
     * Instantiate a new (underlying/native) barcode detector.
     *
     * This creates a c++ object in the heap and returns its address.
     */
    private external fun newBarcodeDetector(interlayerKey: String): Long

    /**
     * Deletes the instance of the underlying (native) barcode detector.
     */
    private external fun deleteBarcodeDetector(cppWrapperBarcodeDetectorJniPtr: Long)

    /**
     * Detect a barcode in an image.
     */
    private external fun detectBarcode(
        cppWrapperBarcodeDetectorJniPtr: Long, image: ByteArray?,
        width: Int, height: Int, format: Int
    ): Int
}
