/*
 * Holds one device snapshot that both Moshi and kotlinx.serialization can handle. Moshi uses a
 * generated adapter with the snake_case names given in @Json. storageTotal and wifiState have no
 * default, so both must always be given; every other field may be null.
 */
package com.ixvoza.lib.seclibng.utilities.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "model") var model: String? = null,
    @Json(name = "machine") var machine: String? = null,
    @Json(name = "cpu") var CPU: String? = null,
    @Json(name = "os_build_version") var OSBuildVersion: String? = null,
    @Json(name = "os_display_version") var OSDisplayVersion: String? = null,
    @Json(name = "platform") var platform: String? = null,
    @Json(name = "locale") var locale: String? = null,
    @Json(name = "memory_total") var memoryTotal: Long? = null,
    @Json(name = "memory_used") var memoryUsed: Long? = null,
    @Json(name = "orientation") var orientation: Orientation? = null,
    @Json(name = "screen_size") var screenSize: String? = null,
    @Json(name = "storage_total") var storageTotal: Long,
    @Json(name = "storage_used") var storageUsed: Long? = null,
    @Json(name = "wifi_state") var wifiState: Boolean,
    @Json(name = "wifi_ssid") var wifiSSID: String? = null
)
