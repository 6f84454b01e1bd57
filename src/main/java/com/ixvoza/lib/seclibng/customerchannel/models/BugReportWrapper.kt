/*
 * Holds one bug report together with the application and device details it belongs to, and can be
 * serialized through both Moshi's generated adapter and kotlinx.serialization.
 */
package com.ixvoza.lib.seclibng.customerchannel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails
import com.ixvoza.lib.seclibng.utilities.models.Device
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class BugReportWrapper(
    @Json(name = "bugReport") val bugReport: BugReport,
    @Json(name = "application") val application: ApplicationDetails,
    @Json(name = "device") val device: Device
)
