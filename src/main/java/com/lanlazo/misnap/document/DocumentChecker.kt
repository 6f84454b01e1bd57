/*
 * Grades one native analysis against the settings' thresholds and builds an Output. Each check
 * becomes passed, skipped or failed, the first failure becomes the reason, the corner boxes become
 * point pairs, and OCR fields with low confidence are listed. The checks run in a fixed order, so
 * the reason always names the first failure in that order.
 */
package com.lanlazo.misnap.document

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.document.MiSnapDocumentAnalyzer.Result.Processed.DocumentCheck
import com.lanlazo.misnap.document.internal.DocumentAnalyzerNativeWrapper

/**
 * Compares a native analysis with the settings' thresholds. Without the image-quality normalizers (manual
 * capture) only the checks that find the document at all are applied; the others are skipped.
 */
internal class DocumentChecker(
    private val settings: MiSnapSettings.Analysis.Document,
    private val useIqaNormalizers: Boolean,
) {
    class Output(
        val passedChecks: List<DocumentCheck>,
        val skippedChecks: List<DocumentCheck>,
        val fourCorners: Array<IntArray>,
        val glareCorners: Array<IntArray>,
        /** The first check that failed, or null when all applied checks passed. */
        val reason: String?,
        val uncertainFields: List<String>,
    )

    /**
     * The array is read by index; the indexes follow the order in
     * DocumentAnalysisSettings.thresholds, with 0 as min brightness and 10 as glare.
     */
    private val thresholds = DocumentAnalysisSettings.thresholds(settings.options)

    fun runChecks(result: DocumentAnalyzerNativeWrapper.IqaResult, frame: FrameOrientationInfo): Output {
        /**
         * linkedMapOf keeps insertion order, and that order decides which failed check becomes the
         * reason.
         */
        val outcomes = linkedMapOf(
            DocumentCheck.IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE to (result.fourCornerConfidence >= thresholds[3]),
            DocumentCheck.IS_CORRECT_DOCUMENT to (frame.isExpectedOrientation && result.documentTypeConfidence >= thresholds[3]),
            DocumentCheck.IS_WITHIN_MIN_HORIZONTAL_FILL to (result.horizontalFill >= thresholds[4]),
            DocumentCheck.IS_WITHIN_MIN_BRIGHTNESS to (result.brightness >= thresholds[0]),
            DocumentCheck.IS_WITHIN_MAX_BRIGHTNESS to (result.brightness <= thresholds[1]),
            DocumentCheck.IS_WITHIN_MAX_SKEW_ANGLE to (result.skewAngle <= thresholds[5]),
            DocumentCheck.IS_WITHIN_MIN_SHARPNESS to (result.sharpness >= thresholds[2]),
            DocumentCheck.IS_WITHIN_MIN_PADDING to (result.padding >= thresholds[6]),
            DocumentCheck.IS_WITHIN_MAX_ROTATION_ANGLE to (result.rotationAngle <= thresholds[7]),
            DocumentCheck.IS_WITHIN_MIN_CONTRAST to (result.contrastConfidence >= thresholds[8]),
            DocumentCheck.IS_WITHIN_MAX_BUSY_BACKGROUND to (result.solidBackgroundConfidence >= thresholds[9]),
            DocumentCheck.IS_WITHIN_MAX_GLARE to (result.noGlareConfidence >= thresholds[10]),
        )
        val extractionRequired = settings.extractionRequirement == MiSnapSettings.Analysis.Document.ExtractionRequirement.REQUIRED
        if (extractionRequired) {
            // An empty confidence map passes, because all() is true when there is nothing to
            // check.
            outcomes[DocumentCheck.IS_WITHIN_MIN_EXTRACTION_CONFIDENCE] =
                result.documentOcr.confidences.values.all { it >= UNCERTAIN_BELOW }
        }
        /**
         * Only these two checks still count when the normalizers are off.
         */
        val locating = setOf(DocumentCheck.IS_WITHIN_MIN_FOUR_CORNER_CONFIDENCE, DocumentCheck.IS_CORRECT_DOCUMENT)
        val passed = mutableListOf<DocumentCheck>()
        val skipped = mutableListOf<DocumentCheck>()
        var reason: String? = null
        for ((check, ok) in outcomes) {
            when {
                // Without normalizers, a check outside the locating set counts as skipped even if
                // it failed. Only the first failure is recorded; later ones appear in neither
                // list. For example, with brightness 300 (min 400) and sharpness 400 (min 500),
                // the reason is IS_WITHIN_MIN_BRIGHTNESS.
                !useIqaNormalizers && check !in locating -> skipped.add(check)
                ok -> passed.add(check)
                reason == null -> reason = check.name
            }
        }
        return Output(
            passedChecks = passed,
            skippedChecks = skipped,
            fourCorners = pairs(result.corners),
            glareCorners = pairs(result.glareBox),
            reason = reason,
            uncertainFields = result.documentOcr.confidences.filterValues { it < UNCERTAIN_BELOW }.keys.toList(),
        )
    }

    /**
     * Splits a flat array into (x, y) pairs: 8 ints give 4 pairs. If the length is odd, the last
     * int is dropped.
     */
    private fun pairs(box: IntArray): Array<IntArray> = Array(box.size / 2) { intArrayOf(box[2 * it], box[2 * it + 1]) }

    private companion object {
        /**
         * The cutoff on the 0-1000 scale: a field at 499 is uncertain, and 500 is not.
         */
        const val UNCERTAIN_BELOW = 500
    }
}
