/*
 * Declares what the analytics component offers beyond the timer, custom-event and
 * component-logging use cases. It has switches for analytics and network monitoring, a trace-ID
 * key and session tagging of URLs. It also has network events, which startNetworkEvent opens and
 * logNetworkEvent closes under the same id.
 */
package com.ixvoza.lib.seclibng.analytics.components

import com.ixvoza.lib.seclibng.analytics.interfaces.CustomEventUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.LogComponentsUseCase
import com.ixvoza.lib.seclibng.analytics.interfaces.TimerUseCase
import com.ixvoza.lib.seclibng.common.components.Component
import java.net.URL

/**
 * The analytics component: custom, timer, component and network events, and the switches of the
 * analytics pipeline.
 */
interface AnalyticsComponent : Component, TimerUseCase, CustomEventUseCase, LogComponentsUseCase {
    val analyticsStatus: Boolean
    var networkMonitoredStatus: Boolean
    var traceIdKey: String

    fun appendSession(url: URL): URL
    fun enableAnalytics()
    fun disableAnalytics()
    fun startNetworkEvent(id: Int, url: String, httpType: String, requestHeaders: Map<String, String>)
    fun logNetworkEvent(id: Int, statusCode: Int, responseContentType: String?, responseMessage: String?, error: String?)
}
