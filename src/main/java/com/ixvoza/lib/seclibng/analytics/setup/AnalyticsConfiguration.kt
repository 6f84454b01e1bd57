/*
 * Holds the analytics tracking switches for network, lifecycle and fragment tracking, plus a
 * module-internal flag that enables the whole analytics component. An instance is made either
 * through the constructor, whose defaults come from Defaults, or through buildFromJson, which
 * reads each switch from a parsed JSON map and passes the matching Defaults value as the fallback.
 * The enabled flag is not a constructor parameter, so buildFromJson sets it only after
 * construction.
 */
package com.ixvoza.lib.seclibng.analytics.setup

import com.ixvoza.lib.seclibng.Configuration
import com.ixvoza.lib.seclibng.analytics.utils.Defaults.DEFAULT_ANALYTICS_ENABLED
import com.ixvoza.lib.seclibng.analytics.utils.Defaults.DEFAULT_TRACK_FRAGMENTS
import com.ixvoza.lib.seclibng.analytics.utils.Defaults.DEFAULT_TRACK_LIFECYCLE
import com.ixvoza.lib.seclibng.analytics.utils.Defaults.DEFAULT_TRACK_NETWORKS
import com.ixvoza.lib.seclibng.analytics.utils.Keys.CONFIGURATION_ANALYTICS
import com.ixvoza.lib.seclibng.analytics.utils.Keys.JSON_TRACK_FRAGMENTS
import com.ixvoza.lib.seclibng.analytics.utils.Keys.JSON_TRACK_LIFECYCLE
import com.ixvoza.lib.seclibng.analytics.utils.Keys.JSON_TRACK_NETWORK
import com.ixvoza.lib.seclibng.utilities.getBooleanOrDefault

class AnalyticsConfiguration  @JvmOverloads constructor(
    val trackNetworkEnabled: Boolean = DEFAULT_TRACK_NETWORKS,
    val trackLifeCycleEnabled: Boolean = DEFAULT_TRACK_LIFECYCLE,
    val trackFragmentsEnabled: Boolean = DEFAULT_TRACK_FRAGMENTS
) : Configuration {

    companion object {
        fun buildFromJson(jsonMap: Map<String, Any>): AnalyticsConfiguration {
            val trackLifeCycleValue = jsonMap.getBooleanOrDefault(JSON_TRACK_LIFECYCLE, DEFAULT_TRACK_LIFECYCLE)
            val trackNetworkEnabledValue = jsonMap.getBooleanOrDefault(JSON_TRACK_NETWORK, DEFAULT_TRACK_NETWORKS)
            val trackFragmentsValue = jsonMap.getBooleanOrDefault(JSON_TRACK_FRAGMENTS, DEFAULT_TRACK_FRAGMENTS)

            val analyticsConfig = AnalyticsConfiguration(
                    trackNetworkEnabled = trackNetworkEnabledValue,
                    trackLifeCycleEnabled = trackLifeCycleValue,
                    trackFragmentsEnabled = trackFragmentsValue)
            // The "enabled" key is a literal here rather than a Keys constant.
            analyticsConfig.analyticsComponentEnabled = jsonMap.getBooleanOrDefault("enabled", DEFAULT_ANALYTICS_ENABLED)

            return analyticsConfig
        }
    }

    override val name = CONFIGURATION_ANALYTICS

    /**
     * Starts at DEFAULT_ANALYTICS_ENABLED and can be changed only from inside this module.
     */
    internal var analyticsComponentEnabled = DEFAULT_ANALYTICS_ENABLED

}
