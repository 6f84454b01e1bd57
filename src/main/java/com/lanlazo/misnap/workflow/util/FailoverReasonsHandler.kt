/*
 * Tallies how often each of a fixed set of document, face and barcode user actions is reported
 * across rounds of warnings, then ranks those that appear in at least a given share of rounds.
 * recordWarnings counts one round per call and adds one to the tally of each known action in it.
 * getTopReasons turns tallies into truncated percentages of rounds, filters, sorts by descending
 * count and trims. reset clears both counters.
 */
package com.lanlazo.misnap.workflow.util

import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.core.UserAction.Barcode
import com.lanlazo.misnap.core.UserAction.Document
import com.lanlazo.misnap.core.UserAction.Face
import kotlin.math.min

class FailoverReasonsHandler {

    private var reportCount = 0

    private var reasonCounts = createCounts()

    fun getTopReasons(maxReasons: Int, minReasonPercentage: Int): List<UserAction> {
        // With no reports every percentage is 0, so a minimum of 0 or less keeps all eighteen
        // actions.
        var relevantReasons = reasonCounts
            .filter { percentOf(it.value) >= minReasonPercentage }

        // If there are no reasons then just return NONE.
        if (relevantReasons.isEmpty()) {
            return listOf(UserAction.NONE)
        }
        // The stable sort leaves tied counts in the map's insertion order, which associate keeps.
        relevantReasons = relevantReasons.entries
            .sortedWith(ReasonCountComparator())
            .associate { it.toPair() }

        val topReasons = relevantReasons.map { it.key }

        val trimIndex = min(topReasons.size, maxReasons)
        return topReasons.subList(0, trimIndex)
    }

    fun recordWarnings(warnings: List<UserAction>) {
        reportCount++

        warnings.forEach {
            if (reasonCounts.containsKey(it)) {
                // Actions outside the initial map are ignored; an action repeated in one list is
                // counted each time.
                reasonCounts[it] = reasonCounts[it]!! + 1
            }
        }
    }

    fun reset() {
        reasonCounts = createCounts()
        reportCount = 0
    }

    /**
     * Truncates: 2 hits over 3 reports gives 66.
     */
    private fun percentOf(value: Int): Int = if (reportCount == 0) 0 else (value.toFloat() / reportCount.toFloat() * 100).toInt()

    private fun createCounts(): MutableMap<UserAction, Int> {
        return mutableMapOf(
            Document.NOT_FOUND to 0,
            Document.STRAIGHTEN to 0,
            Document.USE_DARK_BACKGROUND to 0,
            Document.TOO_FAR to 0,
            Document.TOO_CLOSE to 0,
            Document.TOO_DARK to 0,
            Document.TOO_BRIGHT to 0,
            Document.REDUCE_GLARE to 0,
            Document.USE_PLAIN_BACKGROUND to 0,
            Document.WRONG_DOCUMENT to 0,
            Document.MRZ_NOT_FOUND to 0,
            Face.NOT_FOUND to 0,
            Face.STRAIGHTEN to 0,
            Face.MULTIPLE_FACES to 0,
            Face.TOO_FAR to 0,
            Face.TOO_CLOSE to 0,
            Face.OPEN_EYES to 0,
            Barcode.NOT_FOUND to 0,
        )
    }

    companion object

    class ReasonCountComparator : Comparator<Map.Entry<UserAction, Int>> {
        /**
         * Higher counts sort first; a null entry compares equal to anything.
         */
        override fun compare(o1: Map.Entry<UserAction, Int>?, o2: Map.Entry<UserAction, Int>?): Int {
            return if (o1 != null && o2 != null) {
                when {
                    o1.value > o2.value -> -1
                    o1.value < o2.value -> 1
                    else -> 0
                }
            } else {
                0
            }
        }
    }
}
