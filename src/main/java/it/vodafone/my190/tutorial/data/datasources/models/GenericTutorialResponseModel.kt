/*
 * Describes the tutorial response as Gson reads it: a list of cards, each holding a single header,
 * plus one standalone button. Every property is nullable and bound to its JSON key through
 * SerializedName, so absent keys surface as null, and the cards list may itself contain null
 * entries. The mapping functions in the companion file turn this shape into the data model.
 */
package it.vodafone.my190.tutorial.data.datasources.models

import com.google.gson.annotations.SerializedName

data class GenericTutorialResponseModel(
    @SerializedName("cards")
    val cards: List<Card?>?,
    @SerializedName("button")
    val button: Button?
) {
    data class Button(
        @SerializedName("actionURL")
        val actionURL: String?,
        @SerializedName("label")
        val label: String?,
        @SerializedName("backgroundColor")
        val backgroundColor: String?,
        @SerializedName("fontColor")
        val fontColor: String?
    )

    data class Card(
        @SerializedName("header")
        val header: Header?,
    ) {
        data class Header(
            @SerializedName("description")
            val description: String?,
            @SerializedName("downloadCta")
            val downloadCta: DownloadCta?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("subTitle")
            val subTitle: String?,
            @SerializedName("title")
            val title: String?
        ) {
            /**
             * Carries the same four fields as Button but is declared as its own nested type.
             */
            data class DownloadCta(
                @SerializedName("actionURL")
                val actionURL: String?,
                @SerializedName("label")
                val label: String?,
                @SerializedName("backgroundColor")
                val backgroundColor: String?,
                @SerializedName("fontColor")
                val fontColor: String?
            )
        }
    }
}
