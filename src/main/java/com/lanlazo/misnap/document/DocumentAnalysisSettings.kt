/*
 * Fills in the SDK default for each document analysis setting the caller left null, and builds the
 * int arrays and codes the native analyzer takes. The thresholds array has a fixed order of 11
 * values, and DocumentChecker reads it by index, so the order of its entries is part of the
 * contract.
 */
package com.lanlazo.misnap.document

import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Document

/** The document analysis settings with the SDK's defaults filled in, and their native form. */
internal object DocumentAnalysisSettings {
    const val DEFAULT_MIN_BRIGHTNESS = 400
    const val DEFAULT_MAX_BRIGHTNESS = 850
    const val DEFAULT_MIN_SHARPNESS = 500
    const val DEFAULT_MIN_FOUR_CORNER_CONFIDENCE = 500
    const val DEFAULT_MIN_HORIZONTAL_FILL = 800
    const val DEFAULT_MAX_SKEW_ANGLE = 150
    const val DEFAULT_MIN_PADDING = 20
    const val DEFAULT_MAX_ROTATION_ANGLE = 150
    const val DEFAULT_MIN_CONTRAST = 500
    const val DEFAULT_MIN_BUSY_BACKGROUND = 500
    const val DEFAULT_MIN_NO_GLARE = 500

    /**
     * Sends the enum's ordinal, so GENERIC is 0 and CHECK_BACK is 7. Reordering DocType changes
     * the codes sent to the native side.
     */
    fun getDocType(advanced: Document.Advanced): Int = (advanced.docType ?: Document.Advanced.DocType.GENERIC).ordinal

    fun getTrigger(settings: Document): Document.Trigger = settings.trigger ?: Document.Trigger.AUTO

    /** 0: the document is held in portrait, 1: in landscape; DEVICE follows the display. */
    fun getRequiredOrientation(settings: Document, deviceOrientation: Int): Int =
        when (settings.orientation ?: Document.Orientation.DEVICE) {
            Document.Orientation.PORTRAIT -> 0
            Document.Orientation.LANDSCAPE -> 1
            // DEVICE turns the display rotation into a layout: 0 and 180 give 0 (portrait), while
            // 90 and 270 give 1 (landscape).
            Document.Orientation.DEVICE -> if (deviceOrientation % 180 == 0) 0 else 1
        }

    /**
     * The order is fixed: min brightness, max brightness, sharpness, four-corner confidence,
     * horizontal fill, skew, padding, rotation, contrast, busy background, glare (indexes 0 to
     * 10). Null options take the defaults above.
     */
    fun thresholds(options: Document.Options): IntArray = intArrayOf(
        options.minBrightness ?: DEFAULT_MIN_BRIGHTNESS,
        options.maxBrightness ?: DEFAULT_MAX_BRIGHTNESS,
        options.minSharpness ?: DEFAULT_MIN_SHARPNESS,
        options.minFourCornerConfidence ?: DEFAULT_MIN_FOUR_CORNER_CONFIDENCE,
        options.minHorizontalFill ?: DEFAULT_MIN_HORIZONTAL_FILL,
        options.maxSkewAngle ?: DEFAULT_MAX_SKEW_ANGLE,
        options.minPadding ?: DEFAULT_MIN_PADDING,
        options.maxRotationAngle ?: DEFAULT_MAX_ROTATION_ANGLE,
        options.minContrast ?: DEFAULT_MIN_CONTRAST,
        options.minBusyBackground ?: DEFAULT_MIN_BUSY_BACKGROUND,
        options.minNoGlare ?: DEFAULT_MIN_NO_GLARE,
    )

    /**
     * The same array that DocumentChecker compares against, so the native side and the checker use
     * the same thresholds.
     */
    fun getNativeOptions(options: Document.Options): IntArray = thresholds(options)

    fun getNativeAdvanced(advanced: Document.Advanced): IntArray = intArrayOf(getDocType(advanced))
}
