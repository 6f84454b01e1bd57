package com.lanlazo.misnap.barcode

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import com.manateeworks.BarcodeScanner
import com.lanlazo.misnap.barcode.internal.BarcodeDetectorNativeWrapper
import com.lanlazo.misnap.barcode.internal.BarcodeScannerNativeWrapper
import com.lanlazo.misnap.core.Barcode
import com.lanlazo.misnap.core.ColorSpace
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.FrameUtil
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MibiData
import com.lanlazo.misnap.core.OrientationUtil
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException

/**
 * Create a Barcode analyzer using the specified settings
 *
 * @param activityContext       activity context used to track the display orientation
 * @param barcodeSettings       settings to use during analysis
 * @param license               license to use for analysis
 * @param handleRotation        automatically handle analysis orientation to rotation
 * @param barcodeScannerWrapper native barcode scanner to use for analysis
 */
class MiSnapBarcodeAnalyzer internal constructor(
    activityContext: Context,
    private val barcodeSettings: MiSnapSettings.Analysis.Barcode,
    license: String,
    private val handleRotation: Boolean,
    barcodeScannerWrapper: BarcodeScannerNativeWrapper
) {
    /**
     * Read-only after construction, so every frame goes to the same native scanner.
     */
    private val barcodeScanner: BarcodeScannerNativeWrapper = barcodeScannerWrapper
    /**
     * Captured once here. It changes afterwards only through the display listener, which is
     * registered only when handleRotation is true.
     */
    private var orientation = OrientationUtil.getDisplayOrientation(activityContext)
    /**
     * Once this reference is cleared, the listener ignores display changes.
     */
    private val contextRef: WeakReference<Context> = WeakReference(activityContext)
    private val session: MibiData.Session = MibiData.currentSession()

    private val displayListener: DisplayManager.DisplayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            val context = contextRef.get()
            if (null != context) {
                orientation = OrientationUtil.getDisplayOrientation(context)
            }
        }

        override fun onDisplayRemoved(displayId: Int) {}
    }

    private var libraryLoaded = false
    private var licenseExpired = false
    private val licenseError: String?

    /**
     * Create a Barcode analyzer using the specified settings
     *
     * @param license            license to use for analysis
     * @param activityContext    activity context used to track the display orientation
     * @param barcodeSettings    settings to use during analysis
     */
    constructor(
        activityContext: Context,
        barcodeSettings: MiSnapSettings.Analysis.Barcode,
        license: String
    ) : this(
        activityContext,
        barcodeSettings,
        license,
        true,
        BarcodeScannerNativeWrapper(
            activityContext,
            BarcodeAnalysisSettings.getBarcodeTypes(barcodeSettings),
            BarcodeAnalysisSettings.getScanMode(barcodeSettings).value
        )
    )

    /**
     * License problems are stored rather than thrown, so construction succeeds with a bad license
     * and every analyzeFrame call reports the error. If registerSdk throws, libraryLoaded and
     * licenseExpired both stay false.
     */
    init {
        var licenseError: String? = null
        try {
            libraryLoaded = barcodeScannerWrapper.registerSdk(
                BarcodeDetectorNativeWrapper.decodeLicense(license)
            )
            licenseExpired = LicenseUtil.isLicenseExpired(license)
        } catch (ise: LicenseException) {
            licenseError = ise.message
        }
        this.licenseError = licenseError
        if (handleRotation) {
            val displayManager = activityContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            // Callbacks run on the constructing thread's looper, or on the main looper if that
            // thread has none.
            displayManager.registerDisplayListener(displayListener, Handler(Looper.myLooper() ?: Looper.getMainLooper()))
        }
    }

    // Maps the scanner's result type codes to barcode types
    private fun toBarcodeType(type: Int): Barcode.Type? {
        // Several codes share one type, for example 3 to 6 all map to RSS. Any unlisted code gives
        // a null type.
        when (type) {
            1 -> return Barcode.Type.DATA_MATRIX
            2 -> return Barcode.Type.CODE_39
            3, 4, 5, 6 -> return Barcode.Type.RSS
            11, 20 -> return Barcode.Type.CODE_128
            12 -> return Barcode.Type.PDF417
            13 -> return Barcode.Type.QR
            14 -> return Barcode.Type.AZTEC_CODE
            15, 16 -> return Barcode.Type.CODE_2_OF_5
            17 -> return Barcode.Type.CODE_93
            18 -> return Barcode.Type.CODABAR
        }
        return null
    }


    /**
     * Analyze the given frame data for a barcode
     *
     * @param frame the frame of image data to analyze
     * @return the barcode found, if one was found
     */
    fun analyzeFrame(frame: Frame): Result {
        // The license check comes first, so a license failure is reported even when the library
        // also failed to load.
        if (licenseError != null) {
            session.addEvent("EBALF")
            return Result.Failure.License(licenseError)
        }
        if (!libraryLoaded) {
            session.addEvent("EBALL")
            return Result.Failure.LibraryLoad
        }

        // Convert the frame into data the scanner accepts
        val frameData: ByteArray
        // NV21 and GRAY bytes are passed through unchanged; NV21 begins with a full-size Y plane,
        // so its first width × height bytes form the grayscale image. JPEG and RGBA are converted
        // first, and a failed conversion returns LibraryLoad.
        frameData = when (frame.format) {
            ImageFormat.NV21 ->
                frame.data
            ImageFormat.JPEG -> {
                val jpegFrame = FrameUtil.decodeJpegBytes(frame.data, true)
                jpegFrame?.data ?: return Result.Failure.LibraryLoad
            }
            ColorSpace.RGBA.value -> {
                val rgbFrame = FrameUtil.convertRgba(frame)
                rgbFrame?.data ?: return Result.Failure.LibraryLoad
            }
            ColorSpace.GRAY.value ->
                frame.data
            else -> {
                session.addEvent("EBAIF")
                return Result.Failure.ImageFormat
            }
        }
        // The scanning direction is set again for every frame
        var barcodeResult: BarcodeScanner.MWResult? = null
        // Read once so that a display change during this call cannot give two different
        // orientations to the direction calculation.
        val currentOrientation = orientation
        val scanDirection =
            OrientationUtil.isHorizontal(
                currentOrientation,
                BarcodeAnalysisSettings.getDocumentOrientation(barcodeSettings, currentOrientation),
                frame.rotation
            )
        // Direction 1 when isHorizontal is true, otherwise 2.
        barcodeScanner.setScanningDirection(if (scanDirection) 1 else 2)
        val result = barcodeScanner.scanGrayscale(
            frameData,
            frame.size.width,
            frame.size.height
        )
        if (null != result) {
            // Any other resultType leaves barcodeResult null, which becomes a Processed result
            // with no barcode.
            when (barcodeScanner.getResultType()) {
                // The scanner returned the bytes of the first valid result
                1 -> {
                    val firstValidResult = BarcodeScanner.MWResult()
                    firstValidResult.bytes = result
                    firstValidResult.text = result.toString()
                    firstValidResult.type = barcodeScanner.getLastType()
                    firstValidResult.bytesLength = result.size

                    barcodeResult = firstValidResult
                }
                // The scanner returned an array of results, the first one is used
                2 -> {
                    val manateeWrapper = barcodeScanner.wrapResults(result)
                    // An empty result array also gives no barcode.
                    if (barcodeScanner.getResultCount(manateeWrapper) > 0) {
                        barcodeResult = manateeWrapper.getResult(0)
                    }
                }
            }
        }
        return toResult(barcodeResult)
    }

    /**
     * Release resources from barcode scanning and stop listening for display changes.
     */
    fun release() {
        barcodeScanner.cleanup()
        // Unregister only when the constructor registered the listener.
        if (handleRotation) {
            (contextRef.get()?.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.unregisterDisplayListener(displayListener)
        }
    }

    /**
     * Convert the scanner result into an analysis result
     *
     * @param mwResult the barcode found, if one was found
     */
    private fun toResult(mwResult: BarcodeScanner.MWResult?): Result {
        // No barcode is a Processed result, not a Failure, so license expiry is still reported.
        if (null == mwResult || null == mwResult.bytes) {
            session.addEvent("EBASF")
            return Result.Processed(null, licenseExpired)
        }

        // Try several charsets to decode the barcode bytes, keeping the first that succeeds
        val charsetArray = arrayOf(
            Charsets.UTF_8, Charsets.UTF_16,
            Charsets.ISO_8859_1, Charsets.US_ASCII
        )
        var result: String = mwResult.text // Scanner's text, used if no charset can decode the bytes
        // newDecoder() reports malformed or unmappable input as CharacterCodingException instead
        // of substituting characters. A charset is kept only if it decodes every byte, so array
        // order decides which charset wins.
        for (charset in charsetArray) {
            try {
                result =
                    charset.newDecoder().decode(ByteBuffer.wrap(mwResult.bytes)).toString()
                break
            } catch (e: CharacterCodingException) {
                // Try the next charset
            }
        }
        val finalResult = result
        val outResult: Result.Processed
        // A negative f gives no barcode even when the bytes decoded. A non-negative code missing
        // from toBarcodeType gives a barcode with a null type.
        if (mwResult.type >= 0) {
            session.addEvent("SBASR")
            outResult =
                Result.Processed(
                    Barcode(finalResult, mwResult.bytes, toBarcodeType(mwResult.type)),
                    licenseExpired
                )
        } else {
            session.addEvent("EBAIR")
            outResult = Result.Processed(null, licenseExpired)
        }
        return outResult
    }

    /**
     * Represents the result of barcode analysis
     */
    sealed class Result() {
        sealed class Failure : Result() {
            /**
             * Failure during analysis due to invalid image format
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
         * Successful result from barcode analysis
         *
         * @param barcode         barcode extracted during analysis (if one is found)
         * @param licenseExpired  whether or not the current MiSnap subscription has expired
         */
        data class Processed(
            val barcode: Barcode? = null,
            val licenseExpired: Boolean
        ) : Result()
    }
}
