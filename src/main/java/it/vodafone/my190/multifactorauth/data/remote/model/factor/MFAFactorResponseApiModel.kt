/*
 * Maps the JSON reply of a factor call onto Gson-filled objects in which every field is nullable
 * and starts as null, so any key missing from the JSON stays null. From outside, only status, id
 * and factor can be read, plus Factor's id, kind, label and verified, all through getters with
 * private setters. The other sections show up only in equals, hashCode and toString. Each of these
 * overrides tolerates nulls: hashCode uses 0 for a null field and equals relies on null-safe !=.
 * Replies with missing sections can therefore be compared and printed without throwing.
 */
package it.vodafone.my190.multifactorauth.data.remote.model.factor

import com.google.gson.annotations.SerializedName

class MFAFactorResponseApiModel
{
    // Private with no accessor, so code outside this class sees it only through toString, equals
    // and hashCode.
    @SerializedName(value = "authorization")
    private var authorization: Authorization? = null

    @SerializedName(value = "createResultEmail")
    private var createResultEmail: CreateResultEmail? = null

    @SerializedName(value = "createResultSms")
    private var createResultSms: CreateResultSms? = null

    // One of the three readable results. The private setter means only this class, or Gson writing
    // the field reflectively, can assign it.
    @SerializedName(value = "factor")
    var factor: Factor? = null
        private set

    @SerializedName(value = "id")
    var id: String? = null
        private set

    // Kept as a raw String, not parsed into any fixed set of values here, and null when the reply
    // has no status key.
    @SerializedName(value = "status")
    var status: String? = null
        private set

    @SerializedName(value = "validateResultEmail")
    private var validateResultEmail: ValidateResultEmail? = null

    @SerializedName(value = "validateResultSms")
    private var validateResultSms: ValidateResultSms? = null

    // header and token are independent nullable strings. hashCode counts a null one as 0, so a
    // null header with token "a" hashes to 31 * 0 + 97 = 97.
    class Authorization
    {
        @SerializedName(value = "header")
        private var header: String? = null

        @SerializedName(value = "token")
        private var token: String? = null

        override fun hashCode(): Int
        {
            var result = header?.hashCode() ?: 0
            result = 31 * result + (token?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is Authorization) return false

            if (header != other.header) return false
            if (token != other.token) return false

            return true
        }

        override fun toString() = "Authorization(header=$header, token=$token)"
    }

    // Has the same shape as ValidateResultEmail but is a different class, so equals between them
    // is always false even when the tbd values match.
    class CreateResultEmail
    {
        @SerializedName(value = "tbd")
        private var tbd: String? = null

        override fun hashCode(): Int = tbd?.hashCode() ?: 0
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is CreateResultEmail) return false

            if (tbd != other.tbd) return false

