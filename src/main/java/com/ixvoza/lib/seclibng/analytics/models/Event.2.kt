package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.analytics.enums.EventType
import com.ixvoza.lib.seclibng.utilities.models.AppState
import com.ixvoza.lib.seclibng.utilities.models.NetworkType
import com.ixvoza.lib.seclibng.utilities.models.Orientation

/**
 * Parameter order fixes the mask bit positions in EventJsonAdapter (id is bit 0, customFields bit
 * 17) and its reflective constructor signature.
 */
@JsonClass(generateAdapter = true)
data class Event(

    @Transient
    val id: Long = 0L,

    @Transient
    val timeCreated: Long = 0L,

    @Json(name = "event-type")
    val eventType: EventType?,

    @Json(name = "device-orientation")
    val deviceOrientation: Orientation,

    @Json(name = "x-vf-trace-transaction-id")
    val transactionId: String,

    @Json(name = "x-vf-trace-timestamp")
    val timeStamp: String,

    @Json(name = "x-vf-trace-session-id")
    val sessionId: String,

    @Json(name = "x-vf-app-state")
    val appState: AppState,

    @Json(name = "event-description")
    val eventDescription: String,

    @Json(name = "event-element")
    val eventElement: String,

    @Json(name = "page-name")
    val pageName: String,

    @Json(name = "subpage-name")
    val subpageName: String,

    @Json(name = "x-vf-trace-tid")
    val traceId: String,

    @Json(name = "x-vf-user-id")
    val userId: String,

    @Json(name = "x-vf-net-band")
    val netBand: String,

    @Json(name = "x-vf-net-type")
    val networkType: NetworkType,

    val isPartial: Boolean = false,
    @Json(name = "customFields")
    val customFields: Map<String, String>? = null
)

/**
 * Patterns run in list order, each on the previous result, so a later pattern can match text
 * inserted by mask.mask. An empty pattern list returns the string unchanged.
 */
fun String.masked(mask: DynamicPII): String {
    var maskedString: String = this
    for (pattern in mask.pattern) {
        maskedString = maskedString.replace(pattern.toRegex(), mask.mask)
    }
    return maskedString
}
