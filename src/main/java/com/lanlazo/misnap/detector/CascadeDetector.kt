package com.lanlazo.misnap.detector

import com.lanlazo.misnap.detector.internal.HaarCascadeNativeWrapper

/** One Haar cascade; it matches when its found bounds pass the check. */
class CascadeDetector(
    val nativeWrapper: HaarCascadeNativeWrapper,
    private val check: (Array<IntArray>) -> Boolean,
    val name: String,
) : Detector {
    override val cascadeCount: Int = 1

    override fun detect(detectedBounds: Array<Array<IntArray>>, offset: Int): String =
        if (offset < detectedBounds.size && check(detectedBounds[offset])) name else "NO_MATCH"
}
