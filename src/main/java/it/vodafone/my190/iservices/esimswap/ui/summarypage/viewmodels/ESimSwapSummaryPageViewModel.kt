/*
 * Drives the eSIM swap summary screen through a state flow that goes from Idle to Initial at
 * construction, then to Success or Error after each submission. Confirm and retry both launch the
 * submit use case and collect what it emits on the view model scope. The live event manager's
 * reload status is set true before the call and false as each result arrives. Error text comes
 * from the errors repository by a prefixed code, with the caller's message as fallback. Tagging
 * calls go with every click and outcome.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository
import it.vodafone.my190.iservices.esimswap.domain.usecases.ESimSubmitOrderUseCase
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.ESimSwapSummaryPageUiState
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSummaryPageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ESimSwapSummaryPageViewModel @Inject constructor(
    private val taggingHelper: ESimSwapSummaryPageTaggingHelper,
    private val submitOrderUseCase: ESimSubmitOrderUseCase,
    private val feedbackScreenProvider: FeedbackScreenProvider,
    private val liveEventManager: LiveEventManager,
    private val userUseCase: UserUseCase,
    private val eSimOrderHelper: ESimOrderHelper,
    private val eSimErrorsRepository: ESimErrorsRepository
) : ViewModel(), SummaryPageViewModel {

    /**
     * Public and mutable, so code outside this class can also set the screen state; uiState is the
     * read-only view of this same flow.
     */
    val mutableUiState =
        MutableStateFlow<ESimSwapSummaryPageUiState>(ESimSwapSummaryPageUiState.Idle)

    override val uiState: StateFlow<ESimSwapSummaryPageUiState> = mutableUiState.asStateFlow()

    init {
        // Wires the helper's model callbacks back into this instance; each lambda reads the button
        // text when clicked, not now, so later text changes are tagged.
        eSimOrderHelper.summaryPageUiModel.let { model ->
            model.confirmButtonAction = { onConfirmClick(model.confirmButtonText) }
            model.cancelButtonAction = { onSecondaryClick(model.cancelButtonText) }
            mutableUiState.value = ESimSwapSummaryPageUiState.Initial(model)
        }
    }

    override val trackingData: Map<*, *>
        get() = taggingHelper.getSummaryTaggingData()

    override fun trackButtonClick(buttonText: String) {
        // The interface hook tags through trackSuccessAction, while the clicks handled here go
        // through the helper's trackButtonClick.
        taggingHelper.trackSuccessAction(buttonText)
    }

    fun onConfirmClick(buttonText: String) {
        taggingHelper.trackButtonClick(buttonText)
        launchSubmitOrderRequest()
    }


    fun showError(code: String?, message: String?) {
        // With no code there is no lookup. A message from the repository takes precedence over the
        // passed-in message. The title stays the default when no entry matches.
        val error = code?.let { findErrorModel(errorCode = it) }
        // The repository message wins when a matching entry has one; otherwise the caller's
        // message is used, which may itself be null.
        val errorMessage = error?.message ?: message
        val feedbackScreen = feedbackScreenProvider.errorPage(
            marketingTitle = error?.title,
            message = errorMessage
        )

        // Only the click handler changes on the copy, so the button text read for tagging on retry
        // is the same on both pages.
        val errorScreenData = feedbackScreen.copy(
            onButtonClick = {
                onRetryClick(feedbackScreen.buttonText)
            }
        )

        mutableUiState.value =
            ESimSwapSummaryPageUiState.Error(
                code = code,
                message = errorMessage,
                errorScreenData = errorScreenData
            )
    }

    private fun handleInvalidOrder(submitOrderResult: ESimOrder.Invalid) {
        taggingHelper.trackError(submitOrderResult.message, submitOrderResult.code)
        showError(submitOrderResult.code, submitOrderResult.message)
    }

    private fun handleSubmitOrderResult(submitOrderResult: ESimOrder) {
        // Runs before the branch, so the reload status is cleared for every emitted result,
        // including an ignored UploadedDocument.
        liveEventManager.setReloadStatus(false, null)
        when (submitOrderResult) {
            is ESimOrder.Invalid -> handleInvalidOrder(submitOrderResult)
            is ESimOrder.Order -> showSuccess()
            // The submit call never answers with an uploaded document.
            is ESimOrder.UploadedDocument -> Unit
        }
    }

    private fun showSuccess() {
        taggingHelper.trackSuccessScreenView()
        // The stored order is cleared before the success state is published, so later screens
        // cannot see it.
        eSimOrderHelper.clearOrder()
        mutableUiState.value =
            ESimSwapSummaryPageUiState.Success(
                feedbackScreenProvider.documentConfirmationSuccessPage(
                    userUseCase.user.msisdn

                )
            )
    }

    private fun launchSubmitOrderRequest() {
        // Each call starts a separate coroutine; a repeated confirm or a retry does not cancel a
        // submission that is still running.
        viewModelScope.launch {
            liveEventManager.setReloadStatus(true, null)
            submitOrderUseCase()
                .collect {
                    handleSubmitOrderResult(it)
                }
        }
    }

    fun onRetryClick(buttonText: String) {
        taggingHelper.trackErrorButtonClick(buttonText)
        launchSubmitOrderRequest()
    }

    fun onSecondaryClick(buttonText: String) {
        taggingHelper.trackButtonClick(buttonText)
    }

    /**
     * With the default prefix, code "404" looks up key "esim:404"; an explicit null prefix gives
     * "null:404", since string templates print null that way. A missing key returns null.
     */
    fun findErrorModel(errorPrefix: String? = "esim", errorCode: String): ESimErrorModel? {
        return eSimErrorsRepository.getErrors()["$errorPrefix:$errorCode"]
    }
}
