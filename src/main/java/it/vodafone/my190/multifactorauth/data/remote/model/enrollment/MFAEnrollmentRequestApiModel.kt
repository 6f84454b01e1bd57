/*
 * Describes the JSON body of a multifactor enrollment request as nested Gson-mapped data classes.
 * The top level pairs a factor with its user, and the factor can carry an SMS profile, an optional
 * email profile and an optional challenge block. Each property names its JSON key with
 * SerializedName, so the keys stay fixed even if the properties are renamed or shrunk. The outer
 * classes hold private vals, so callers can build them but only Gson, through reflection, reads
 * the values back.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.enrollment

import com.google.gson.annotations.SerializedName

data class MFAEnrollmentRequestApiModel(
    @SerializedName("factor")
    private val factor: Factor,
    @SerializedName("user")
    private val user: User
){
    /**
     * Only profileSms has to be supplied; challengeCreate and profileEmail default to null. A Gson
     * instance left at its default settings leaves null fields out of the JSON.
     */
    data class Factor(
        @SerializedName("challengeCreate")
        private val challengeCreate: ChallengeCreate? = null,
        @SerializedName("kind")
        private val kind: String,
        @SerializedName("label")
        private val label: String,
        @SerializedName("profileEmail")
        private val profileEmail: ProfileEmailFactor? = null,
        @SerializedName("profileSms")
        private val profileSms: ProfileSmsFactor
    ){
        /**
         * Every field here is a non-null var, so building a challenge needs the factor details
         * plus both the email and the SMS parameters.
         */
        data class ChallengeCreate(
            @SerializedName("factor")
            var factor: FactorChallenge,
            @SerializedName("factorEmailParams")
            var factorEmailParams: FactorEmailParams,
            @SerializedName("factorSmsParams")
            var factorSmsParams: FactorSmsParams
        ) {
            /**
             * Has the same shape as Factor, plus an id and a verified flag, and requires both
             * profiles.
             */
            data class FactorChallenge(
                @SerializedName("id")
                var id: String,
                @SerializedName("kind")
                var kind: String,
                @SerializedName("label")
                var label: String,
                @SerializedName("profileEmail")
                var profileEmail: ProfileEmail,
                @SerializedName("profileSms")
                var profileSms: ProfileSms,
                @SerializedName("verified")
                var verified: Boolean
            ) {
                data class ProfileEmail(
                    @SerializedName("email")
                    var email: String,
                    @SerializedName("language")
                    var language: String
                )

                data class ProfileSms(
                    @SerializedName("language")
                    var language: String,
                    @SerializedName("msisdn")
                    var msisdn: String
                )
            }

            data class FactorEmailParams(
                @SerializedName("tbd")
                var tbd: String
            )

            data class FactorSmsParams(
                @SerializedName("otp")
                var otp: String,
                @SerializedName("provider")
                var provider: String
            )
        }

        data class ProfileEmailFactor(
            @SerializedName("email")
            var email: String,
            @SerializedName("language")
            var language: String
        )


        data class ProfileSmsFactor(
            @SerializedName("language")
            private val language: String,
            @SerializedName("msisdn")
            private val msisdn: String
        )
    }

    /**
     * Only username is required; name and surname may be null.
     */
    data class User(
        @SerializedName("name")
        private val name: String?,
        @SerializedName("surname")
        private val surname: String?,
        @SerializedName("username")
        private val username: String
    )
}
