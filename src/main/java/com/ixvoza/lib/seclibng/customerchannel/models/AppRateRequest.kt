/*
 * Holds an app rating with session, user, install and version identifiers for JSON serialization.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class AppRateRequest(
    @Json(name = "rate")
    val rating: Int,

    @Json(name = "session_id")
    val sessionId: String,

    @Json(name = "user_id")
    val userId: String,

    @Json(name = "install_id")
    val installID: String,

    @Json(name = "sdk_version")
    val sdkVersion: String,

    @Json(name = "core_version")
    val coreVersion: String
)
