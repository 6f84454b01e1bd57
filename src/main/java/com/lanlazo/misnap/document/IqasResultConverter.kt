/*
 * Copies the measures of a native analysis into the analyzer's public DocumentIqasResult and turns
 * each flat coordinate array into Points. Measures are copied unchanged, with no scaling.
 */
package com.lanlazo.misnap.document

import android.graphics.Point
import com.lanlazo.misnap.document.internal.DocumentAnalyzerNativeWrapper

/** Turns the native analysis into the analyzer's image-quality result. */
internal object IqasResultConverter {
    /**
     * For example, [10, 20, 30, 40] gives Point(10, 20) and Point(30, 40). If the length is odd,
     * the last value is dropped.
     */
    private fun points(box: IntArray): Array<Point> = Array(box.size / 2) { Point(box[2 * it], box[2 * it + 1]) }

    /**
     * documentTypeConfidence and documentOcr are not carried into the result.
     */
    fun convert(result: DocumentAnalyzerNativeWrapper.IqaResult) =
        MiSnapDocumentAnalyzer.Result.Processed.DocumentIqasResult(
            brightness = result.brightness,
            sharpness = result.sharpness,
            fourCornerConfidence = result.fourCornerConfidence,
            skewAngle = result.skewAngle,
            rotationAngle = result.rotationAngle,
            horizontalFill = result.horizontalFill,
            padding = result.padding,
            noGlareConfidence = result.noGlareConfidence,
            solidBackgroundConfidence = result.solidBackgroundConfidence,
            contrastConfidence = result.contrastConfidence,
            mrzConfidence = result.mrzConfidence,
            fourCorners = points(result.corners),
            documentBoundingBox = points(result.documentBox),
            glareBoundingBox = points(result.glareBox),
        )
}
