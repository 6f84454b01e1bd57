/*
 * Turns an enrollment response into the challenge id, status and factor id, all read from the
 * nested challenge.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.multifactorauth.data.remote.model.enrollment.MFAEnrollmentResponseApiModel

data class MFAEnrollmentResult(
    val id: String,
    val status: String,
    val factorId: String
) {
    companion object {
        fun fromResponse(response: MFAEnrollmentResponseApiModel?): MFAEnrollmentResult? {
            val challenge = response?.challenge
            val id = challenge?.id
            val status = challenge?.status
            val factorId = challenge?.factor?.id

            // Any missing level or field, for example a challenge whose factor has no id, makes
            // the whole result null rather than partial.
            return if (challenge != null && status != null && id != null && factorId != null) {
                MFAEnrollmentResult(
                    id = id,
                    status = status,
                    factorId = factorId
                )
            } else {
                null
            }
        }
    }
}
