/*
 * Exposes analytics operations on SecLib, each forwarding to the AnalyticsComponent only while the
 * SMAPI status flag is true. When the flag is false, the calls do nothing and the getters fall
 * back to defaults. Those defaults are false for statuses, an empty string for the trace id key,
 * and the unchanged URL from appendSession. The same integer id is passed to startNetworkEvent and
 * logNetworkEvent, and likewise to startTimer and stopTimer.
 */
package com.ixvoza.lib.seclibng.analytics

import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.getSMAPIStatus
import com.ixvoza.lib.seclibng.analytics.aspects.network.intercetpors.OkHTTP3Interceptor
import com.ixvoza.lib.seclibng.analytics.components.AnalyticsComponent
import com.ixvoza.lib.seclibng.analytics.enums.EventType
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.URL

private fun SecLib.component(): AnalyticsComponent? =
        if (getSMAPIStatus()) getComponent(AnalyticsComponent::class.java) else null

/**
 * Always tags the event as UI_CUSTOM; logEvent lets the caller choose another EventType.
 */
fun SecLib.logCustomEvent(eventElement: String, eventDescription: String, pageName: String? = null, subPageName: String? = null, customFields: Map<String, String>?) {
    component()?.logCustomEvent(EventType.UI_CUSTOM, eventElement, eventDescription, pageName, subPageName, customFields)
}

fun SecLib.logEvent(eventType: EventType, eventElement: String, eventDescription: String, pageName: String? = null, subPageName: String? = null, customFields: Map<String, String>?) {
    component()?.logCustomEvent(eventType, eventElement, eventDescription, pageName, subPageName, customFields)
}

/**
 * Works even on a null receiver and ignores the SMAPI flag; each call builds a new
 * OkHTTP3Interceptor.
 */
fun SecLib?.getNetworkInterceptor(): okhttp3.Interceptor = OkHTTP3Interceptor()

fun SecLib.logNetworkEvent(id: Int, statusCode: Int, responseContentType: String?, responseMessage: String?, error: String?) {
    component()?.logNetworkEvent(id, statusCode, responseContentType, responseMessage, error)
}

fun SecLib.startNetworkEvent(id: Int, url: String, httpType: String, requestHeaders: Map<String, String>) {
    component()?.startNetworkEvent(id, url, httpType, requestHeaders)
}

fun SecLib.appendSession(url: URL): URL {
    // Falls back to the original URL when the component is unavailable or returns null.
    return component()?.appendSession(url) ?: url
}

@JvmOverloads
fun SecLib.startTimer(eventElement: String, id: Int, startTime: Long = System.currentTimeMillis()) {
    component()?.startTimer(eventElement, id, startTime)
}

@JvmOverloads
fun SecLib.stopTimer(id: Int, endTime: Long = System.currentTimeMillis()) {
    component()?.stopTimer(id, endTime)
}

fun SecLib.setAnalyticsStatus(enabled: Boolean) {
    if (enabled) {
        component()?.enableAnalytics()
    } else {
        component()?.disableAnalytics()
    }
}

fun SecLib.getAnalyticsStatus(): Boolean {
    return component()?.analyticsStatus ?: false
}

fun SecLib.getTraceIdKey(): String {
    return component()?.traceIdKey ?: ""
}

fun SecLib.setTraceIdKey(key: String) {
    component()?.traceIdKey = key
}

fun SecLib.setNetworkMonitoredStatus(status: Boolean) {
    component()?.networkMonitoredStatus = status
}

fun SecLib.getNetworkMonitoredStatus(): Boolean {
    return component()?.networkMonitoredStatus ?: false
}

fun SecLib.logComponents(components: Map<String, String>): Boolean {
    return component()?.logComponents(components) ?: false
}

fun SecLib.logCustomEvent(eventElement: String, eventDescription: String, customFields: Map<String, String>? = null) {
    component()?.logCustomEvent(EventType.UI_CUSTOM, eventElement, eventDescription, null, null, customFields)
}
