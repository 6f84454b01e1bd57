/*
 * Turns the number a user picks into one navigation event for the MFA OTP flow. subscribe reads
 * the shared user's MFA info and picks a path: a user who is not enrolled goes through enrollment,
 * while an enrolled user either opens a challenge straight away when the number already carries a
 * factorId, or has the number added. Both repository paths map their result to ToValidate or an
 * error event, and run on the injected IO dispatcher. A successful enrollment also sets the shared
 * user's MFA status to PENDING.
 */
package it.vodafone.my190.multifactorauth.domain.usecase

import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.multifactorauth.data.repository.MFARepository
import it.vodafone.my190.multifactorauth.data.repository.model.InvalidNumberAdding
import it.vodafone.my190.multifactorauth.data.repository.model.MFAAddedNumber
import it.vodafone.my190.multifactorauth.data.repository.model.MFARecommendedNumber
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.MFANavigationEventOtpSending
import it.vodafone.my190.multifactorauth.utils.EnrollmentStatusMFA
import it.vodafone.my190.storage.StorageManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MFANumberSubscriptionUseCase(
    private val userUseCase: UserUseCase,
    private val repository: MFARepository,
    private val storageManager: StorageManager,
    private val ioDispatcher: CoroutineDispatcher
) {

    companion object {
        private val TAG = MFANumberSubscriptionUseCase::class.simpleName
    }

    private fun enrollUser(numberToAdd: String): Flow<MFANavigationEventOtpSending> {

        val user = userUseCase.user
        // A stored username must exist: the !! below throws when the call is made, before any flow
        // is returned.
        val vodafoneid = storageManager.getStoredUsername()
        val customerPhoneNumber = user.customerPhone
        val codice_fiscale = user.userName

        return repository.enrollUserForMFA(
            customerPhoneNumber,
            codice_fiscale,
            vodafoneid!!,
            numberToAdd
        ).map { enrollReponse ->

            // update enrollment status
            enrollReponse?.let {
                // The status is set inside map, so it changes only when the flow is collected and
                // a non-null response arrives. If mfaUserInfo is null, nothing is updated, but
                // ToValidate is still emitted.
                userUseCase.user.mfaUserInfo?.status = EnrollmentStatusMFA.PENDING
                MFANavigationEventOtpSending.ToValidate(
                    it.id,
                    it.factorId
                )
            } ?: MFANavigationEventOtpSending.Error(
                "no-valid-response"
            )

        }.flowOn(ioDispatcher)

    }

    private fun addNumber(numberToAdd: String): Flow<MFANavigationEventOtpSending> {

        val vodafoneID = storageManager.getStoredUsername()

        // The repository result is sorted by type: MFAAddedNumber gives ToValidate,
        // InvalidNumberAdding gives an error based on its code, and any other value gives
        // GENERIC_ERROR.
        return repository.addNumber(vodafoneID!!, numberToAdd)
            .map { addedNumber ->
                when (addedNumber) {
                    is MFAAddedNumber ->
                        MFANavigationEventOtpSending.ToValidate(
                            addedNumber.challengeId,
                            addedNumber.addedNumber.id
                        )

                    is InvalidNumberAdding -> addedNumber.code.toNumberAddingError()
                    else -> MFANavigationEventOtpSending.NumberAddingError(MFAAction.GENERIC_ERROR)
                }

            }.flowOn(ioDispatcher)
    }

    fun subscribe(numberToAdd: MFARecommendedNumber): Flow<MFANavigationEventOtpSending> {

        // Missing MFA info ends the call with a single Error event rather than throwing.
        val userinfo = userUseCase.user.mfaUserInfo
            ?: return flowOf(MFANavigationEventOtpSending.Error("no-valid-user_info"))

        return when (userinfo.status) {
            EnrollmentStatusMFA.NO_ENROLLED -> enrollUser(numberToAdd.value)

            // user already enrolled
            else -> {
                // When a factorId is present, no repository call is made and only OpenChallenge is
                // emitted.
                when (val factorId = numberToAdd.factorId) {
                    null -> addNumber(numberToAdd.value)
                    else -> flowOf(MFANavigationEventOtpSending.OpenChallenge(factorId))
                }
            }
        }
    }

    /**
     * Turns repository error codes into UI actions. For example, "duplicated-factor" gives
     * DUPLICATED_NUMBER, and any unrecognised code falls back to GENERIC_ERROR.
     */
    private fun String.toNumberAddingError(): MFANavigationEventOtpSending.NumberAddingError {
        return when (this) {
            "too-many-factors" -> MFANavigationEventOtpSending.NumberAddingError(MFAAction.MAX_AUTHORIZED_NUMBERS_ERROR)
            "duplicated-factor" -> MFANavigationEventOtpSending.NumberAddingError(MFAAction.DUPLICATED_NUMBER)
            else -> MFANavigationEventOtpSending.NumberAddingError(MFAAction.GENERIC_ERROR)
        }
    }
}
