package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Data class containing details about captured exception.
 * @property name The exception name.
 * @property codeName An optional code name associated with logged exception.
 */
@JsonClass(generateAdapter = true)
internal data class ExceptionDetails(
    @Json(name = "name") val name: String,
    @Json(name = "code_name") val codeName: String? = null
)
