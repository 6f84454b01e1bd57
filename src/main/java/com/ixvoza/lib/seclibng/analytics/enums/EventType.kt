package com.ixvoza.lib.seclibng.analytics.enums

/**
 * The kind of an analytics event.
 */
enum class EventType {
    APPLICATION,
    NETWORK,
    PAGE,
    UI_CUSTOM
}
