/*
 * Request body that pairs a challenge identifier with its otp value; both may be null.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimValidateChallengeRequestApiModel(
    @SerializedName("challengeId")
    val challengeId: String?,
    @SerializedName("otp")
    val otp: String?
)
