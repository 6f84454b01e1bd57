/*
 * Top-level crash report serialized by Moshi. Each of its three parts may be absent and defaults
 * to null when missing.
 */
package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CrashModel(
        @Json(name = "metadata") val metadata: Metadata? = null,
        @Json(name = "exception") val exception: ExceptionDetails? = null,
        @Json(name = "threads") val threads: List<CrashThread>? = null
)
