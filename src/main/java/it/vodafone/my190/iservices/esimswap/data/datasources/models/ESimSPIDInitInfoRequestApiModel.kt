/*
 * Gson request body carrying a single nullable providerId field.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimSPIDInitInfoRequestApiModel(
    @SerializedName("providerId") val providerId: String?,
)
