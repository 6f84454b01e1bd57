/*
 * Gson model of an auto top-up JSON object. Every property is nullable and mapped by its
 * SerializedName key, so a missing key arrives as null.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class AutoTopUpApiModel(

    @SerializedName("description")
    val description: String?,

    @SerializedName("longDescription")
    val longDescription: String?,

    @SerializedName("productOfferingId")
    val productOfferingId: String?,

    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("productType")
    val productType: String?

)
