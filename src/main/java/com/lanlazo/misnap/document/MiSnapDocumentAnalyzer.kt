/*
 * Wraps a native document analyzer that rates the image quality of camera frames and can extract
 * document data. Construction initializes the native wrapper with the license and document type,
 * records license expiry and whether extraction is licensed, and, when rotation handling is on,
 * registers a display listener. Each analyze call returns early with a Failure on license or
 * library problems, converts the frame into bytes plus a ColorSpace, runs native analysis, then
 * has DocumentChecker turn the raw results into a Result.Processed. The listener writes
 * deviceOrientation and analyze reads it, and release must be called to unregister the listener.
 */
package com.lanlazo.misnap.document

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import com.lanlazo.misnap.core.ColorSpace
import com.lanlazo.misnap.core.DocumentExtraction
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.FrameUtil
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MiSnapFeature
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.MibiData
import com.lanlazo.misnap.core.OrientationUtil
import com.lanlazo.misnap.document.internal.DocumentAnalyzerNativeWrapper
import java.lang.ref.WeakReference

/**
 * The MiSnapDocumentAnalyzer processes frames according to the document analysis settings
 * passed to this class.
 */
class MiSnapDocumentAnalyzer internal constructor(
    activityContext: Context,
    settings: MiSnapSettings.Analysis.Document,
    license: String,
    private var deviceOrientation: Int,
    useIqaNormalizers: Boolean,
    private val handleRotation: Boolean,
    private val nativeWrapper: DocumentAnalyzerNativeWrapper
) {

    /**
     * In property initializers the constructor parameter hides this property, so docType and
     * checker below read the caller's settings instance, while analyze reads this cloned one.
     */
    private val settings: MiSnapSettings.Analysis.Document = settings.clone()
    private val docType = DocumentAnalysisSettings.getDocType(settings.advanced)
    private val checker = DocumentChecker(settings, useIqaNormalizers)

    /**
     * Held weakly so the analyzer does not stop the context from being garbage-collected; the
     * listener and release do nothing once it has been cleared.
     */
    private val activityRef = WeakReference(activityContext)

    private val session = MibiData.currentSession()
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit

        override fun onDisplayRemoved(displayId: Int) = Unit

        // Display changes, such as rotation, refresh the orientation that the next analyze call
        // uses to work out the expected orientation.
        override fun onDisplayChanged(displayId: Int) {
            activityRef.get()?.let {
                deviceOrientation = OrientationUtil.getDeviceOrientation(it)
            }
        }
    }

    /**
     * These two must be declared before licenseError: initializers run in declaration order, so a
     * later declaration would reset to false the values the try block wrote.
     */
    private var libraryLoaded = false
    private var licenseExpired: Boolean = false

    /**
     * Null means initialization passed the license check. If initialize throws, both flags stay
     * false; if only the expiry check throws, libraryLoaded may already be true, but analyze still
     * stops on the license error first.
     */
    private val licenseError: String? = try {
        libraryLoaded = nativeWrapper.initialize(license, docType)
        licenseExpired = LicenseUtil.isLicenseExpired(license)
        null
    } catch (e: LicenseException) {
        e.message
    }

    // Document extraction is only enabled when the license includes that feature
    private val extractionEnabled = runCatching {
        // A missing feature makes checkFeature throw. runCatching catches any exception, so every
        // failure logs the event and turns extraction off.
        LicenseUtil.checkFeature(license, MiSnapFeature.DOCUMENT_EXTRACTION.id)
        true
    }.getOrElse {
        session.addEvent("ODELF")
        false
    }

    init {
        // The listener runs on the calling thread's looper, or on the main looper if that thread
        // has none; release is its only unregistration.
        if (handleRotation) {
            activityContext.getSystemService(Context.DISPLAY_SERVICE)
                .let { it as DisplayManager }
                .registerDisplayListener(displayListener, Handler(Looper.myLooper() ?: Looper.getMainLooper()))
        }
    }

    /**
     * Initial constructor used to instantiate a Document Analyzer
     *
     * @param settings the document analysis settings for the document type analyzed
     */
    constructor(
        activityContext: Context,
        settings: MiSnapSettings.Analysis.Document,
        license: String
    ) : this(
        activityContext,
        settings,
        license,
        OrientationUtil.getDeviceOrientation(activityContext),
        DocumentAnalysisSettings.getTrigger(settings) != MiSnapSettings.Analysis.Document.Trigger.MANUAL,
        true,
        DocumentAnalyzerNativeWrapper()
    )

    /**
     * Analyzes a [Frame]
     *
     * @param frame A frame captured for analysis
     * @param bounds A boundary for analysis also known as ROI
     *
     * @return [Result] based on interpretation of analysis
     */
    fun analyze(
        frame: Frame,
        bounds: IntArray? = null
    ): Result {

        // A license error takes priority over a failed library load, and each rejected call logs
        // its own event.
        licenseError?.let { message ->
            session.addEvent("EDALF")
            return Result.Failure.License(reason = message)
        }

        if (!libraryLoaded) {
            session.addEvent("EDALL")
            return Result.Failure.LibraryLoad
        }

        val data: ByteArray
        val colorSpace: ColorSpace
        // NV21 bytes pass through unchanged. JPEG is decoded first, and a failed decode is
        // reported as LibraryLoad. Raw RGBA or GRAY frames are matched by their ColorSpace values.
        // Any other format logs an event and is rejected.
        when (frame.format) {
            ImageFormat.NV21 -> {
                data = frame.data
                colorSpace = ColorSpace.NV21
            }
            ImageFormat.JPEG -> {
                val decodedBitmapFrame = FrameUtil.decodeJpegBytes(frame.data) ?: return Result.Failure.LibraryLoad

                data = decodedBitmapFrame.data
                colorSpace = ColorSpace.fromValue(decodedBitmapFrame.format)
            }
            ColorSpace.RGBA.value, ColorSpace.GRAY.value -> {
                data = frame.data
                colorSpace = ColorSpace.fromValue(frame.format)
            }
            else -> {
                session.addEvent("EDAIF")
                return Result.Failure.ImageFormat
            }
        }

        // Combines the latest device orientation, the orientation the settings require for it, and
        // the frame's rotation into the value the native code and the checker both receive.
        val expectedDeviceOrientation = OrientationUtil.isOrientationExpected(
            deviceOrientation,
            DocumentAnalysisSettings.getRequiredOrientation(settings, deviceOrientation),
            frame.rotation
        )

        // With no bounds the whole frame is analyzed; otherwise only the given region of interest
        // is used.
        val coreFlowIqaResults = when (bounds) {
            null -> nativeWrapper.analyze(data, frame.size, colorSpace, docType, DocumentAnalysisSettings.getNativeOptions(settings.options), expectedDeviceOrientation, DocumentAnalysisSettings.getNativeAdvanced(settings.advanced))
            else -> nativeWrapper.analyzeWithBounds(data, bounds, frame.size, colorSpace, docType, DocumentAnalysisSettings.getNativeOptions(settings.options), expectedDeviceOrientation, DocumentAnalysisSettings.getNativeAdvanced(settings.advanced))
        }

        // Frame size goes with the orientation so the checker can judge corner and fill results
        // against the frame's actual dimensions.
        val documentChecksOutput = checker.runChecks(coreFlowIqaResults, FrameOrientationInfo(expectedDeviceOrientation, frame.size))

        // The reason and uncertain fields are always filled in, but OCR document data appears only
        // when the license has the extraction feature.
        return Result.Processed(
            documentIqasResult = IqasResultConverter.convert(coreFlowIqaResults),
            passedDocumentChecks = documentChecksOutput.passedChecks,
            skippedDocumentChecks = documentChecksOutput.skippedChecks,
            fourCorners = documentChecksOutput.fourCorners,
            glareCorners = documentChecksOutput.glareCorners,
            extraction = DocumentExtraction(
                documentChecksOutput.reason,
                if (extractionEnabled) coreFlowIqaResults.documentOcr.toDocumentData() else null,
                documentChecksOutput.uncertainFields
            ),
            licenseExpired = licenseExpired
        )
    }

    /**
     * The safe cast and null chain make this do nothing when the context has been collected or is
     * not a DisplayManager source.
     */
    fun release() {
        if (handleRotation) {
            activityRef.get()
                ?.getSystemService(Context.DISPLAY_SERVICE)
                .let { it as? DisplayManager }
                ?.unregisterDisplayListener(displayListener)
        }
    }

    /**
     * A caller gets either Processed with quality data or one of three Failure kinds that explain
     * why no analysis ran.
     */
    sealed class Result {

        /** Holds the results of the image quality assessment. */
        data class Processed(
            val documentIqasResult: DocumentIqasResult,
            val passedDocumentChecks: List<DocumentCheck>,
            val skippedDocumentChecks: List<DocumentCheck>,
            val fourCorners: Array<IntArray>,
            val glareCorners: Array<IntArray>,
            val extraction: DocumentExtraction?,
            private val licenseExpired: Boolean
        ) : Result() {
            /**
             * The constructor property stays private, so callers read the flag through this getter
             * only.
             */
            val isLicenseExpired: Boolean
                get() = licenseExpired

            /**
             * Names that fill the passed and skipped check lists in a Processed result.
             */
            enum class DocumentCheck {
                IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE,
                IS_WITHIN_MIN_HORIZONTAL_FILL,
                IS_WITHIN_MIN_BRIGHTNESS,
                IS_WITHIN_MAX_BRIGHTNESS,
                IS_WITHIN_MAX_SKEW_ANGLE,
                IS_WITHIN_MIN_SHARPNESS,
                IS_WITHIN_MIN_PADDING,
                IS_WITHIN_MAX_ROTATION_ANGLE,
                IS_WITHIN_MIN_CONTRAST,
                IS_WITHIN_MAX_BUSY_BACKGROUND,
                IS_WITHIN_MAX_GLARE,
                IS_CORRECT_DOCUMENT,
                IS_WITHIN_MIN_EXTRACTION_CONFIDENCE;
            }

            /** Specifies the results of several of the image quality assessment algorithms. */
            data class DocumentIqasResult(
                val brightness: Int,
                val sharpness: Int,
                val fourCornerConfidence: Int,
                val skewAngle: Int,
                val rotationAngle: Int,
                val horizontalFill: Int,
                val padding: Int,
                val noGlareConfidence: Int,
                val solidBackgroundConfidence: Int,
                val contrastConfidence: Int,
                val mrzConfidence: Int,
                val fourCorners: Array<Point>,
                val documentBoundingBox: Array<Point>,
                val glareBoundingBox: Array<Point>
            )
        }

        /**
         * ImageFormat and LibraryLoad carry no data and are singletons; License also carries the
         * exception message from initialization.
         */
        sealed class Failure : Result() {
            object ImageFormat : Failure()
            object LibraryLoad : Failure()

            data class License(val reason: String) : Failure()
        }
    }
}
