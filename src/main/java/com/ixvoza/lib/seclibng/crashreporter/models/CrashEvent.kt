/*
 * Moshi model of one crash event, with an id, a fatal flag and a numeric timestamp, all required.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CrashEvent(
    @Json(name = "id") val id: String,
    @Json(name = "is_fatal") val isFatal: Boolean,
    @Json(name = "timestamp") val timestamp: Long
)
