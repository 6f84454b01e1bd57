/*
 * Response body whose only field, orderId, is nullable and may be absent.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimSubmitOrderResponseApiModel(
    @SerializedName("orderId")
    val orderId: String?
)
