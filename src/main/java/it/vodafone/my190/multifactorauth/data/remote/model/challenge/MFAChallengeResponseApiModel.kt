/*
 * Describes the JSON reply to an MFA challenge, which Gson fills by reflection from the
 * `@SerializedName` keys. Every property is nullable and defaults to null, so a key missing from
 * the reply simply stays null rather than failing. Separate nested blocks carry the create and
 * validate results for email and SMS, plus an optional authorization header and token. Of all
 * these properties, only `id` is public, so it is the one value other code reads directly.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.challenge

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also generates a no-argument
 * constructor. Gson can create the object through it, keeping the null defaults for any keys the
 * reply lacks.
 */
data class MFAChallengeResponseApiModel(
    @SerializedName("authorization")
    private var authorization: Authorization? = null,
    @SerializedName("createResultEmail")
    private var createResultEmail: CreateResultEmail? = null,
    @SerializedName("createResultSms")
    private var createResultSms: CreateResultSms? = null,
    @SerializedName("factor")
    private var factor: Factor? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("status")
    private var status: String? = null,
    @SerializedName("validateResultEmail")
    private var validateResultEmail: ValidateResultEmail? = null,
    @SerializedName("validateResultSms")
    private var validateResultSms: ValidateResultSms? = null
) {
    /**
     * Holds a header name and token pair; either can be null when the key is absent.
     */
    data class Authorization(
        @SerializedName("header")
        private var header: String? = null,
        @SerializedName("token")
        private var token: String? = null
    )
    data class CreateResultEmail(
        @SerializedName("tbd")
        private var tbd: String? = null
    )
    data class CreateResultSms(
        @SerializedName("otp")
        private var otp: String? = null,
        @SerializedName("provider")
        private var provider: String? = null
    )
    /**
     * Mirrors the request's `Factor`, but here even `id` is nullable, because a reply may leave
     * out any key.
     */
    data class Factor(
        @SerializedName("id")
        private var id: String? = null,
        @SerializedName("kind")
        private var kind: String? = null,
        @SerializedName("label")
        private var label: String? = null,
        @SerializedName("profileEmail")
        private var profileEmail: ProfileEmail? = null,
        @SerializedName("profileSms")
        private var profileSms: ProfileSms? = null,
        @SerializedName("verified")
        private var verified: Boolean? = null
    ) {

        data class ProfileEmail(
            @SerializedName("email")
            private var email: String? = null,
            @SerializedName("language")
            private var language: String? = null
        )

        data class ProfileSms(
            @SerializedName("language")
            private var language: String? = null,
            @SerializedName("msisdn")
            private var msisdn: String? = null
        )
    }
    /**
     * Same shape as `CreateResultEmail`, but Gson reads it from the separate `validateResultEmail`
     * key.
     */
    data class ValidateResultEmail(
        @SerializedName("tbd")
        private var tbd: String? = null
    )
    /**
     * Same shape as `CreateResultSms`; a null `otp` can mean the key was absent or was null in the
     * JSON.
     */
    data class ValidateResultSms(
        @SerializedName("otp")
        private var otp: String? = null,
        @SerializedName("provider")
        private var provider: String? = null
    )
}
