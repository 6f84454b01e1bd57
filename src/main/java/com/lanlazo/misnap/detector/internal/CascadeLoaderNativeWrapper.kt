/*
 * Loads the native cascade-loading library once, when the companion object is first used, and
 * returns cascade definitions from native code as strings, looked up by numeric id. A failed load
 * is logged and remembered, so callers can check isLibraryLoaded before detection.
 */
package com.lanlazo.misnap.detector.internal

import android.util.Log

public class CascadeLoaderNativeWrapper {

    public enum class CascadeId {
        MRZ_3LINE_TOP,
        MRZ_3LINE_BOTTOM,
        MRZ_3LINE_ITA_2016_TOP,
        MRZ_3LINE_ITA_2016_BOTTOM,
        MRZ_1LINE
    }

    public companion object {
        @JvmStatic
        public external fun loadCascade(cascadeId: Int): String

        private val libraryLoaded = try {
            System.loadLibrary("cascadesJni")
            true
        } catch (exception: UnsatisfiedLinkError) {
            Log.e("CascadeLoader", "Unable to load native library", exception)
            false
        }

        public fun isLibraryLoaded(): Boolean = libraryLoaded

        public fun loadCascadeById(
            cascadeId: Int
        ): String = loadCascade(cascadeId)

    }

}
