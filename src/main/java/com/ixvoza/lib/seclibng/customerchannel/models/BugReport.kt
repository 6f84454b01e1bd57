package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper
import kotlinx.serialization.Serializable

/**
 *  Data object which is used to create Bug Report.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class BugReport(
    @Json(name = "description")
    val description: String,

    @Json(name = "timestamp")
    val timestamp: Long = TimeHelper.now()
)
