/*
 * Drives the SPID eSIM-swap summary screen by turning a report lookup, keyed by an optional token
 * ID, into a state flow of Loading, Initial, Error or Success. On construction it logs whether the
 * token is present, writes "SPID" and the token into the shared order helper, and starts
 * collecting the report. Each emitted report resets the helper's uploaded document and then either
 * fills the summary model, whose buttons call back into this class, or shows an error screen. Only
 * the confirm button moves the screen to Success.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveESimSwapUserReportUseCase
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.ESimSwapSummaryPageUiState
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSPIDSummaryPageTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import it.vodafone.my190.iservices.esimswap.ui.utils.openIdentityDocumentWelcomePage
import it.vodafone.my190.iservices.esimswap.ui.utils.openRemoveSimInstructions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The token ID is supplied through the assisted factory at creation, so it is fixed for the life
 * of the instance.
 */
@HiltViewModel(assistedFactory = ESimSwapSPIDSummaryPageViewModel.Factory::class)
class ESimSwapSPIDSummaryPageViewModel @AssistedInject constructor(
    private val taggingHelper: ESimSwapSPIDSummaryPageTaggingHelper,
    private val feedbackScreenProvider: FeedbackScreenProvider,
    private val orderHelper: ESimOrderHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val retrieveReportUseCase: RetrieveESimSwapUserReportUseCase,
    private val errorsRepository: ESimErrorsRepository,
    @Assisted private val tokenId: String?,
) : ViewModel(), SummaryPageViewModel {

    /**
     * Starts as Loading, and every state change in this class goes through update on this flow.
     */
    val mutableUiState = MutableStateFlow<ESimSwapSummaryPageUiState>(ESimSwapSummaryPageUiState.Loading)
    override val uiState = mutableUiState.asStateFlow()

    @AssistedFactory
    interface Factory {
        fun create(tokenId: String?): ESimSwapSPIDSummaryPageViewModel
    }

    /**
     * Runs once per instance. The helper fields are set before the report job is launched.
     */
    init {
        if (tokenId != null ) {
            MyVFLog.info(TAG, "SPID operation completed successfully with token ID.")
        } else {
            MyVFLog.warning(TAG, "SPID operation completed, but token ID is missing.")
        }
        orderHelper.number = "SPID"
        // A null token is stored as the owner too; only the log message differs for that case.
        orderHelper.owner = tokenId
        retrieveReport()
    }

    /**
     * Recomputed by the tagging helper on every read, not cached.
     */
    override val trackingData: Map<*, *>
        get() = taggingHelper.getSummaryTaggingData()

    /**
     * Tags the click before opening the remove-SIM instructions deep link.
     */
    override fun trackButtonClick(buttonText: String) {
        taggingHelper.trackSuccessAction(buttonText)
        deepLinkExecutor.openRemoveSimInstructions()
    }

    /**
     * Only tags the click; the screen state is left as it is.
     */
    fun trackSecondaryButtonClick(buttonText: String) {
        taggingHelper.trackButtonClick(buttonText)
    }

    fun showSuccess(buttonText: String) {
        taggingHelper.trackButtonClick(buttonText)
        taggingHelper.trackSuccessScreenView()
        // Replaces whatever state is current, including an error, with the SPID success page.
        mutableUiState.update { ESimSwapSummaryPageUiState.Success(feedbackScreenProvider.spidSuccessPage()) }
    }

    private fun retrieveReport() = viewModelScope.launch {
        // Resets to Loading each time the job starts, although the constructor already set it.
        mutableUiState.update { ESimSwapSummaryPageUiState.Loading }
        retrieveReportUseCase.invoke(tokenId)
            .collect { report ->
                orderHelper.clearUploadedDocument()
                when (report) {
                    is ESimOrder.Invalid -> handleRetrieveCustomerError(report)
                    is ESimOrder.UploadedDocument -> {
                        orderHelper.updateUploadedDocument(report)
                        mutableUiState.update {
                            ESimSwapSummaryPageUiState.Initial(orderHelper.summaryPageUiModel.apply {
                                // These lambdas read the model's button texts only when clicked.
                                // They are set on the helper's model object that is placed in the
                                // Initial state.
                                confirmButtonAction = { showSuccess(confirmButtonText) }
                                cancelButtonAction = { trackSecondaryButtonClick(cancelButtonText) }
                            })
                        }
                    }

                    else -> mutableUiState.update {
                        ESimSwapSummaryPageUiState.Error(errorScreenData = feedbackScreenProvider.genericErrorPage())
                    }
                }
                // A page view is tracked after every emission, whichever branch ran.
                taggingHelper.trackPageView()
            }
    }

    private fun findErrorModel(errorPrefix: String, errorCode: String): ESimErrorModel? {
        val key = "$errorPrefix:$errorCode"
        // Keys have the form "prefix:code", e.g. "spid" and "123" give "spid:123". A missing key
        // yields null.
        return errorsRepository.getErrors()[key]
    }

    private fun handleRetrieveCustomerError(result: ESimOrder.Invalid) {
        mutableUiState.update { currentState ->
            val errorModel = result.code?.let { errorCode -> findErrorModel("spid", errorCode) }
            // For example, code "123" with an entry under "spid:123" gives the SPID error page
            // with that entry's title and message. Its outlined button opens the identity-document
            // page only when the helper's msisdn is non-null and non-empty; otherwise it does
            // nothing.
            val feedbackScreenData = errorModel?.let { error ->
                feedbackScreenProvider.spidReportErrorPage(
                    title = error.title,
                    message = error.message
                ).copy(
                    outlinedButtonClick = {
                        orderHelper.msisdn?.takeIf { it.isNotEmpty() }?.let { msisdn ->
                            deepLinkExecutor.openIdentityDocumentWelcomePage(
                                sim = msisdn
                            )
                        }
                    }
                )
            } ?: feedbackScreenProvider.genericErrorPage()

            // The message prefers the repository entry and falls back to the report's own message;
            // the code is passed through even when no entry matched.
            val newState = ESimSwapSummaryPageUiState.Error(
                code = result.code,
                message = errorModel?.message ?: result.message,
                errorScreenData = feedbackScreenData,
            )


            newState
        }
    }

    companion object {
        private val TAG = ESimSwapSPIDSummaryPageViewModel::class.simpleName
    }
}
