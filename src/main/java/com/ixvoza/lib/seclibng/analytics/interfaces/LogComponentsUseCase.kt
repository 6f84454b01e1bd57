package com.ixvoza.lib.seclibng.analytics.interfaces

/**
 * Logs the host app's components (name to version) as one event; false when it could not.
 */
interface LogComponentsUseCase {
    fun logComponents(components: Map<String, String>): Boolean
}
