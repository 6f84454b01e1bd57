/*
 * Exposes the OTP challenge flow for a SIM as ESimChallenge values.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.models.ESimChallenge
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOtpRepository

import kotlinx.coroutines.flow.map

class RetrieveChallengeUseCase(
    private val repository: ESimOtpRepository
) {
    /**
     * A non-ESimChallenge emission throws ClassCastException when collected; a null sim is
     * forwarded as is.
     */
    operator fun invoke(sim: String?) = repository.retrieveChallenge(sim)
        .map { it as ESimChallenge }
}
