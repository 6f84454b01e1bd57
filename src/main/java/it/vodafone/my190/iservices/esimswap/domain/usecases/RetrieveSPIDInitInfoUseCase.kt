/*
 * Forwards a possibly null provider id to the repository to fetch SPID init info, without
 * validation.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository

class RetrieveSPIDInitInfoUseCase(
    private val repository: ESimSPIDRepository
) {
    operator fun invoke(providerId: String?) = repository.retrieveSPIDInitInfo(providerId)
}
