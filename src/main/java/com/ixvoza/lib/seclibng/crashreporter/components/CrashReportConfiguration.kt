/*
 * Holds the crash reporting settings, an optional set of module names plus an enable flag, and
 * builds them from a parsed JSON map, passing null and false as the defaults.
 */
package com.ixvoza.lib.seclibng.crashreporter.components

import com.ixvoza.lib.seclibng.Configuration
import com.ixvoza.lib.seclibng.utilities.getBooleanOrDefault
import com.ixvoza.lib.seclibng.utilities.getListOrDefault

data class CrashReportConfiguration(val whiteListedModules: Set<String>? = null) :
    Configuration {

    override val name: String = "CrashReportConfiguration"

    /**
     * Declared outside the constructor, so it is left out of the data class's equals, hashCode and
     * copy, and is set only after the object is built.
     */
    internal var enableCrashReporting: Boolean = false

    companion object {
        fun buildFromJson(jsonMap: Map<String, Any>): CrashReportConfiguration {
            // Duplicate list entries collapse into one set element, and a null list stays null
            // rather than becoming an empty set.
            val whitelistModule: Set<String>? =
                jsonMap.getListOrDefault("whitelisted_module", null)?.toSet()

            return CrashReportConfiguration(whitelistModule).also { crashReportConfiguration ->
                crashReportConfiguration.enableCrashReporting =
                    jsonMap.getBooleanOrDefault("enabled", false)
            }
        }
    }
}
