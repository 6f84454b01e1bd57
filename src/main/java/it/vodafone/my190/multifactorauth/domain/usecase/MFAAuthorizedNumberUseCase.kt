/*
 * Filters a user's factor numbers to find verified alternatives to a default one, decides whether
 * such alternatives exist given the enrollment status, and turns the repository's boolean
 * main-number update result into a navigation event. The two filtering methods only read their
 * arguments and share no state. Only updateMainNumber touches the repository, and it runs that
 * flow on the injected dispatcher.
 */
package it.vodafone.my190.multifactorauth.domain.usecase

import it.vodafone.my190.multifactorauth.data.repository.MFARepository
import it.vodafone.my190.multifactorauth.data.repository.model.MFAUserInfo.FactorNumber
import it.vodafone.my190.multifactorauth.ui.navigation.MFANavigationEventOtpSending
import it.vodafone.my190.multifactorauth.utils.EnrollmentStatusMFA
import it.vodafone.my190.multifactorauth.utils.removeItalianPrefix
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MFAAuthorizedNumberUseCase(
    private val repository: MFARepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun getOtherEnabledNumbers(
        numbers: List<FactorNumber>?,
        defaultFactorNumber: String?
    ): List<FactorNumber> {
        val otherVerifiedNumbers = numbers
            ?.filter {
                // The match uses the raw number, before the prefix is stripped below, so
                // defaultFactorNumber must be in the same format.
                it.verified && it.number != defaultFactorNumber
            }
            ?.mapNotNull {
                FactorNumber.create(
                    id = it.id,
                    number = it.number.removeItalianPrefix(),
                    verified = true
                )
            }
        return otherVerifiedNumbers ?: emptyList()
    }

    fun hasOtherEnabledNumbers(
        numbers: List<FactorNumber>?,
        defaultFactorId: String?,
        mfaUserStatus: EnrollmentStatusMFA?
    ): Boolean {
        // Any status other than VALIDATED, including null, returns true without looking at
        // numbers.
        return if (mfaUserStatus != EnrollmentStatusMFA.VALIDATED)
            true
        else
            !numbers?.filter {
                // A null defaultFactorId matches nothing, so a VALIDATED user with no default gets
                // false.
                defaultFactorId != null && defaultFactorId != it.id && it.verified
            }.isNullOrEmpty()
    }

    fun updateMainNumber(
        numberId: String,
        username: String
    ): Flow<MFANavigationEventOtpSending> {
        return repository
            .updateMainNumber(
                factorId = numberId,
                username = username
            )
            .map {
                if (it)
                    MFANavigationEventOtpSending.MainNumberUpdated
                else
                    MFANavigationEventOtpSending.Error("no-valid-response")
            }
            .flowOn(ioDispatcher)
    }
}
