/*
 * Loads the fiscal-code welcome-page model synchronously from the repository and converts it to UI
 * state through the mapper-based extension.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper
import it.vodafone.my190.iservices.esimswap.ui.utils.toWelcomePageUiData
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState

class GetFiscalWelcomePageDataUseCase(
    private val repository: ESimSwapWelcomePageRepository,
    private val mapper: WelcomePageDataModelToUiStateMapper
) {
    /**
     * Returns the same Data type as the identity-document use case, so one UI state type serves
     * both welcome pages.
     */
    operator fun invoke(): ESimSwapIdentityDocumentWelcomePageUiState.Data =
        repository.getFiscalWelcomePageData().toWelcomePageUiData(mapper)
}
