/*
 * Gson model pairing an optional Android app id with an optional id.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class AppToMonitorDto (
    @SerializedName("androidAppId") val androidAppId: String?,
    @SerializedName("id") val id: String?
)
