/*
 * Gson-mapped response of an MFA validate call. Every property is a nullable var that defaults to
 * null, so JSON keys missing from a reply leave that property null. Callers must null-check each
 * level before reading nested values. The nested classes mirror the JSON objects one to one: an
 * authorization header and token pair, create and validate results split by channel, and the
 * factor with its per-channel profiles.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.validate

import com.google.gson.annotations.SerializedName

data class MFAValidateResponseApiModel(
    @SerializedName("authorization")
    var authorization: Authorization? = null,
    @SerializedName("createResultEmail")
    var createResultEmail: CreateResultEmail? = null,
    @SerializedName("createResultSms")
    var createResultSms: CreateResultSms? = null,
    @SerializedName("factor")
    var factor: Factor? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("validateResultEmail")
    var validateResultEmail: ValidateResultEmail? = null,
    @SerializedName("validateResultSms")
    var validateResultSms: ValidateResultSms? = null
) {
    /**
     * Header and token arrive as separate strings; both can be null, so any caller combining them
     * must check each one.
     */
    data class Authorization(
        @SerializedName("header")
        var header: String? = null,
        @SerializedName("token")
        var token: String? = null
    )

    /**
     * Holds only a single tbd string; the email create and validate results have the same shape.
     */
    data class CreateResultEmail(
        @SerializedName("tbd")
        var tbd: String? = null
    )

    /**
     * This has the same otp and provider shape as ValidateResultSms, but it is bound to the
     * createResultSms key, so the two are filled independently.
     */
    data class CreateResultSms(
        @SerializedName("otp")
        var otp: String? = null,
        @SerializedName("provider")
        var provider: String? = null
    )

    /**
     * Has slots for both an email profile and an SMS profile; which one is filled depends only on
     * the reply. Verified is a nullable Boolean, so absent is distinct from false.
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

        data class ProfileSms(
            @SerializedName("language")
            var language: String? = null,
            @SerializedName("msisdn")
            var msisdn: String? = null
        )
    }

    data class ValidateResultEmail(
        @SerializedName("tbd")
        var tbd: String? = null
    )

    data class ValidateResultSms(
        @SerializedName("otp")
        var otp: String? = null,
        @SerializedName("provider")
        var provider: String? = null
    )
}
