/*
 * Finds machine-readable zone (MRZ) text blocks in camera frames by running native Haar cascades
 * and turning their hits into typed results. The constructor builds one detector group for each
 * requested MRZ type and collects every group's native cascade wrappers into one flat list. It
 * also records either a license error or the license's expiry state. Each detect call checks the
 * license and the native libraries, converts the frame to a supported color space, flattens the
 * four corner points and runs all cascades in one native call. Detectors then read their slices of
 * that shared result by a running offset, and their labels are mapped to enum values and logged to
 * the current session.
 */
package com.lanlazo.misnap.detector

import android.graphics.ImageFormat
import com.lanlazo.misnap.core.ColorSpace
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.FrameUtil
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MibiData
import com.lanlazo.misnap.detector.internal.CascadeLoaderNativeWrapper
import com.lanlazo.misnap.detector.internal.HaarCascadeNativeWrapper

class MiSnapDocumentDetector(
    license: String,
    vararg requestedDetectors: DetectorType
) {

    /**
     * The constructor builds cascades only for entries equal to MRZ_DETECTOR.
     */
    public enum class DetectorType {
        MRZ_DETECTOR,
    }

    public enum class Detections {
        MRZ_3LINE,
        MRZ_2LINE,
        MRZ_1LINE,
    }

    /**
     * Failures end a detect call before detection runs; Processed carries the mapped detections,
     * which may be empty, plus the expiry flag read at construction.
     */
    public sealed class Result {
        public sealed class Failure: Result() {
            public object LibraryLoad: Failure()
            public object ImageFormat: Failure()
            public object InputError: Failure()
            public data class License(val reason: String): Failure()
        }
        public data class Processed(val detections: List<Detections>, val licenseExpired: Boolean): Result()
    }

    /**
     * Flat list of native cascades in the order the init block met them; the offsets in detect
     * assume this same order, so adding cascades elsewhere would shift every detector's slice.
     */
    private val cascades: ArrayList<HaarCascadeNativeWrapper> = ArrayList()

    private val detectors: List<Detector>

    private val session = MibiData.currentSession()

    /**
     * Set from a LicenseException message during construction; when non-null, detect returns a
     * License failure without touching native code.
     */
    private var licenseError: String? = null
    private var licenseExpired: Boolean = false

    companion object {
        /**
         * Passed as the minimum percentage of every cascade, with no maximum.
         */
        private val defaultPercentages = floatArrayOf(0.9f, 0.9f)

        /**
         * Loads the cascade text for the given id and wraps it in a native cascade with
         * scaleFactor 1.05 and minNeighbors 3. It then pairs that cascade with the label reported
         * on a hit.
         */
        private fun createCascadeDetector(
            license: String,
            cascadeId: Int,
            name: String
        ): CascadeDetector {

            val cascade =
                HaarCascadeNativeWrapper(
                    license,
                    CascadeLoaderNativeWrapper.loadCascadeById(cascadeId),
                    1.05,
                    3,
                    defaultPercentages,
                    null
                )

            return CascadeDetector(
                cascade,
                ::hasBounds,
                name
            )
        }

        /**
         * True when the cascade returned at least one bounding box.
         */
        private fun hasBounds(bounds: Array<IntArray>): Boolean =
            bounds.isNotEmpty()

        /**
         * Combines the one-line group (one cascade) and the three-line group (four cascades).
         */
        private fun createAllDetectors(license: String): DetectorGroup = DetectorGroup(
            createMrz1LineDetectors(license),
            createMrz3LineDetectors(license),
        )

         /**
          * The cascade id is the enum ordinal, so reordering CascadeId changes which cascade is
          * loaded.
          */
         public fun createMrz1LineDetectors(
            license: String
        ): DetectorGroup =
            DetectorGroup(
                createCascadeDetector(
                    license,
                    CascadeLoaderNativeWrapper.CascadeId.MRZ_1LINE.ordinal,
                    "DETECTED_1LINE_MRZ"
                )
            )

        /**
         * Standard and ITA 2016 variants of the top and bottom cascades, all sharing the label
         * DETECTED_3LINE_MRZ.
         */
        public fun createMrz3LineDetectors(
            license: String
        ): DetectorGroup =
            DetectorGroup(
                createCascadeDetector(
                    license,
                    CascadeLoaderNativeWrapper.CascadeId.MRZ_3LINE_TOP.ordinal,
                    "DETECTED_3LINE_MRZ"
                ),
                createCascadeDetector(
                    license,
                    CascadeLoaderNativeWrapper.CascadeId.MRZ_3LINE_BOTTOM.ordinal,
                    "DETECTED_3LINE_MRZ"
                ),
                createCascadeDetector(
                    license,
                    CascadeLoaderNativeWrapper.CascadeId.MRZ_3LINE_ITA_2016_TOP.ordinal,
                    "DETECTED_3LINE_MRZ"
                ),
                createCascadeDetector(
                    license,
                    CascadeLoaderNativeWrapper.CascadeId.MRZ_3LINE_ITA_2016_BOTTOM.ordinal,
                    "DETECTED_3LINE_MRZ"
                ),
            )
    }

    init {
        detectors = try {
            // Each MRZ_DETECTOR entry builds its own full set, so passing it twice builds and runs
            // every cascade twice; passing none leaves detectors and cascades empty.
            val enabledDetectors = requestedDetectors.filter{ it == DetectorType.MRZ_DETECTOR }
            val detectors = enabledDetectors.map { createAllDetectors(license) }
            detectors.forEach { detector ->
                detector.cascadeDetectors.forEach { cascade ->
                    val nativeWrapper = cascade.nativeWrapper
                    this.cascades.add(nativeWrapper)
                }
            }

            this.licenseError = null
            // An exception thrown earlier in this block skips this check and leaves licenseExpired
            // false.
            licenseExpired = LicenseUtil.isLicenseExpired(license)
            detectors
        } catch (exception: LicenseException) {
            // Cascades added before the exception stay in the list, but detectors is empty; a null
            // message leaves licenseError null, so detect still proceeds.
            this.licenseError = exception.message
            emptyList()
        }
    }

    /**
     * corners must hold four points of at least two ints each, read as x then y; imageOrientation
     * goes to native code unchanged.
     */
    public fun detect(frame: Frame, corners: Array<IntArray>, imageOrientation: Int): Result {
        if (this.licenseError != null) {
            session.addEvent("EDDLF")
            return Result.Failure.License(this.licenseError as String)
        }

        // Both native libraries must have loaded; each flag is fixed when its wrapper class is
        // first used.
        return if (CascadeLoaderNativeWrapper.isLibraryLoaded() && HaarCascadeNativeWrapper.isLibraryLoaded()) {
            val detections = ArrayList<String>()

            val width = frame.size.getWidth()
            val height = frame.size.getHeight()

            val rawFrameData: ByteArray
            val colorSpace: ColorSpace
            // The format is matched against Android ImageFormat codes first and then ColorSpace
            // values, so a ColorSpace value equal to NV21 or JPEG would be taken by the earlier
            // branch.
            when (frame.format) {
                ImageFormat.NV21 -> {
                    rawFrameData = frame.data
                    colorSpace = ColorSpace.NV21
                }
                ImageFormat.JPEG -> {
                    val decodedFrame =
                        FrameUtil.decodeJpegBytes(frame.data, true) ?: return Result.Failure.LibraryLoad
                    rawFrameData = decodedFrame.data
                    colorSpace = ColorSpace.fromValue(decodedFrame.format)
                }
                ColorSpace.RGBA.value -> {
                    val decodedFrame =
                        FrameUtil.convertRgba(frame) ?: return Result.Failure.LibraryLoad
                    rawFrameData = decodedFrame.data
                    colorSpace = ColorSpace.GRAY
                }
                ColorSpace.GRAY.value -> {
                    colorSpace = ColorSpace.GRAY
                    rawFrameData = frame.data
                }
                else -> {
                    session.addEvent("EDDIF")
                    return Result.Failure.ImageFormat
                }
            }

            // Flattened as x0, y0, x1, y1, x2, y2, x3, y3; for example corners
            // [[0,0],[100,0],[100,50],[0,50]] become 0,0,100,0,100,50,0,50.
            val cornerInput = IntArray(8)
            try {
                cornerInput[0] = corners[0][0]
                cornerInput[1] = corners[0][1]
                cornerInput[2] = corners[1][0]
                cornerInput[3] = corners[1][1]
                cornerInput[4] = corners[2][0]
                cornerInput[5] = corners[2][1]
                cornerInput[6] = corners[3][0]
                cornerInput[7] = corners[3][1]
            } catch (exception: IndexOutOfBoundsException) {
                session.addEvent("EDDIE")
                return Result.Failure.InputError
            }

            // One native pass runs every cascade in this.cascades over the same frame and corners.
            val detectedBounds =
                HaarCascadeNativeWrapper.detectCascades(
                    this.cascades,
                    rawFrameData,
                    width,
                    height,
                    colorSpace,
                    cornerInput,
                    imageOrientation
                )

            // Each detector reads the results of its own cascades, starting at offset
            var offset = 0
            for (detector in detectors) {
                // Each detector consumes cascadeCount entries starting at offset; a first detector
                // with cascadeCount 5 makes the next one start reading at 5.
                val result = detector.detect(detectedBounds, offset)
                offset += detector.cascadeCount

                // NO_MATCH marks a detector that found nothing and is left out of the labels.
                if (result != "NO_MATCH") {
                    detections.add(result)
                }
            }

            // Session events are written only when something was found.
            if (detections.isNotEmpty()) {
                reportDetections(detections)
            }

            return Result.Processed(
                this.detections(detections),
                licenseExpired
            )

        } else {
            session.addEvent("EDDLL")
            Result.Failure.LibraryLoad
        }
    }

    /**
     * Maps labels to Detections in order, keeping duplicates and dropping any label not listed.
     */
    private fun detections(detectionLabels: List<String>): List<Detections> {
        val detections = ArrayList<Detections>()

        detectionLabels.forEach {
            when (it) {
                "DETECTED_3LINE_MRZ" -> {
                    detections.add(Detections.MRZ_3LINE)
                }
                "DETECTED_1LINE_MRZ" -> {
                    detections.add(Detections.MRZ_1LINE)
                }
            }
        }

        return detections
    }

    private fun reportDetections(detectionLabels: List<String>) {
        // Joined with the default comma-and-space separator, so labels DETECTED_3LINE_MRZ and
        // DETECTED_1LINE_MRZ give "MRZ3L, MRZ1L"; unknown labels pass through unchanged.
        val fmt = detectionLabels.joinToString(
            transform = {
                when (it) {
                    "DETECTED_3LINE_MRZ" -> "MRZ3L"
                    "DETECTED_1LINE_MRZ" -> "MRZ1L"
                    else -> it
                }
            }
        )
        session.addEvent("SDDDD", fmt)
    }
}
