/*
 * Pairs a title, declared non-null, with an optional list of anchors.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class SectionHeaderLinkDto(
    @SerializedName("title") val title: String,
    @SerializedName("anchors") val anchors: List<AnchorDto>?,
)
