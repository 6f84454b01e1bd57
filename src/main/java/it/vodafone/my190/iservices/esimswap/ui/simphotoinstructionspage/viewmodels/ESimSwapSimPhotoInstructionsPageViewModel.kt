/*
 * Holds the state of the page with the old SIM photo instructions and handles its proceed click.
 * The state is built once in the constructor from resources and is never changed afterwards; the
 * view reads it through a read-only StateFlow. The proceed click first sends the tracking event
 * with the button label, then opens the document scan for the SIM card through the deep link
 * executor. Tracking parameters for the page come from the same tagging helper.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.models.ESimSwapSimPhotoInstructionsPageUiState
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.helpers.ESimSwapSimPhotoInstructionsPageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.openScanDocument
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shows how to photograph the old SIM; proceeding opens the scan of the SIM card.
 */
@HiltViewModel
class ESimSwapSimPhotoInstructionsPageViewModel @Inject constructor(
    stringProvider: StringProvider,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val taggingHelper: ESimSwapSimPhotoInstructionsPageTaggingHelper
) : ViewModel() {

    /**
     * The strings are resolved once, at construction. subDescriptionRes stays a resource id and is
     * not resolved here, unlike the other texts.
     */
    private val mutableUiState = MutableStateFlow(
        ESimSwapSimPhotoInstructionsPageUiState(
            pageTitle = stringProvider.getString(R.string.esim_swap_instructions_page_title),
            cardTitle = stringProvider.getString(R.string.esim_swap_sim_photo_instructions_page_card_title),
            imageRes = R.drawable.ic_dotted_sim,
            cardDescription = stringProvider.getString(R.string.esim_swap_sim_photo_instructions_page_card_description),
            subDescriptionRes = R.string.esim_swap_sim_photo_instructions_page_card_sub_description,
            iconRes = R.drawable.show_password,
            buttonText = stringProvider.getString(R.string.esim_swap_identity_document_welcome_page_proceed_button_text)
        )
    )
    /**
     * A read-only view of the same flow, so only this class can replace the state.
     */
    val uiState: StateFlow<ESimSwapSimPhotoInstructionsPageUiState> = mutableUiState.asStateFlow()

    /**
     * The helper builds a new map on each call, so callers may change the result freely.
     */
    fun getTrackingParams(): HashMap<String, String> = taggingHelper.buildPageData()

    /**
     * The click is tracked before the SIM card scan opens.
     */
    fun onProceedButtonClick() {
        // The label is read from the state, so the tracked action matches the text shown on the
        // button.
        taggingHelper.trackProceed(mutableUiState.value.buttonText)
        // The scan destination receives the enum's name string, "SIM_CARD", and not the enum value
        // itself.
        deepLinkExecutor.openScanDocument(DocumentType.SIM_CARD.name)
    }
}
