/*
 * Fallback values for the analytics settings, used when neither the constructor nor the JSON
 * supplies a value.
 */
package com.ixvoza.lib.seclibng.analytics.utils

/**
 * Default values for configuration keys.
 */
internal object Defaults {
    // Analytics
    const val DEFAULT_MAX_EVENT_AGE         = 28
    const val DEFAULT_MAX_NO_OF_EVENTS      = 3000
    const val DEFAULT_FLUSH_EVENT_COUNT     = 10
    const val DEFAULT_FLUSH_INTERVAL_SECONDS= 30
    const val DEFAULT_FLUSH_EVENT_CHUNK     = 50

    const val DEFAULT_ANALYTICS_ENABLED      = true
    const val DEFAULT_MAX_NO_EVENTS_IN_DB    = 1000
    /**
     * Network tracking is off by default, while lifecycle and fragment tracking are on.
     */
    const val DEFAULT_TRACK_NETWORKS         = false
    const val DEFAULT_TRACK_LIFECYCLE        = true
    const val DEFAULT_TRACK_FRAGMENTS        = true
}
