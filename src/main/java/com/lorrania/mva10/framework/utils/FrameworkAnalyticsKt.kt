/*
 * Sends an analytics event after adding the component name, version and owner to the caller's data
 * map.
 */
package com.lorrania.mva10.framework.utils

import com.lorrania.foundation.analytics.AnalyticsManager
import com.lorrania.foundation.analytics.getComponentOwner
import java.util.HashMap

private fun addComponentInfo(dataMap: HashMap<String, Any>) {
    dataMap["component_name"] = "provider(?)"
    dataMap["component_version"] = "provider(?)"
    dataMap["component_owner"] = getComponentOwner()
}

fun trackEvent(event: String, data: HashMap<String, Any>) {
    // Changes the caller's map in place, and overwrites any existing keys with the same names.
    addComponentInfo(data)
    AnalyticsManager.trackScreen(event, data.toMap())
}
