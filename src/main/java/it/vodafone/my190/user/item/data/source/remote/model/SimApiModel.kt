/*
 * Holds one SIM record from a remote JSON response, mapped field by field through Gson's
 * SerializedName keys. Every property is nullable and defaults to null, so an absent key and an
 * explicit JSON null both leave null.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Each annotation key matches its property name, so a Kotlin property can be renamed without
 * changing the JSON key it reads. The dates stay unparsed strings. The sections and warnings lists
 * may be null rather than empty.
 */
data class SimApiModel(

    @SerializedName("item")

    val item: String? = null,

    @SerializedName("subscriptionId")

    val subscriptionId: String? = null,

    @SerializedName("mainLineItemId")

    val mainLineItemId: String? = null,

    @SerializedName("productOfferingSpecId")

    val productOfferingSpecId: String? = null,

    @SerializedName("serialNumber")

    val serialNumber: String? = null,

    @SerializedName("expirationDate")

    val expirationDate: String? = null,

    @SerializedName("seniorityDate")

    val seniorityDate: String? = null,

    @SerializedName("sections")

    val sections: List<ProductSectionApiModel>? = null,

    @SerializedName("postpaid")

    val postpaid: Boolean? = null,

    @SerializedName("voice")

    val voice: Boolean? = null,

    @SerializedName("family")

    val family: Family? = null,

    @SerializedName("isESim")

    val isESim: Boolean? = null,

    @SerializedName("warnings")

    val warnings: List<String>? = null

)
