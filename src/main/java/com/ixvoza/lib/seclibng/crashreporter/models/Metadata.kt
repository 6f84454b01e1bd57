package com.ixvoza.lib.seclibng.crashreporter.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails
import com.ixvoza.lib.seclibng.utilities.models.Device

/** Data class containing metadata for captured crash report.
 * @property event The [CrashEvent] representation of the crash report.
 * @property device The [Device]
 * @property application The [ApplicationDetails] containing details about the application crash was captured from.
 *
 */
@JsonClass(generateAdapter = true)
internal data class Metadata(
    @Json(name = "event") val event: CrashEvent,
    @Json(name = "device") val device: Device,
    @Json(name = "application") val application: ApplicationDetails
)
