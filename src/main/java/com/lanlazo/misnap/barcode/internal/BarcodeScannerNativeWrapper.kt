/*
 * Forwards barcode work to the static BarcodeScanner library and keeps the scanning speed and
 * direction that registerSdk applies to it. registerSdk registers the key with the application
 * context, then sets the active codes, direction, level, result type and minimum lengths, and
 * reports any throw as false. scanGrayscale returns raw result bytes, which wrapResults turns into
 * MWResults for getResultCount. The library calls are static, so what one instance configures is
 * seen by every caller of that library.
 */
package com.lanlazo.misnap.barcode.internal

import android.content.Context
import android.util.Log
import com.manateeworks.BarcodeScanner

/**
 * Routes all calls to the barcode scanner library through this wrapper, which makes it
 * easier to swap the underlying implementation.
 */
internal class BarcodeScannerNativeWrapper(
    context: Context,
    private val barcodeTypes: Int,
    scanningSpeed: Int
) {
    /**
     * Only registerSdk reads this, passing it to MWBsetLevel, and no method changes it.
     */
    private var scanningSpeed: Int
    /**
     * Starts at 1 from init; setScanningDirection updates it, so a later registerSdk sends the
     * same direction again.
     */
    private var scanningDirection: Int
    /**
     * The application context is kept, not the one passed in, so the wrapper never holds a
     * shorter-lived context.
     */
    private val appContext = context.applicationContext

    fun getResultCount(mwResults: BarcodeScanner.MWResults): Int {
        return mwResults.count
    }

    fun wrapResults(barcodeData: ByteArray?): BarcodeScanner.MWResults {
        return BarcodeScanner.MWResults(barcodeData)
    }

    fun setScanningDirection(direction: Int) {
        scanningDirection = direction
        // A failure is logged and swallowed, but the stored direction has already changed.
        try {
            BarcodeScanner.MWBsetDirection(direction)
        } catch (exception: Exception) {
            Log.e("BarcodeAnalyzerInternal", "Error setting scanning direction", exception)
        }
    }

    /**
     * Returns true only if every call below succeeds; catching Throwable turns native link errors
     * into false instead of a crash.
     */
    fun registerSdk(sdkKey: String): Boolean {
        try {
            BarcodeScanner.MWBregisterSDK(sdkKey, appContext)
            BarcodeScanner.MWBsetActiveCodes(barcodeTypes)
            BarcodeScanner.MWBsetDirection(scanningDirection)
            BarcodeScanner.MWBsetLevel(scanningSpeed)

            BarcodeScanner.MWBsetResultType(2)

            // minimum length of 5 for these barcode types
            BarcodeScanner.MWBsetMinLength(256, 5)
            BarcodeScanner.MWBsetMinLength(8192, 5)
            BarcodeScanner.MWBsetMinLength(8, 5)
            BarcodeScanner.MWBsetMinLength(1024, 5)
            BarcodeScanner.MWBsetMinLength(4096, 5)

            return true
        } catch (e: Throwable) {
            Log.e("BarcodeAnalyzerInternal", "Unable to load barcode scanner library", e)
        }

        return false
    }

    fun scanGrayscale(image: ByteArray, width: Int, height: Int): ByteArray? {
        return BarcodeScanner.MWBscanGrayscaleImage(image, width, height)
    }

    fun getResultType(): Int {
        return BarcodeScanner.MWBgetResultType()
    }

    /**
     * Errors are logged and ignored, so this can run even when registration failed.
     */
    fun cleanup() {
        try {
            BarcodeScanner.MWBcleanupLib()
        } catch (t: Throwable) {
            Log.e("BarcodeAnalyzerInternal", "Failed to cleanup", t)
        }
    }

    fun getLastType(): Int {
        return BarcodeScanner.MWBgetLastType()
    }

    /**
     * Neither property has an initializer, so both are set here; direction always starts at 1.
     */
    init {
        this.scanningSpeed = scanningSpeed
        this.scanningDirection = 1
    }
}
