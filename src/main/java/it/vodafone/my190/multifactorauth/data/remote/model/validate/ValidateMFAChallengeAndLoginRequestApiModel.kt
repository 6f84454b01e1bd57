/*
 * Gson-mapped request body that pairs a challengeId and username/password credentials with an
 * appChallengeValidate block. That block repeats the user and factorSmsParams shape of
 * MFAValidateRequestApiModel.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.validate

import com.google.gson.annotations.SerializedName

data class ValidateMFAChallengeAndLoginRequestApiModel(
    @SerializedName("challengeId")
    val challengeId: String,

    @SerializedName("userCredential")
    val userCredential: UserCredential,

    @SerializedName("appChallengeValidate")
    val appChallengeValidate: AppChallengeValidate
) {
    data class UserCredential(
        @SerializedName("username")
        val username: String,
        @SerializedName("password")
        val password: String
    )

    data class AppChallengeValidate(
        @SerializedName("user")
        val user: UserValidationInfo?,

        @SerializedName("factorSmsParams")
        val factorSmsParams: FactorSmsParams
    )

    /**
     * These nested classes are separate types from the identically shaped ones in
     * MFAValidateRequestApiModel, so instances must be rebuilt and cannot be passed across.
     */
    data class UserValidationInfo(
        @SerializedName("username") val username: String
    )

    data class FactorSmsParams(
        @SerializedName("otp") val otp: String
    )
}
