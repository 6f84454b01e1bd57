/*
 * Gson model of a SIM entry with an icon selector, an icon and a title, each nullable.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class SimDto(
    @SerializedName("iconSelector") val iconSelector: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
)
