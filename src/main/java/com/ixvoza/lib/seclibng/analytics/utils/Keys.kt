/*
 * Shared string constants for the analytics code: the database name, the event submission
 * endpoint, shared-preference keys, configuration names and keys, JSON configuration keys and REST
 * API keys.
 */
package com.ixvoza.lib.seclibng.analytics.utils

/**
 * Keys to use for storing and retrieving values.
 */
internal object Keys {
    /**
     * The database file name, kept in one place so every part of the code opens the same database.
     */
    const val DATABASE_NAME         = "events-dp"
    const val KEY_URL_SUBMIT_EVENTS = "http://a42.ixvoza.com/rels/sec/submit-events"

    // SharePref keys
    const val KEY_NO_OF_EVENTS_SENT = "NO_OF_EVENTS_SENT"
    const val KEY_MAX_NO_OF_EVENTS_SENT_START_DATE = "MAX_NO_OF_EVENTS_SENT_START_DATE"

    // Configuration Names
    const val CONFIGURATION_ANALYTICS = "AnalyticsConfiguration"

    // Configuration keys
    const val KEY_MAX_EVENTS_COUNT      = "max_number_of_events"
    const val KEY_FLUSH_EVENT_COUNT     = "flush_event_count"
    const val KEY_FLUSH_INTERVAL_SECONDS= "flush_interval_seconds"
    const val KEY_MAX_EVENT_AGE         = "no_user_id_event_age"
    const val KEY_FLUSH_EVENT_CHUNK     = "no_events_in_flush"
    const val KEY_MAX_DB_EVENTS_COUNT   = "max_events_in_database"

    // Json configuration keys
    const val JSON_TRACK_LIFECYCLE      = "track_lifecycle"
    /**
     * AnalyticsConfiguration.buildFromJson reads this key and the track_lifecycle and
     * track_fragments keys.
     */
    const val JSON_TRACK_NETWORK        = "track_network"
    const val JSON_TRACK_FRAGMENTS      = "track_fragments"
    const val JSON_ANALYTICS_COMPONENT  = "analytics"

    // Rest API keys
    const val KEY_TRACE_ID          = "trace_id"
    const val KEY_BLACKLIST = "blacklist"
    const val KEY_WHITELIST = "whitelist"
    const val KEY_DYNAMIC_PII = "dynamicPII"
}
