/*
 * Tags each analytics event with component name, version and owner, then passes it to
 * AnalyticsManager.
 */
package com.lorrania.mva10.framework.dashboard.vo

import com.lorrania.foundation.analytics.AnalyticsManager
import com.lorrania.foundation.analytics.getComponentOwner

private fun addComponentInfo(dataMap: HashMap<String, Any?>) {
    dataMap["component_name"] = "provider(?)"
    dataMap["component_version"] = "provider(?)"
    dataMap["component_owner"] =  getComponentOwner()
}

fun trackEvent(eventTitle: String, dataMap: HashMap<String, Any?>) {
    // Writes those three keys into the caller's own map, so they remain there after the call.
    addComponentInfo(dataMap)
    AnalyticsManager.trackEvent(eventTitle, dataMap)
}
