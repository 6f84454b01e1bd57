/*
 * Carries time with full, limited or no service and a total, each defaulting to zero.
 */
package com.tm.monitoring

data class QOSBreakdown(
        val timeFullService: Long = 0,
        val timeLimitedService: Long = 0,
        val timeNoService: Long = 0,
        val totalTime: Long = 0
)
