/*
 * Builds a successful add-number result from a factor response by pairing the parsed factor with
 * the response's challenge id and status. parseResponse first checks the outer fields and then
 * passes the nested factor to parseFactor. A missing value at either level gives null, which
 * MFAAddNumber.create turns into an InvalidNumberAdding.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.multifactorauth.data.remote.model.factor.MFAFactorResponseApiModel

data class MFAAddedNumber(
    val addedNumber: AddedNumber,
    val challengeId: String,
    val status: String
) : MFAAddNumber {
    data class AddedNumber(
        val id: String, val kind: String, val label: String, val verified: Boolean,
        val profileSmsNumberAdded: ProfileSmsAddedNumber? = null,
    ) {
        /**
         * parseFactor never fills profileSmsNumberAdded, so it stays null on parsed numbers.
         */
        data class ProfileSmsAddedNumber(
            private var msisdn: String? = null,
            private var language: String? = null
        )
    }

    companion object {
        fun parseFactor(factor: MFAFactorResponseApiModel.Factor): AddedNumber? {
            val id = factor.id
            val kind = factor.kind
            val label = factor.label
            val verified = factor.verified
            // All four fields must be present, and a single null one drops the whole factor.
            return if (id != null && kind != null && label != null && verified != null) {
                AddedNumber(id, kind, label, verified)
            } else {
                null
            }
        }

        fun parseResponse(factorResponse: MFAFactorResponseApiModel?): MFAAddedNumber? {
            val challengeId = factorResponse?.id
            val status = factorResponse?.status
            return if (factorResponse != null && challengeId != null && status != null) {
                factorResponse.factor?.let { factor ->
                    parseFactor(factor)?.let {
                        MFAAddedNumber(it, challengeId, status)
                    }
                }
            } else {
                null
            }
        }
    }
}
