/*
 * Describes one product selector tab that Gson reads from JSON; every field is a nullable string,
 * so a missing key arrives as null.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class ProductSelectorTabDto(
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("anchor") val anchor: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("trackAction") val trackAction: String?,
)
