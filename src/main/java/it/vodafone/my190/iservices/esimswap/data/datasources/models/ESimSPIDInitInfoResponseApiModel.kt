/*
 * Gson response with nullable providerUrl, relayState and samlRequest strings. It is Serializable,
 * so the whole object can travel through Java serialization.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ESimSPIDInitInfoResponseApiModel(
    @SerializedName("providerUrl") val providerUrl: String?,
    @SerializedName("relayState") val relayState: String?,
    @SerializedName("samlRequest") val samlRequest: String?,
): Serializable
