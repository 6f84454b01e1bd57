package com.lanlazo.misnap.detector

/**
 * A detection made from the bounds that a run of Haar cascades found: each detector reads its cascadeCount
 * entries from the given offset and answers its label, or "NO_MATCH".
 */
interface Detector {
    val cascadeCount: Int

    fun detect(detectedBounds: Array<Array<IntArray>>, offset: Int): String
}
