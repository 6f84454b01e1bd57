/*
 * Wraps a native Haar cascade object, whose pointer the constructor creates from a decoded license
 * and cascade text and which is freed when the wrapper is finalized. The companion loads the
 * native library once. It also gathers the pointers of a list of wrappers in list order and runs
 * them all in one native detection call over a frame. Pointer ownership is tracked so the native
 * object is deleted at most once.
 */
package com.lanlazo.misnap.detector.internal

import android.util.Base64
import com.lanlazo.misnap.core.ColorSpace
import java.util.ArrayList
import kotlin.text.Charsets

public class HaarCascadeNativeWrapper
public constructor(
    license: String,
    cascade: String,
    scaleFactor: Double,
    minNeighbors: Int,
    minPercentage: FloatArray,
    maxPercentage: FloatArray?,
) {

    // Zero means no native object; Transient keeps the pointer out of Java serialization.
    @Transient
    private var nativePtr: Long = 0

    @Transient
    private var ownsNativePtr: Boolean

    public companion object {
        @Suppress("KotlinJniMissingFunction")
        @JvmStatic
        private external fun detectHaarCascade(
            cascades: Array<Long>,
            count: Int,
            frame: ByteArray,
            imageWidth: Int,
            imageHeight: Int,
            colorSpace: Int,
            // x and y of each of the four corners
            corners: IntArray,
            imageOrientation: Int
        ): Array<Array<IntArray>>

        /**
         * Unlike the loader library, a failed load here is not logged, only recorded.
         */
        private val libraryLoaded = try {
            System.loadLibrary("haarCascade")
            true
        } catch (exception: UnsatisfiedLinkError) {
            false
        }

        public fun isLibraryLoaded(): Boolean = libraryLoaded

        private fun detect(
            cascades: Array<Long>,
            count: Int,
            frame: ByteArray,
            imageWidth: Int,
            imageHeight: Int,
            colorSpace: Int,
            corners: IntArray,
            imageOrientation: Int
        ): Array<Array<IntArray>> =
            detectHaarCascade(
                cascades,
                count,
                frame,
                imageWidth,
                imageHeight,
                colorSpace,
                corners,
                imageOrientation
            )

        // colorspace: A ColorSpace
        public fun detectCascades(
            cascades: ArrayList<HaarCascadeNativeWrapper>,
            frame: ByteArray,
            imageWidth: Int,
            imageHeight: Int,
            colorSpace: ColorSpace,
            corners: IntArray,
            imageOrientation: Int
        ): Array<Array<IntArray>> {
            // Pointers keep the list's order, and MiSnapDocumentDetector slices the returned
            // result by those same positions.
            val cascadeCount = cascades.size
            val nativePtrs = Array(cascadeCount, { cascades[it].nativePtr })
            // The ColorSpace enum is passed as its int value.
            return detect(
                nativePtrs,
                cascadeCount,
                frame,
                imageWidth,
                imageHeight,
                colorSpace.value,
                corners,
                imageOrientation
            )
        }

    }

    private external fun newHaarCascade(
        license: String,
        cascade: String,
        scaleFactor: Double,
        minNeighbors: Int,
        minPercentage: FloatArray,
        maxPercentage: FloatArray?
    ): Long

    private external fun deleteHaarCascade(cPtr: Long)

    init {

        // An empty cascade string is rejected before any native allocation.
        if (cascade.length <= 0) {
            throw IllegalArgumentException("Cascade cannot be empty")
        }

        // The license arrives Base64-encoded; Base64.decode throws IllegalArgumentException on
        // malformed input, and the decoded bytes are read as UTF-8 before going to native code.
        val data: ByteArray = Base64.decode(license, Base64.DEFAULT)
        val licenseData = String(data, Charsets.UTF_8)

        this.nativePtr = newHaarCascade(
            licenseData,
            cascade,
            scaleFactor,
            minNeighbors,
            minPercentage,
            maxPercentage
        )
        // Set only after newHaarCascade returns, so a throw from it leaves nothing owned to
        // delete.
        this.ownsNativePtr = true
    }

    // Synchronized so that concurrent calls cannot both see the same pointer and delete it twice;
    // the pointer is zeroed afterward, which turns later calls into no-ops.
    @Synchronized
    private fun release() {
        val cPtr = nativePtr
        if (cPtr != 0L) {
            if (this.ownsNativePtr) {
                this.ownsNativePtr = false
                deleteHaarCascade(cPtr)
            }
            this.nativePtr = 0
        }
    }

    // Runs when the garbage collector reclaims the wrapper; the detector keeps its wrappers in its
    // cascades list, so these native objects live as long as that detector.
    protected fun finalize() {
        release()
    }

}
