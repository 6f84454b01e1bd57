/*
 * Starts named Firebase Performance traces and stops them later by the same key, keeping running
 * traces in a shared map between the two calls.
 */
package it.vodafone.my190.mobileservices.performance

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import it.vodafone.common.MyVFLog
import java.util.HashMap

fun startTrace(traceKey: String) {
    MyVFLog.debug("Performance", "startTrace() called with: traceKey = $traceKey")
    val trace = Firebase.performance.newTrace(traceKey)
    trace.start()
    traces[traceKey] = trace
}

fun stopTrace(traceKey: String) {
    MyVFLog.debug("Performance", "stopTrace() called with: traceKey = $traceKey")
    // An unknown or already stopped key does nothing; a repeated start replaces the stored trace.
    traces[traceKey]?.let {
        it.stop()
        traces.remove(traceKey)
    }
}



private var traces = HashMap<String, Trace>()
