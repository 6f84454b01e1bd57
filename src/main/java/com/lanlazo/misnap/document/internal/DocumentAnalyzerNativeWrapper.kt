/*
 * Holds a native analyzer handle created by initialize() from the licence and document type, then
 * sends frames to the native side and gets back an IqaResult that has the measures, boxes and OCR.
 * The library is loaded once, when the class is first initialized. initialize() must return true
 * before analyze or analyzeWithBounds is called, since both pass the stored handle.
 */
package com.lanlazo.misnap.document.internal

import android.util.Log
import android.util.Size
import com.lanlazo.misnap.core.ColorSpace
import com.lanlazo.misnap.core.DocumentExtraction

/**
 * JNI bridge to the SDK's native document analyzer (image-quality measures, corners, OCR of the document).
 * initialize() answers false when the library is not on the device.
 */
class DocumentAnalyzerNativeWrapper {

    /** Text read from the document, with a 0-1000 confidence per field. */
    class DocumentOcr(
        val mrz: String?,
        val fields: Map<String, String>,
        val confidences: Map<String, Int>,
    ) {
        /**
         * Drops the per-field confidences, keeping only the MRZ and the field values.
         */
        fun toDocumentData() = DocumentExtraction.DocumentData(mrz, fields)
    }

    /** One analysis: measures on a 0-1000 scale, angles in degrees, boxes as 4 (x, y) points. */
    class IqaResult(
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
        val documentTypeConfidence: Int,
        val corners: IntArray,
        val documentBox: IntArray,
        val glareBox: IntArray,
        val documentOcr: DocumentOcr,
    )

    /**
     * The native handle; 0 means no analyzer has been created.
     */
    private var pointer = 0L

    fun initialize(license: String, docType: Int): Boolean {
        // When the library failed to load, this returns false without calling native code, and the
        // handle stays 0.
        if (!libraryLoaded) return false
        pointer = nativeCreate(license, docType)
        // A handle of 0 from the native side means creation failed, for example when the licence
        // was refused.
        return pointer != 0L
    }

    fun analyze(
        data: ByteArray, size: Size, colorSpace: ColorSpace, docType: Int, options: IntArray,
        expectedOrientation: Boolean, advanced: IntArray,
    ): IqaResult = nativeAnalyze(pointer, data, size.width, size.height, colorSpace.value, docType, options,
        expectedOrientation, advanced, null)

    /**
     * Same call as analyze, except that bounds are passed instead of null.
     */
    fun analyzeWithBounds(
        data: ByteArray, bounds: IntArray, size: Size, colorSpace: ColorSpace, docType: Int, options: IntArray,
        expectedOrientation: Boolean, advanced: IntArray,
    ): IqaResult = nativeAnalyze(pointer, data, size.width, size.height, colorSpace.value, docType, options,
        expectedOrientation, advanced, bounds)

    private external fun nativeCreate(license: String, docType: Int): Long
    private external fun nativeAnalyze(
        pointer: Long, data: ByteArray, width: Int, height: Int, colorSpace: Int, docType: Int, options: IntArray,
        expectedOrientation: Boolean, advanced: IntArray, bounds: IntArray?,
    ): IqaResult

    private companion object {
        /**
         * Runs once per process when the class is initialized; a failure is logged and stored as
         * false instead of being thrown.
         */
        val libraryLoaded = try {
            System.loadLibrary("DocumentAnalyzer")
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.e("DocumentAnalyzerInternal", "Unable to load document analyzer library", e)
            false
        }
    }
}
