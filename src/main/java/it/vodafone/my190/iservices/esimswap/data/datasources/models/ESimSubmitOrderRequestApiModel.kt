/*
 * Request body for submitting an order; each property is written under the JSON key named in its
 * annotation.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

/**
 * Only recognitionType and spidTokenId may be null; the other three values are required.
 */
data class ESimSubmitOrderRequestApiModel(
    @SerializedName("contactId")
    val contactId: String,
    @SerializedName("sim")
    val sim: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("recognitionType")
    val recognitionType: String?,
    @SerializedName("spidTokenId")
    val spidTokenId: String?
)
