/*
 * Wraps the selector items with a section title and subtitle, each of which is null when missing.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class SelectorsDto(
    @SerializedName("sectionTitle") val sectionTitle: String?,
    @SerializedName("sectionSubtitle") val sectionSubtitle: String?,
    @SerializedName("items") val items: SelectorItemsDto?,
)
