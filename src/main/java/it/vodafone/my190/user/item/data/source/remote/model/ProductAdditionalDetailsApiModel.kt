/*
 * Gson model of extra product details: an anchor, a ctaLabel, a description, a subtitle and a
 * title, each nullable when its key is absent.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class ProductAdditionalDetailsApiModel(

    @SerializedName("anchor")
    val anchor: String?,

    @SerializedName("ctaLabel")
    val ctaLabel: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("title")
    val title: String?

)
