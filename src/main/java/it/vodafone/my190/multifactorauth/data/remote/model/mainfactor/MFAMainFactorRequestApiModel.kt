/*
 * Describes the JSON body sent for a main authentication factor, with Gson keys fixed by
 * SerializedName so renaming a Kotlin property does not change the wire name. Only id and
 * profileEmail must be given.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.mainfactor

import com.google.gson.annotations.SerializedName

data class MFAMainFactorRequestApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("profileEmail")
    val profileEmail: ProfileEmail,
    @SerializedName("profileSms")
    val profileSms: ProfileSms? = null,
    @SerializedName("verified")
    val verified: Boolean? = null
) {
    data class ProfileEmail(
        @SerializedName("email")
        val email: String,
        @SerializedName("language")
        val language: String
    )

    /**
     * Unlike ProfileEmail, both fields are optional vars, so an SMS profile can be built empty and
     * filled in afterwards.
     */
    data class ProfileSms(
        @SerializedName("language")
        var language: String? = null,
        @SerializedName("msisdn")
        var msisdn: String? = null
    )
}
