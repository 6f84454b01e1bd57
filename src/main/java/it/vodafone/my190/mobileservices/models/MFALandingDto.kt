/*
 * Describes a landing screen read by Gson. It has an optional header and an optional list of
 * sections. The header holds a title, a subtitle and two call-to-action strings. Each section
 * holds a title, a subtitle and a list of cards.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

/**
 * Both properties default to null, so the class can be built with no arguments. Callers must
 * handle a missing header or a missing sections list.
 */
data class MFALandingDto(
    @SerializedName("sections") val sections: List<Section>? = null,
    @SerializedName("header") val header: Header? = null,
) {

    data class Section(
        @SerializedName("cards") val cards: List<Card>?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
    ){
        /**
         * The JSON key icon_url is snake_case while the property is iconUrl; the SerializedName
         * annotation maps one to the other.
         */
        data class Card(
            @SerializedName("icon_url") val iconUrl: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("title") val title: String?,
        )
    }

    data class Header(
        @SerializedName("primaryCTA") val primaryCTA: String?,
        @SerializedName("secondaryCTA") val secondaryCTA: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?,
    )

}
