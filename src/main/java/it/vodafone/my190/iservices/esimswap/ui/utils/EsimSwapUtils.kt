/*
 * Adds an extension that converts a welcome-page data model into the identity-document welcome UI
 * state by handing it to the supplied mapper, with no logic of its own.
 */
package it.vodafone.my190.iservices.esimswap.ui.utils

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSwapWelcomePageDataModel
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState

internal fun ESimSwapWelcomePageDataModel.toWelcomePageUiData(mapper: WelcomePageDataModelToUiStateMapper) : ESimSwapIdentityDocumentWelcomePageUiState.Data {
    return mapper.mapToUiState(this)
}
