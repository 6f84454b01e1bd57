/*
 * Describes the JSON request body for an MFA challenge as nested data classes that Gson turns into
 * JSON under the `@SerializedName` keys. `Factor` names the factor and may carry an email or SMS
 * profile, while `FactorEmailParams` and `FactorSmsParams` hold the channel-specific inputs. All
 * properties are private, so code outside each class can set values only through the constructors.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.challenge

import com.google.gson.annotations.SerializedName

/**
 * Only `factor` is required; an email or SMS parameter block left at null is normally left out of
 * the JSON, unless the Gson instance is set to serialize nulls.
 */
data class MFAChallengeRequestApiModel(
    @SerializedName("factor")
    private val factor: Factor,
    @SerializedName("factorEmailParams")
    private val factorEmailParams: FactorEmailParams? = null,
    @SerializedName("factorSmsParams")
    private val factorSmsParams: FactorSmsParams? = null
) {
    /**
     * `id` is the only required key; `kind`, `label`, `verified` and the two profiles are
     * optional.
     */
    data class Factor(
        @SerializedName("id")
        private val id: String,
        @SerializedName("kind")
        private val kind: String? = null,
        @SerializedName("label")
        private val label: String? = null,
        @SerializedName("profileEmail")
        private val profileEmail: ProfileEmail? = null,
        @SerializedName("profileSms")
        private val profileSms: ProfileSms? = null,
        @SerializedName("verified")
        private val verified: Boolean? = null
    ) {

        /**
         * Unlike its SMS counterpart, both email keys are required here.
         */
        data class ProfileEmail(
            @SerializedName("email")
            private var email: String,
            @SerializedName("language")
            private var language: String
        )

        data class ProfileSms(
            @SerializedName("language")
            private var language: String? = null,
            @SerializedName("msisdn")
            private var msisdn: String? = null
        )
    }
    data class FactorEmailParams(
        @SerializedName("tbd")
        private var tbd: String
    )
    /**
     * `otp` must be given and `provider` is optional.
     */
    data class FactorSmsParams(
        @SerializedName("otp")
        private var otp: String,
        @SerializedName("provider")
        private var provider: String? = null
    )
}
