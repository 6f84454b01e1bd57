/*
 * Pairs an optional identifier with an optional page URL, both read by Gson.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class IServicePageUrlDto(
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("pageUrl") val pageUrl: String?
)
