/*
 * Checks an OTP against a challenge id by delegating to the repository and returning its
 * validation flow.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.models.ESimOtpValidation
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOtpRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ValidateChallengeUseCase(private val repository: ESimOtpRepository) {
    operator fun invoke(challengeId: String, otp: String): Flow<ESimOtpValidation>{
        // Each repository emission passes through unchanged.
        return repository.validateOtp(otp = otp, challengeId = challengeId).map {
            it
        }
    }
}
