/*
 * Gson model pairing an anchor string with its id, both declared non-null.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class AnchorDto(
    @SerializedName("id") val id: String,
    @SerializedName("anchor") val anchor: String
)
