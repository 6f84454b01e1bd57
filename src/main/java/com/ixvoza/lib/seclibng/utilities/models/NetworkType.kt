package com.ixvoza.lib.seclibng.utilities.models

/**
 * The kind of network the device is on.
 */
enum class NetworkType {
    OFFLINE,
    WIFI,
    MOBILE
}
