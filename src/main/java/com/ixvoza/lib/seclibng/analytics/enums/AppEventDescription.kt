package com.ixvoza.lib.seclibng.analytics.enums

/**
 * What an application event reports; value is the event's description.
 */
enum class AppEventDescription(val value: String) {
    LAUNCH("Launch"),
    FOREGROUND("Foreground"),
    BACKGROUND("Background")
}
