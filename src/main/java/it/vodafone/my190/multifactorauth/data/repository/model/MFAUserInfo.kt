/*
 * Builds a user's MFA enrollment state from a user-info response: the parsed status, an optional
 * default factor and a list of factors, with each number taken from the profile SMS msisdn. Both
 * constructors are private, so instances come only from fromResponse or fromErrorCode.
 * FactorNumber.create admits a factor only when its id, number and verified flag are all set.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.multifactorauth.data.remote.model.MFAUserInfoResponseApiModel
import it.vodafone.my190.multifactorauth.utils.EnrollmentStatusMFA

class MFAUserInfo private constructor(
    var status: EnrollmentStatusMFA,
    val defaultFactor: FactorNumber? = null,
    val factors: List<FactorNumber>? = null
) {
    class FactorNumber private constructor(val id: String, val number: String, val verified: Boolean) {
        companion object {
            fun create(
                id: String?,
                number: String?,
                verified: Boolean?
            ): FactorNumber? {
                return if (number != null && verified != null && id != null) {
                    FactorNumber(id, number, verified)
                } else {
                    null
                }
            }
        }
    }

    fun isValidated(): Boolean {
        return status == EnrollmentStatusMFA.VALIDATED
    }

    companion object {
        fun fromResponse(response: MFAUserInfoResponseApiModel?): MFAUserInfo? {
            return response?.status?.let { status ->
                val parsedStatus = EnrollmentStatusMFA.valueOf(status.uppercase())
                val defaultFactor = response.defaultFactor
                val defaultFactorId = defaultFactor?.id
                val defaultFactorNumber = defaultFactor?.profileSms?.msisdn
                val defaultFactorVerified = defaultFactor?.verified

                val defaultFactorNumberObject = FactorNumber.create(
                    defaultFactorId, defaultFactorNumber, defaultFactorVerified
                )

                // Incomplete factors are dropped, so three factors with one missing msisdn give a
                // two-item list.
                val factors = response.factors?.map {
                    FactorNumber.create(
                        it.id,
                        it.profileSms?.msisdn,
                        it.verified
                    )
                }?.filterNotNull()

                MFAUserInfo(
                    parsedStatus,
                    defaultFactorNumberObject,
                    factors
                )
            }
        }

        fun fromErrorCode(errorCode: String?): MFAUserInfo? {
            // Only "user-not-found" is mapped, to NO_ENROLLED with no factors, and every other
            // code returns null.
            return if (errorCode == "user-not-found") {
                MFAUserInfo(EnrollmentStatusMFA.NO_ENROLLED)
            } else {
                null
            }
        }
    }
}
