/*
 * Holds one thread stack frame for Moshi to read and write; every field is nullable, so absent
 * JSON keys simply become null.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreadStackTrace(
    @Json(name = "index") val index: Int?,
    @Json(name = "crashed") val crashed: Boolean?,
    @Json(name = "symbol") val symbol: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "offset") val offset: Int?,
    @Json(name = "library") val library: String?
)
