/*
 * Loads the identity-document welcome-page model from the repository and turns it into UI state
 * with the injected mapper.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper
import it.vodafone.my190.iservices.esimswap.ui.utils.toWelcomePageUiData
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState

class GetIdentityDocumentWelcomePageDataUseCase(
    private val repository: ESimSwapWelcomePageRepository,
    private val mapper: WelcomePageDataModelToUiStateMapper
) {
    /**
     * Runs on the calling thread with no error handling, so any exception from the repository or
     * mapping reaches the caller.
     */
    operator fun invoke(): ESimSwapIdentityDocumentWelcomePageUiState.Data =
        repository.getIdentityDocumentWelcomePageData().toWelcomePageUiData(mapper)
}
