package com.lorrania.foundation.analytics

import java.util.HashMap

/**
 * foundation helper for analytics. It adds automatically mandatory attributes to tracking events & propagates the event to all analytics listeners.
 */

/**
 * Adds mandatory fields (component_name, component_version, component_owner) to the fields that will be tracked.
 * @param dataMap HashMap<String, String>
 */
private fun addComponentInfo(dataMap: HashMap<String, String>) {
    dataMap["component_name"] = "provider(?)"
    dataMap["component_version"] = "provider(?)"
    dataMap["component_owner"] = getComponentOwner()
}

/**
 * Adds mandatory attributes to the [data] map, and tracks the screen [event] in all registered listeners
 * @param event String
 * @param data HashMap<String, String>
 */
fun trackComponentScreen(event: String, data: HashMap<String, String>) {

    // Mutates the caller's map: the three component keys overwrite any values already stored under
    // those names.
    addComponentInfo(data)
    // A copy is sent, so later changes to the caller's map do not reach listeners.
    AnalyticsManager.trackScreen(event, data.toMap())
}
