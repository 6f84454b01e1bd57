/*
 * A Moshi-serialisable rule that pairs event types with regex patterns and one mask string, read
 * from the JSON keys eventType, regexPattern and maskedString.
 */
package com.ixvoza.lib.seclibng.analytics.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixvoza.lib.seclibng.analytics.enums.EventType

@JsonClass(generateAdapter = true)
data class DynamicPII(
    @Json(name = "eventType") val type: List<EventType>,
    @Json(name = "regexPattern") val pattern: List<String>,
    @Json(name = "maskedString") val mask: String
) {
    companion object {
        /**
         * The fallback rule covers NETWORK events only, with one pattern matching nine or more
         * consecutive digits.
         */
        fun default() = DynamicPII(
            listOf(EventType.NETWORK),
            listOf("\\d{9,}"),
            "MASKEDMSISDN"
        )
    }
}
