/*
 * Gson model of discount information: a description, a nullable list of discount strings and a
 * disclaimer.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class DiscountInfoApiModel(

    @SerializedName("description")
    val description: String?,

    @SerializedName("discounts")
    val discounts: List<String>?,

    @SerializedName("disclaimer")
    val disclaimer: String?

)
