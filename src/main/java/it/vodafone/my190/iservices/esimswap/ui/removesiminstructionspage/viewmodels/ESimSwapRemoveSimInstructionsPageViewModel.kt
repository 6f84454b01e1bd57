/*
 * Backs the remove-SIM instructions page and its bottom sheet. On construction it fills both
 * states with localized strings, so the page shows no empty text once the view model exists. Page
 * text goes out read-only through uiState, while bottomSheetState stays mutable and public. User
 * actions on the page and sheet are passed to the tagging helper, and only the confirm action also
 * navigates, through the deep link executor.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.models.ESimSwapRemoveSimInstructionsPageUiState
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.models.RemoveSimBottomSheetUiState
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.helpers.ESimSwapRemoveSimInstructionsPageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.openSimPhotoInstructions
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ESimSwapRemoveSimInstructionsPageViewModel @Inject constructor(
    stringProvider: StringProvider,
    private val taggingHelper: ESimSwapRemoveSimInstructionsPageTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor
) : ViewModel() {
    /**
     * The private mutable flow is the only writer, and the public uiState is its read-only view.
     */
    private val mutableUiState = MutableStateFlow(ESimSwapRemoveSimInstructionsPageUiState())
    val uiState: StateFlow<ESimSwapRemoveSimInstructionsPageUiState> = mutableUiState.asStateFlow()

    /**
     * This is a getter, so every read calls buildPageData again instead of caching one result.
     */
    val taggingMap get() = taggingHelper.buildPageData()

    /**
     * Starts as the all-default sheet state: icon 0, no entries and hidden, until init replaces
     * it.
     */
    val bottomSheetState: MutableStateFlow<RemoveSimBottomSheetUiState> = MutableStateFlow(RemoveSimBottomSheetUiState())

    /**
     * stringProvider is a plain constructor parameter, not a field, so init is the only place it
     * can resolve strings.
     */
    init {
        mutableUiState.update {
            it.copy(
                pageTitle = stringProvider.getString(R.string.esim_swap_instructions_page_title),
                cardContentText = TitleDescription(
                    stringProvider.getString(R.string.esim_swap_remove_sim_instructions_page_card_title),
                    stringProvider.getString(R.string.esim_swap_remove_sim_instructions_page_card_subtitle)
                ),
                cardButtonText = stringProvider.getString(R.string.esim_swap_remove_sim_instructions_page_card_button_text),
                infoCardText = TitleDescription(
                    stringProvider.getString(R.string.esim_swap_remove_sim_instructions_page_info_card_title),
                    stringProvider.getString(R.string.esim_swap_remove_sim_instructions_page_info_card_description)
                ),
                pageButtonText = stringProvider.getString(R.string.esim_swap_remove_sim_instructions_page_button_text)
            )
        }

        // Fills the sheet with exactly two title/description pairs, in order 1 then 2. isVisible
        // is carried over unchanged by copy.
        bottomSheetState.update {
            it.copy(
                iconResource = R.drawable.ic_dotted_sim,
                titleDescription = listOf(
                    TitleDescription(
                        stringProvider.getString(R.string.esim_swap_instructions_page_bottom_sheet_title1),
                        stringProvider.getString(R.string.esim_swap_instructions_page_bottom_sheet_description1)
                    ),
                    TitleDescription(
                        stringProvider.getString(R.string.esim_swap_instructions_page_bottom_sheet_title2),
                        stringProvider.getString(R.string.esim_swap_instructions_page_bottom_sheet_description2)
                    )
                ),
                buttonTitle = stringProvider.getString(R.string.esim_swap_instructions_page_bottom_sheet_button_text)
            )
        }
    }

    /**
     * Swaps in a new state holder set to true instead of writing to the existing one, so the flow
     * gets a new sheet value.
     */
    fun showBottomSheet() {
        bottomSheetState.update {
            it.copy(isVisible = mutableStateOf(true))
        }
    }

    /**
     * Only records the tracking event and does not change the sheet's isVisible.
     */
    fun onDismissClick() {
        taggingHelper.trackGotItAction()
    }

    /**
     * Tracking is sent before the deep link opens the SIM photo instructions.
     */
    fun onConfirmClick() {
        taggingHelper.trackSimRemoved()
        deepLinkExecutor.openSimPhotoInstructions()

    }

    /**
     * Only records the FAQ page-view event, with no navigation here.
     */
    fun onInfoClick() {
        taggingHelper.trackFaqPageView()
    }
}
