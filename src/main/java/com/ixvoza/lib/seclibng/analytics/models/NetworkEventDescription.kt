/*
 * Holds the timing and response details of one network call. Only requestDate, url, tookMs,
 * protocol, responseCode, responseContentType, responseMessage and error are mapped to JSON, each
 * under the name in its @Json annotation. traceId, requestHeaders, httpType and startTime are
 * ignored by JSON and exist only in memory.
 */
package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.utilities.helpers.TimeHelper

@JsonClass(generateAdapter = true)
data class NetworkEventDescription(
    @Json(name = "requestDate") val requestDate: String,
    @Json(ignore = true) var traceId: String = "NA",
    @Json(ignore = true) var requestHeaders: MutableMap<String, String> = mutableMapOf(),
    @Json(ignore = true) var httpType: String = "NA",
    @Json(name = "endPoint") var url: String,
    @Json(ignore = true) val startTime: Long = TimeHelper.now(),
    @Json(name = "responseTimeinMS") var tookMs: Long = 0,
    @Json(name = "protocol") var protocol: String? = null,
    @Json(name = "responseCode") var responseCode: Int = 0,
    @Json(name = "responseContentType") var responseContentType: String? = null,
    @Json(name = "responseMessage") var responseMessage: String? = null,
    @Json(name = "error") var error: String? = null
) {
    /**
     * Replaces responseMessage, url and error in place with their masked(pii) results, so it
     * changes this object rather than returning a copy; a null responseMessage or error stays
     * null.
     */
    fun mask(pii: DynamicPII = DynamicPII.default()) {
        responseMessage = responseMessage?.masked(pii)
        url = url.masked(pii)
        error = error?.masked(pii)
    }
    companion object{
        @Json(ignore = true)
        const val TRACE_ID_KEY = "vf-trace-transaction-id"
    }
}
