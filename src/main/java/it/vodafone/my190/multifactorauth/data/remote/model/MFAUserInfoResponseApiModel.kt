/*
 * Gson model of a user's MFA profile: the default factor, the list of all factors, and an account
 * status. Every property is nullable with a null default, so fields missing from the JSON read as
 * null. Several properties are private, so other code can read only status, the factor objects,
 * their ids, verified flags and SMS msisdn values.
 */
package it.vodafone.my190.multifactorauth.data.remote.model

import com.google.gson.annotations.SerializedName

data class MFAUserInfoResponseApiModel(
    @SerializedName("defaultFactor") val defaultFactor: DefaultFactor? = null,
    @SerializedName("factors") val factors: List<Factor>? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("surname") private val surname: String? = null,
    @SerializedName("username") private val username: String? = null,
) {

    /**
     * DefaultFactor repeats Factor field for field but is a separate type, so one cannot be passed
     * where the other is expected.
     */
    data class DefaultFactor(
        @SerializedName("id") val id: String? = null,
        @SerializedName("kind") private val kind: String? = null,
        @SerializedName("label") private val label: String? = null,
        @SerializedName("profileEmail") private val profileEmail: ProfileEmail? = null,
        @SerializedName("profileSms") val profileSms: ProfileSms? = null,
        @SerializedName("verified") val verified: Boolean? = null,
    ) {
        /**
         * Both fields are private, so an email profile is deserialized but exposes nothing outside
         * this class.
         */
        data class ProfileEmail(
            @SerializedName("email") private val email: String? = null,
            @SerializedName("language") private val language: String? = null,
        )

        data class ProfileSms(
            @SerializedName("language") private val language: String? = null,
            @SerializedName("msisdn") val msisdn: String? = null,
        )
    }

    data class Factor(
        @SerializedName("id") val id: String? = null,
        @SerializedName("kind") private val kind: String? = null,
        @SerializedName("label") private val label: String? = null,
        @SerializedName("profileEmail") private val profileEmail: ProfileEmailFactor? = null,
        @SerializedName("profileSms") val profileSms: ProfileSmsFactor? = null,
        @SerializedName("verified") val verified: Boolean? = null,
    ) {
        data class ProfileEmailFactor(
            @SerializedName("email") private val email: String? = null,
            @SerializedName("language") private val language: String? = null,
        )

        /**
         * Only msisdn is public; language is parsed but cannot be read from outside.
         */
        data class ProfileSmsFactor(
            @SerializedName("language") private val language: String? = null,
            @SerializedName("msisdn") val msisdn: String? = null,
        )
    }
}
