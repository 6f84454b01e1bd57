package com.lanlazo.misnap.detector

/**
 * Detectors tried together: the group reports the label of the first member that matches, or "NO_MATCH". A
 * member reads the bounds from its own offset (members follow each other).
 */
class DetectorGroup(vararg members: Detector) : Detector {
    private val members: List<Detector> = members.toList()

    /** The cascades of all members, in order. */
    val cascadeDetectors: List<CascadeDetector> = this.members.flatMap {
        when (it) {
            is CascadeDetector -> listOf(it)
            is DetectorGroup -> it.cascadeDetectors
            else -> emptyList()
        }
    }

    override val cascadeCount: Int
        get() = cascadeDetectors.size

    override fun detect(detectedBounds: Array<Array<IntArray>>, offset: Int): String {
        var position = offset
        for (member in members) {
            val result = member.detect(detectedBounds, position)
            if (result != "NO_MATCH") return result
            position += member.cascadeCount
        }
        return "NO_MATCH"
    }
}
