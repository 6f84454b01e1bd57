/*
 * Builds the identity-document selection page and handles choosing a document and proceeding. The
 * init block fills the state flow with localized titles and four unchecked rows. selectDocument
 * checks the rows whose key matches the tapped row and enables the button. onProceedClicked reads
 * the checked row, opens the scan flow with its document type's name and tracks the choice.
 * Proceeding relies on selectDocument having been called first.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.ESimSwapIdentityDocumentSelectionPageUiState
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.helpers.ESimIdentityDocumentSelectionPageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.openScanDocument

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ESimSwapIdentityDocumentSelectionPageViewModel @Inject constructor(
    stringProvider: StringProvider,
    private val taggingHelper: ESimIdentityDocumentSelectionPageTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor
) : ViewModel() {

    /**
     * This is the only writable state; the UI observes just the read-only uiState view of it.
     */
    private val mutableUiState: MutableStateFlow<ESimSwapIdentityDocumentSelectionPageUiState> =
        MutableStateFlow(ESimSwapIdentityDocumentSelectionPageUiState())
    val uiState: StateFlow<ESimSwapIdentityDocumentSelectionPageUiState> = mutableUiState.asStateFlow()

    /**
     * Rows start unchecked (the ToggleItemInfo default) and isButtonEnabled keeps its false
     * default, so the button stays disabled until a row is picked.
     */
    init {
        val drivingLicenceItem = ToggleItemInfo(
            text = stringProvider.getString(R.string.esim_swap_identity_document_selection_page_driving_licence_text),
            documentType = DocumentType.DRIVING_LICENSE
        )
        val electronicIdItem = ToggleItemInfo(
            text = stringProvider.getString(R.string.esim_swap_identity_document_selection_page_electronic_id_text),
            documentType = DocumentType.ELECTRONIC_ID
        )
        val passportItem = ToggleItemInfo(
            text = stringProvider.getString(R.string.esim_swap_identity_document_selection_page_passport_text),
            documentType = DocumentType.PASSPORT
        )
        val paperDocumentItem = ToggleItemInfo(
            text = stringProvider.getString(R.string.esim_swap_identity_document_selection_page_paper_document_text),
            documentType = DocumentType.PAPER_ID
        )
        // The list order here is the display order: driving licence, electronic ID, passport, then
        // paper document.
        mutableUiState.update { oldState ->
            oldState.copy(
                pageTitle = stringProvider.getString(R.string.esim_swap_identity_document_selection_page_title),
                cardTitle = stringProvider.getString(R.string.esim_swap_identity_document_selection_page_card_title),
                contentList = listOf(
                    drivingLicenceItem,
                    electronicIdItem,
                    passportItem,
                    paperDocumentItem
                ),
                buttonText =
                stringProvider.getString(R.string.esim_swap_identity_document_selection_page_proceed_button_text)
            )
        }
    }

    /**
     * Returns the first checked row; with no row checked the filtered list is empty and indexing
     * it throws IndexOutOfBoundsException, so call it only after selectDocument.
     */
    private fun findCheckedItem() =
        mutableUiState.value.contentList.filter { it.isChecked }[0]

    fun getTaggingData() = taggingHelper.getPageCategories()

    /**
     * Rebuilds the whole list instead of toggling one row, so any earlier choice is cleared. For
     * example, tapping passport after driving licence leaves only passport checked. Matching is by
     * key, which is the row text, so two rows with equal text would both be checked.
     */
    fun selectDocument(documentItemUiModel: ToggleItemInfo) {
        mutableUiState.value = mutableUiState.value.copy(
            contentList = mutableUiState.value.contentList.map {
                it.copy(isChecked = it.key == documentItemUiModel.key)
            },
            isButtonEnabled = true
        )
    }

    fun onProceedClicked() {
        val checkedItem = findCheckedItem()
        // The enum constant's name, such as "PASSPORT", is the value passed to the scan deep link.
        deepLinkExecutor.openScanDocument(checkedItem.documentType.name)
        // The tracked value is the row's key, which is its localized text, not its document type.
        taggingHelper.trackDocumentSelected(checkedItem.key)
    }
}
