/*
 * Holds the state of a deactivation survey page in one MutableStateFlow: callers set the survey
 * id, product id and type, then initData loads the survey and the offer in parallel into that
 * state. setSurveyId and setSelectedId must run before initData, because both loads read those ids
 * from the state when they start. Picking a toggle records its type and label and enables submit,
 * and navigateNext then tags the choice and opens the next survey page by deep link using the
 * values in the state.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.iservices.deactivationsurvey.data.models.DeactivationSurvey
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.models.DeactivationSurveyPagePageUiState
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.models.ToggleItemInfo
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers.DeactSurveyTaggingHelper
import it.vodafone.my190.iservices.deactivationsurvey.ui.utils.openNewOfferSurvey
import it.vodafone.my190.user.item.domain.ItemUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DeactivationSurveyViewModel @Inject constructor(
    private val repository: SurveyRepository,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val taggingHelper: DeactSurveyTaggingHelper,
    private val itemUseCase: ItemUseCase,
    private val userUseCase: UserUseCase,
) : ViewModel() {
    /**
     * The single source of page state, shown read-only through getUiState; it holds default values
     * until initData fills it.
     */
    private val uiState =
        MutableStateFlow(
            DeactivationSurveyPagePageUiState(),
        )

    private fun setSubmitEnabled(isEnabled: Boolean) {
        uiState.value = uiState.value.copy(isButtonEnabled = isEnabled)
    }

    /**
     * Makes the toggles act like radio buttons, so only the item at selectedIndex is checked. For
     * example, index 2 in a list of four gives false, false, true, false, and an index out of
     * range unchecks every item.
     */
    private fun selectToggle(selectedIndex: Int) {
        val updatedList =
            uiState.value.mainCardContentList.mapIndexed { index, item ->
                val isSelected = index == selectedIndex
                item.copy(isChecked = isSelected)
            }
        uiState.value = uiState.value.copy(mainCardContentList = updatedList)
    }

    private suspend fun loadOffer(
        productId: String?,
        selectedMsisdn: String?,
    ) {
        // If either the product id or the msisdn is missing, nothing is loaded, the offer keeps
        // its previous value and no page is tracked.
        if (productId != null && selectedMsisdn != null) {
            // Every emission from the flow replaces the offer and tags the page again, and this
            // call suspends until the flow completes.
            itemUseCase.getSpecificOfferAndItem(selectedMsisdn, productId).collect { offer ->
                uiState.update {
                    it.copy(
                        offer = offer?.first,
                    )
                }
                trackState()
            }
        }
    }

    private suspend fun fetchSurveyData() {
        coroutineScope {
            val surveyId = uiState.value.surveyId
            val surveyResponse = repository.getSurvey(surveyId)
            // A null survey leaves the state untouched. Otherwise the new state keeps the current
            // offer, so an offer that loadOffer has already set is not lost.
            surveyResponse?.let { survey ->
                uiState.update { current -> survey.toUiState().copy(offer = current.offer) }
            }
        }
    }

    /**
     * Options map to unchecked toggles, and null options give an empty list. Missing titles become
     * empty strings, the survey type, survey id and product id carry over from the current state,
     * and submit stays disabled until a toggle is picked.
     */
    private fun DeactivationSurvey.toUiState(): DeactivationSurveyPagePageUiState {
        val mainCardC =
            options?.map { toggleItem ->
                ToggleItemInfo(
                    title = toggleItem.title,
                    type = toggleItem.questionType,
                    isChecked = false,
                )
            } ?: emptyList()
        return DeactivationSurveyPagePageUiState(
            pageTitle = questionTitle ?: "",
            mainCardTitle = bestOffer?.title ?: "",
            mainCardDescription = bestOffer?.info ?: "",
            mainCardContentList = mainCardC,
            surveyType = uiState.value.surveyType,
            surveyId = uiState.value.surveyId,
            productId = uiState.value.productId,
            isButtonEnabled = false,
        )
    }

    fun setLabel(label: String) {
        uiState.value = uiState.value.copy(optionLabel = label)
    }

    fun setSelectedId(id: String) {
        uiState.update { it.copy(productId = id) }
    }

    fun setSurveyId(id: String) {
        uiState.value = uiState.value.copy(surveyId = id)
    }

    fun setType(type: String) {
        uiState.value = uiState.value.copy(surveyType = type)
    }

    fun trackState() {
        taggingHelper.trackPage(uiState.value.offer)
    }

    fun getUiState(): StateFlow<DeactivationSurveyPagePageUiState> = uiState.asStateFlow()

    fun getUserUseCase(): UserUseCase {
        return userUseCase
    }

    fun initData() {
        // Both loads run at the same time, and an exception in either one cancels the other and
        // the launched coroutine.
        viewModelScope.launch {
            awaitAll(
                async {
                    fetchSurveyData()
                },
                async {
                    loadOffer(
                        uiState.value.productId,
                        getUserUseCase().user.msisdn,
                    )
                },
            )
        }
    }

    fun navigateNext() {
        // The type passed on is the one set by the last onToggleSelected, which replaces any type
        // given earlier to setType.
        taggingHelper.trackContinue(uiState.value.optionLabel)
        deepLinkExecutor.openNewOfferSurvey(
            uiState.value.surveyType,
            uiState.value.surveyId,
            uiState.value.productId,
        )
    }

    fun onToggleSelected(
        toggleItem: ToggleItemInfo,
        index: Int,
    ) {
        // Type and label are stored first for navigateNext and its tagging, and a null title is
        // stored as an empty string.
        setType(toggleItem.type)
        setLabel(toggleItem.title.orEmpty())
        selectToggle(index)
        setSubmitEnabled(true)
    }
}
