/*
 * Classifies a story's place in a list. For size 3, positions 0, 1 and 2 give FIRST, MIDDLE and
 * LAST. Size 1 gives ONLY for any position, and size 0 or an out-of-range position gives NONE.
 */
package it.vodafone.mynews.utils

internal enum class StoryPositionState {
    ONLY,
    FIRST,
    LAST,
    MIDDLE,
    NONE;

    companion object {
        fun stateFor(position: Int, size: Int) = when {
            size == 0 -> NONE
            size == 1 -> ONLY
            position == 0 -> FIRST
            position in 1 until size - 1 -> MIDDLE
            position == size - 1 -> LAST
            else -> NONE
        }
    }
}
