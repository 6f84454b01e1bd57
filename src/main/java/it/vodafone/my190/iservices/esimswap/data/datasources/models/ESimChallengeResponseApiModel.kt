/*
 * Gson-mapped response whose challengeId is null when the JSON omits it.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimChallengeResponseApiModel(
    @SerializedName("challengeId") val challengeId: String?,
)
