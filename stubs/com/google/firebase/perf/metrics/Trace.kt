/* Stand-in for a Firebase Performance trace (see FirebasePerformance): measures start to stop. */
package com.google.firebase.perf.metrics

import com.google.firebase.perf.FirebasePerformance

class Trace internal constructor(val name: String, private val owner: FirebasePerformance) {
    private var startNanos = -1L

    /** Duration in milliseconds once stopped, -1 before. */
    var durationMillis = -1L
        private set

    fun start() {
        if (startNanos < 0) startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos < 0 || durationMillis >= 0) return
        durationMillis = (System.nanoTime() - startNanos) / 1_000_000
        owner.completedTraces.add(this)
    }
}
