/*
 * Gson-mapped request body that sends an SMS one-time code under the factorSmsParams key, plus a
 * nullable user entry that holds a username.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.validate

import com.google.gson.annotations.SerializedName

data class MFAValidateRequestApiModel(
    @SerializedName("factorSmsParams")
    val factorSmsParams: FactorSmsParams,

    @SerializedName("user")
    val user: UserValidationInfo?
){
    data class FactorSmsParams(
        @SerializedName("otp")
        val otp: String
    )
    data class UserValidationInfo(
        @SerializedName("username")
        val username: String
    )
}
