/*
 * Gson-mapped request that pairs a challenge id with its OTP.
 */
package it.vodafone.my190.authentication.data.source.model

import com.google.gson.annotations.SerializedName

data class EnrichmentChallengeValidateRequestApiModel(
    @SerializedName("challengeId") val challengeId: String?,
    @SerializedName("otp") val otp: String?
)
