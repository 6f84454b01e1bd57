/*
 * Stand-in for Firebase Performance Monitoring (no registry serves it): traces measure their own
 * duration on this machine and are kept in memory; nothing is sent anywhere.
 */
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.CopyOnWriteArrayList

class FirebasePerformance private constructor() {

    /** Traces that were stopped, in order. */
    val completedTraces = CopyOnWriteArrayList<Trace>()

    fun newTrace(traceName: String): Trace = Trace(traceName, this)

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
