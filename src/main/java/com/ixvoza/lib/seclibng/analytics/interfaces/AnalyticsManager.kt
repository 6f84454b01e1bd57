package com.ixvoza.lib.seclibng.analytics.interfaces

import com.ixvoza.lib.seclibng.common.interfaces.SmapiStatusChange

/**
 * Runs the analytics pipeline: stores the events of the channel and flushes them to the server.
 */
interface AnalyticsManager : SmapiStatusChange {
    val analyticsStatus: Boolean

    /** The name of the request header that carries the trace id. */
    var traceIdKey: String

    fun toggleAnalyticsEnabling(enabled: Boolean)

    /** The server's links are known, so stored events can be sent. */
    fun onHomeDocReceived()
}
