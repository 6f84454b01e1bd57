/*
 * Maps a single optional JSON string, tobi, read by Gson.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class DefaultAnchorsDto(
    @SerializedName("tobi") val tobi: String?
)
