/*
 * Holds the JSON reply about a user's authentication factors: account details, one default factor
 * and the list of all factors, each with optional email and SMS profiles. Every field is a
 * nullable var that defaults to null, so a key missing from the reply leaves that field null, and
 * callers must null-check at each level.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.mainfactor

import com.google.gson.annotations.SerializedName

data class MFAMainFactorResponseApiModel(
    @SerializedName("defaultFactor")
    var defaultFactor: DefaultFactor? = null,
    @SerializedName("factors")
    var factors: List<Factor>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("surname")
    var surname: String? = null,
    @SerializedName("username")
    var username: String? = null
) {
    /**
     * DefaultFactor has the same shape as Factor but is a separate type with its own nested
     * profile classes, so a value of one cannot be passed as the other without copying field by
     * field.
     */
    data class DefaultFactor(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("kind")
        var kind: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("profileEmail")
        var profileEmail: ProfileEmail? = null,
        @SerializedName("profileSms")
        var profileSms: ProfileSms? = null,
        @SerializedName("verified")
        var verified: Boolean? = null
    ) {
        data class ProfileEmail(
            @SerializedName("email")
            var email: String? = null,
            @SerializedName("language")
            var language: String? = null
        )

        data class ProfileSms(
            @SerializedName("language")
            var language: String? = null,
            @SerializedName("msisdn")
            var msisdn: String? = null
        )
    }

    /**
     * One entry of factors; an empty JSON array gives an empty list, while a missing key leaves
     * factors null.
     */
    data class Factor(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("kind")
        var kind: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("profileEmail")
        var profileEmail: ProfileEmail? = null,
        @SerializedName("profileSms")
        var profileSms: ProfileSms? = null,
        @SerializedName("verified")
        var verified: Boolean? = null
    ) {
        data class ProfileEmail(
            @SerializedName("email")
            var email: String? = null,
            @SerializedName("language")
            var language: String? = null
        )

        /**
         * No check links kind to which profile is set, so an entry may carry both profiles, one of
         * them or neither.
         */
        data class ProfileSms(
            @SerializedName("language")
            var language: String? = null,
            @SerializedName("msisdn")
            var msisdn: String? = null
        )
    }
}
