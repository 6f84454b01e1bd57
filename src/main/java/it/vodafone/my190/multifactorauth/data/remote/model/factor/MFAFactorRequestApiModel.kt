/*
 * Describes the JSON body of a factor request as Gson-mapped objects. The outer class is built
 * through its constructor with a kind, a label and an SMS profile, while the optional
 * challengeCreate and profileEmail parts default to null. Every nested type except
 * ProfileSmsFactor keeps its data in private fields with no constructor parameter or setter, so
 * those values can only be filled reflectively, as Gson does when reading JSON. Each
 * @SerializedName fixes the JSON key separately from the Kotlin name. Every class hand-writes
 * equals, hashCode and toString over all its fields in declaration order, giving value semantics
 * like a data class.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.factor

import com.google.gson.annotations.SerializedName

/**
 * kind, label and profileSms are non-null and have no default, so a caller must always supply
 * them; challengeCreate and profileEmail may be omitted and then stay null.
 */
class MFAFactorRequestApiModel(
    @SerializedName(
        value = "challengeCreate"
    )
    private val challengeCreate: ChallengeCreate? = null,
    @SerializedName(
        value = "kind"
    )
    private val kind: String,
    @SerializedName(
        value = "label"
    )
    private val label: String,
    @SerializedName(
        value = "profileEmail"
    )
    private val profileEmail: ProfileEmailFactor? = null,
    @SerializedName(
        value = "profileSms"
    )
    private val profileSms: ProfileSmsFactor
)
{
    /**
     * None of the three lateinit fields has a setter. hashCode, equals and toString read all
     * three, so every field must have been set, for example by Gson, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    class ChallengeCreate
    {
        @SerializedName(value = "factor")
        private lateinit var factor: Factor

        @SerializedName(value = "factorEmailParams")
        private lateinit var factorEmailParams: FactorEmailParams

        @SerializedName(value = "factorSmsParams")
        private lateinit var factorSmsParams: FactorSmsParams

        // verified is the only field with an initial value, so it reads false when it is not set.
        // The five lateinit fields must all be assigned before any override below is called.
        class Factor
        {
            @SerializedName(value = "id")
            private lateinit var id: String

            @SerializedName(value = "kind")
            private lateinit var kind: String

            @SerializedName(value = "label")
            private lateinit var label: String

            @SerializedName(value = "profileEmail")
            private lateinit var profileEmail: ProfileEmail

            @SerializedName(value = "profileSms")
            private lateinit var profileSms: ProfileSms

            @SerializedName(value = "verified")
            private var verified: Boolean = false

            // Has the same JSON shape as ProfileEmailFactor but is a separate class, so equals
            // between the two always returns false because of the is-check.
            class ProfileEmail
            {
                @SerializedName(value = "email")
                private lateinit var email: String

                @SerializedName(value = "language")
                private lateinit var language: String

                // Uses the usual 31-multiplier combination. With email "a" (hash 97) and language
                // "b" (hash 98) the result is 31 * 97 + 98 = 3105, and long strings can overflow
                // Int, which wraps silently.
                override fun hashCode(): Int
                {
                    var result = email.hashCode()
                    result = 31 * result + language.hashCode()
                    return result
                }

                // Checks identity, then type, then each field with String ==, so instances with
                // the same email and language are equal and, matching hashCode, hash alike.
                override fun equals(other: Any?): Boolean
                {
                    if (this === other) return true
                    if (other !is ProfileEmail) return false

                    if (email != other.email) return false
                    if (language != other.language) return false

                    return true
                }

                override fun toString() = "ProfileEmail(email=$email, language=$language)"
            }

            class ProfileSms
            {
                @SerializedName(value = "language")
                private lateinit var language: String

                @SerializedName(value = "msisdn")
                private lateinit var msisdn: String

                override fun hashCode(): Int
                {
                    var result = language.hashCode()
                    result = 31 * result + msisdn.hashCode()
                    return result
                }

                override fun equals(other: Any?): Boolean
                {
                    if (this === other) return true
                    if (other !is ProfileSms) return false

                    if (language != other.language) return false
                    if (msisdn != other.msisdn) return false

                    return true
                }

                override fun toString() = "ProfileSms(language=$language, msisdn=$msisdn)"
            }

            override fun hashCode(): Int
            {
                var result = id.hashCode()
                result = 31 * result + kind.hashCode()
                result = 31 * result + label.hashCode()
                result = 31 * result + profileEmail.hashCode()
                result = 31 * result + profileSms.hashCode()
                // Boolean.hashCode gives 1231 for true and 1237 for false, so factors that differ
                // only in verified still hash differently.
                result = 31 * result + verified.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean
            {
                if (this === other) return true
                if (other !is Factor) return false

                if (id != other.id) return false
                if (kind != other.kind) return false
                if (label != other.label) return false
                if (profileEmail != other.profileEmail) return false
                if (profileSms != other.profileSms) return false
                if (verified != other.verified) return false

                return true
            }

            override fun toString(): String
            {
                return "Factor(id=$id, kind=$kind, label=$label, profileEmail=$profileEmail, profileSms=$profileSms, verified=$verified)"
            }
        }

        // Holds one string under the key "tbd"; hashCode is just that string's hash and equals
        // compares it alone.
        class FactorEmailParams
        {
            @SerializedName(value = "tbd")
            private lateinit var tbd: String

            override fun hashCode() = tbd.hashCode()
            override fun equals(other: Any?): Boolean
            {
                if (this === other) return true
                if (other !is FactorEmailParams) return false

                if (tbd != other.tbd) return false

                return true
            }

            override fun toString() = "FactorEmailParams(tbd=$tbd)"
        }

        // Both fields feed hashCode and equals in the order otp then provider, so swapping their
        // values changes the hash.
        class FactorSmsParams
        {
            @SerializedName(value = "otp")
            private lateinit var otp: String

            @SerializedName(value = "provider")
            private lateinit var provider: String
            override fun hashCode(): Int
            {
                var result = otp.hashCode()
                result = 31 * result + provider.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean
            {
                if (this === other) return true
                if (other !is FactorSmsParams) return false

                if (otp != other.otp) return false
                if (provider != other.provider) return false

                return true
            }

            override fun toString() = "FactorSmsParams(otp=$otp, provider=$provider)"
        }

        // Delegates to the three nested hashCode overrides, so the result changes when any nested
        // field changes.
        override fun hashCode(): Int
        {
            var result = factor.hashCode()
            result = 31 * result + factorEmailParams.hashCode()
            result = 31 * result + factorSmsParams.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is ChallengeCreate) return false

            if (factor != other.factor) return false
            if (factorEmailParams != other.factorEmailParams) return false
            if (factorSmsParams != other.factorSmsParams) return false

            return true
        }

        override fun toString() =
            "ChallengeCreate(factor=$factor, factorEmailParams=$factorEmailParams, factorSmsParams=$factorSmsParams)"
    }

    /**
     * Optional top-level email profile. It has no constructor arguments, so a caller cannot fill
     * it directly, and a fresh instance cannot be hashed, compared or printed until both lateinit
     * fields are set.
     */
    class ProfileEmailFactor
    {
        @SerializedName(value = "email")
        private lateinit var email: String

        @SerializedName(value = "language")
        private lateinit var language: String

        override fun hashCode(): Int
        {
            var result = email.hashCode()
            result = 31 * result + language.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is ProfileEmailFactor) return false

            if (email != other.email) return false
            if (language != other.language) return false

            return true
        }

        override fun toString() = "ProfileEmailFactor(email=$email, language=$language)"
    }

    /**
     * The only nested type with constructor parameters, so it is the part a caller builds
     * directly; both values are non-null and read-only.
     */
    class ProfileSmsFactor(
        @SerializedName(value = "language")
        private val language: String,
        @SerializedName(value = "msisdn")
        private val msisdn: String
    )
    {
        /**
         * For language "a" and msisdn "b" this gives 31 * 97 + 98 = 3105. Swapping the two values
         * gives 31 * 98 + 97 = 3135 instead.
         */
        override fun hashCode(): Int
        {
            var result = language.hashCode()
            result = 31 * result + msisdn.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is ProfileSmsFactor) return false

            if (language != other.language) return false
            if (msisdn != other.msisdn) return false

            return true
        }

        override fun toString(): String = "ProfileSmsFactor(language=$language, msisdn=$msisdn)"
    }

    override fun hashCode(): Int
    {
        // challengeCreate and profileEmail are nullable, and Kotlin's Any?.hashCode() returns 0
        // for null. An absent part therefore adds 0 at its step, while a present ChallengeCreate
        // uses its own hashCode under the lateinit rule above.
        var result = challengeCreate.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + profileEmail.hashCode()
        result = 31 * result + profileSms.hashCode()
        return result
    }

    /**
     * != on the nullable fields is null-safe: two nulls compare equal, and null against a present
     * value compares unequal without calling equals on null.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is MFAFactorRequestApiModel) return false

        if (challengeCreate != other.challengeCreate) return false
        if (kind != other.kind) return false
        if (label != other.label) return false
        if (profileEmail != other.profileEmail) return false
        if (profileSms != other.profileSms) return false

        return true
    }

    /**
     * String templates render an absent challengeCreate or profileEmail as the text "null" and
     * nested objects through their own toString.
     */
    override fun toString() =
        "MFAFactorRequestApiModel(challengeCreate=$challengeCreate, kind=$kind, label=$label, profileEmail=$profileEmail, profileSms=$profileSms)"
}
