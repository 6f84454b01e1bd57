/*
 * Holds the id returned for a submitted bug report as reportId.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BugReportResponse(
    @Json(name = "id")
    val reportId: String,
)
