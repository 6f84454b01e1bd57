/*
 * Turns the welcome-page data model into the Data welcome-page UI state: titles and button text
 * copy straight across, and each content entry becomes a UI item with its icon and text.
 */
package it.vodafone.my190.iservices.esimswap.ui.models.mapper

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimSwapWelcomePageDataModel
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.WelcomePageUIItem

class WelcomePageDataModelToUiStateMapper :
    Mapper<ESimSwapWelcomePageDataModel, ESimSwapIdentityDocumentWelcomePageUiState.Data> {

    /**
     * One-to-one conversion: content order and size are kept, and an empty content list yields an
     * empty UI list.
     */
    fun mapToUiState(input: ESimSwapWelcomePageDataModel): ESimSwapIdentityDocumentWelcomePageUiState.Data {
        return ESimSwapIdentityDocumentWelcomePageUiState.Data(
            pageTitle = input.pageTitle,
            cardTitle = input.cardTitle,
            cardSubTitle = input.cardSubTitle,
            contentList = input.contentList.map {
                WelcomePageUIItem(
                    icon = it.icon,
                    text = it.text
                )
            },
            buttonText = input.buttonText
        )
    }
}
