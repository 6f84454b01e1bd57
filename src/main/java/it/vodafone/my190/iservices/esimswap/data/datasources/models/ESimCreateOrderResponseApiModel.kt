/*
 * Gson order response in which esimIccId or orderId may each be absent and therefore null.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimCreateOrderResponseApiModel(
    @SerializedName("esimIccId") val esimIccId: String?,
    @SerializedName("orderId") val orderId: String?
)
