/*
 * Renders the identity document selection screen from the view model's UI state. The stateful
 * entry point collects the state and passes a plain state value plus two callbacks into stateless
 * composables. These lay out a titled card of radio buttons above a proceed button. Tapping a
 * radio row calls the view model's selectDocument with that row's item. The button calls
 * onProceedClicked only while the state marks it enabled. Keeping the content stateless also lets
 * the preview render fixed sample data with no-op callbacks.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.radiobutton.RadioButtonWithMVATitleAndText
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.ESimSwapIdentityDocumentSelectionPageUiState
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel

@Composable
fun ESimSwapIdentityDocumentSelectionPage(viewModel: ESimSwapIdentityDocumentSelectionPageViewModel) {

    // Collecting here makes the page recompose whenever the view model emits a new state, because
    // reading state.value below subscribes this scope to those changes.
    val state = viewModel.uiState.collectAsState()

    // Method references keep the content free of any view model dependency, so it can be previewed
    // and reused with plain lambdas.
    ESimSwapIdentityDocumentSelectionPageContent(
        uiState = state.value,
        onToggle = viewModel::selectDocument,
        onProceed = viewModel::onProceedClicked
    )
}

@Composable
private fun ESimSwapIdentityDocumentSelectionPageContent(
    uiState: ESimSwapIdentityDocumentSelectionPageUiState,
    onToggle: (ToggleItemInfo) -> Unit,
    onProceed: () -> Unit
) {
    // The proceed button sits in the layout's bottom slot, apart from the card. Its enabled flag
    // comes straight from the state, so the view model alone decides when proceeding is allowed.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        bottomContent = {
            VfButton(
                onClick = onProceed,
                text = uiState.buttonText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                enabled = uiState.isButtonEnabled

            )
        },
        content = {
            ESimSwapIdentityDocumentSelectionPageCard(uiState = uiState, onToggle = onToggle)
        },
    )
}

@Composable
private fun ESimSwapIdentityDocumentSelectionPageCard(uiState: ESimSwapIdentityDocumentSelectionPageUiState, onToggle: (ToggleItemInfo) -> Unit) {
    // Item order in contentList is the display order, and an empty list leaves the card showing
    // only its title.
    cardWithTitleAndContent(title = uiState.cardTitle) {
        RadioButtonsContainer(
            list = uiState.contentList,
            onToggle = onToggle
        )
    }
}

@PreviewLightDark
@Composable
private fun ESimSwapIdentityDocumentSelectionPageContentPreview() {
    // Preview data lists four document types with their string resources and sets no
    // isButtonEnabled value, so the button uses whatever default the state class gives.
    ESimSwapIdentityDocumentSelectionPageContent(
        uiState = ESimSwapIdentityDocumentSelectionPageUiState(
            pageTitle = stringResource(id = R.string.esim_swap_identity_document_selection_page_title),
            cardTitle = stringResource(id = R.string.esim_swap_identity_document_selection_page_card_title),
            contentList = listOf(
                ToggleItemInfo(
                    text = stringResource(id = R.string.esim_swap_identity_document_selection_page_driving_licence_text),
                    documentType = DocumentType.DRIVING_LICENSE
                ),
                ToggleItemInfo(
                    text = stringResource(id = R.string.esim_swap_identity_document_selection_page_electronic_id_text),
                    documentType = DocumentType.ELECTRONIC_ID
                ),
                ToggleItemInfo(
                    text = stringResource(id = R.string.esim_swap_identity_document_selection_page_passport_text),
                    documentType = DocumentType.PASSPORT
                ),
                ToggleItemInfo(
                    text = stringResource(id = R.string.esim_swap_identity_document_selection_page_paper_document_text),
                    documentType = DocumentType.PAPER_ID
                ),
            ),
            buttonText = stringResource(id = R.string.esim_swap_identity_document_selection_page_proceed_button_text)
        ),
        onToggle = {},
        onProceed = {}
    )
}

@Composable
private fun RadioButtonsContainer(list: List<ToggleItemInfo>, onToggle: (ToggleItemInfo) -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row's lambda captures its own item, so a tap reports exactly that entry. Rows are
        // spaced 16dp apart and aligned to the start.
        list.forEach { item ->
            // The selection callback receives the list item, not the toggled view state
            RadioButtonWithMVATitleAndText(item) { onToggle(item) }
        }
    }
}
