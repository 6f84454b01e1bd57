/*
 * Passes the page title and button text unchanged to the repository's SPID provider lookup; both
 * are non-null.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository

class RetrieveSPIDProvidersUseCase(
    private val repository: ESimSPIDRepository
) {
    operator fun invoke(pageTitle: String, pageButtonText: String) =
        repository.retrieveSPIDProviders(pageTitle, pageButtonText)
}