            return true
        }

        override fun toString() = "CreateResultEmail(tbd=$tbd)"
    }

    // Mirrors ValidateResultSms field for field; only the type check in equals keeps the two
    // apart.
    class CreateResultSms
    {
        @SerializedName(value = "otp")
        private var otp: String? = null

        @SerializedName(value = "provider")
        private var provider: String? = null

        override fun hashCode(): Int
        {
            var result = otp?.hashCode() ?: 0
            result = 31 * result + (provider?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is CreateResultSms) return false

            if (otp != other.otp) return false
            if (provider != other.provider) return false

            return true
        }

        override fun toString() = "CreateResultSms(otp=$otp, provider=$provider)"
    }

    // Unlike the request model's Factor, every field here is nullable, so a partial factor can be
    // hashed, compared and printed without throwing.
    class Factor
    {
        @SerializedName(value = "id")
        var id: String? = null
            private set

        @SerializedName(value = "kind")
        var kind: String? = null
            private set

        @SerializedName(value = "label")
        var label: String? = null
            private set

        @SerializedName(value = "profileEmail")
        private var profileEmail: ProfileEmail? = null

        @SerializedName(value = "profileSms")
        private var profileSms: ProfileSms? = null

        // Declared as Boolean? rather than Boolean, so a reply without the key gives null. In
        // equals null differs from false, and in hashCode it counts as 0 instead of 1237.
        @SerializedName(value = "verified")
        var verified: Boolean? = null
            private set

        // A separate class from the request model's ProfileEmail even though the JSON keys match,
        // so instances of the two never compare equal.
        class ProfileEmail
        {
            @SerializedName(value = "email")
            private var email: String? = null

            @SerializedName(value = "language")
            private var language: String? = null

            override fun hashCode(): Int
            {
                var result = email?.hashCode() ?: 0
                result = 31 * result + (language?.hashCode() ?: 0)
                return result
            }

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
            private var language: String? = null

            @SerializedName(value = "msisdn")
            private var msisdn: String? = null

            override fun hashCode(): Int
            {
                var result = language?.hashCode() ?: 0
                result = 31 * result + (msisdn?.hashCode() ?: 0)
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

        // With only id set to "a" and every other field null, each later step multiplies by 31 and
        // adds 0, giving 97 * 31^5 = 2777027647. That overflows Int and wraps to -1517939649.
        override fun hashCode(): Int
        {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (kind?.hashCode() ?: 0)
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (profileEmail?.hashCode() ?: 0)
            result = 31 * result + (profileSms?.hashCode() ?: 0)
            result = 31 * result + (verified?.hashCode() ?: 0)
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

        override fun toString() = "Factor(id=$id, kind=$kind, label=$label, profileEmail=$profileEmail, profileSms=$profileSms, verified=$verified)"
    }

    class ValidateResultEmail
    {
        @SerializedName(value = "tbd")
        private var tbd: String? = null

        override fun hashCode(): Int = tbd?.hashCode() ?: 0
        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is ValidateResultEmail) return false

            if (tbd != other.tbd) return false

            return true
        }

        override fun toString(): String = "ValidateResultEmail(tbd=$tbd)"
    }

    // Field order drives hashCode: otp "a" with provider "b" gives 3105, while the swapped values
    // give 3135.
    class ValidateResultSms
    {
        @SerializedName(value = "otp")
        private var otp: String? = null

        @SerializedName(value = "provider")
        private var provider: String? = null

        override fun hashCode(): Int
        {
            var result = otp?.hashCode() ?: 0
            result = 31 * result + (provider?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean
        {
            if (this === other) return true
            if (other !is ValidateResultSms) return false

            if (otp != other.otp) return false
            if (provider != other.provider) return false

            return true
        }

        override fun toString() = "ValidateResultSms(otp=$otp, provider=$provider)"
    }

    // Combines all eight fields in declaration order, with each null one adding 0, so a reply in
    // which every field is null hashes to 0.
    override fun hashCode(): Int
    {
        var result = authorization?.hashCode() ?: 0
        result = 31 * result + (createResultEmail?.hashCode() ?: 0)
        result = 31 * result + (createResultSms?.hashCode() ?: 0)
        result = 31 * result + (factor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (validateResultEmail?.hashCode() ?: 0)
        result = 31 * result + (validateResultSms?.hashCode() ?: 0)
        return result
    }

    // Compares every field, including the private result sections, so two replies with the same
    // status and id but different createResultSms contents are not equal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is MFAFactorResponseApiModel) return false

        if (authorization != other.authorization) return false
        if (createResultEmail != other.createResultEmail) return false
        if (createResultSms != other.createResultSms) return false
        if (factor != other.factor) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (validateResultEmail != other.validateResultEmail) return false
        if (validateResultSms != other.validateResultSms) return false

        return true
    }

    // Prints every section through its own toString and writes "null" for any that are absent.
    override fun toString(): String =
        "MFAFactorResponseApiModel(authorization=$authorization, createResultEmail=$createResultEmail, createResultSms=$createResultSms, factor=$factor, id=$id, status=$status, validateResultEmail=$validateResultEmail, validateResultSms=$validateResultSms)"
}
