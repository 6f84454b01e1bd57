/*
 * Models the summary page as one of five states: idle, initial content, loading, an error with
 * feedback-screen data, or success with feedback data.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.models

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ESimSwapSummaryPageUiState {
    data object Idle: ESimSwapSummaryPageUiState()
    data class Initial(val data: SummaryPageUiModel): ESimSwapSummaryPageUiState()
    data object Loading: ESimSwapSummaryPageUiState()
    /**
     * Code and message default to null, so an error can be built from the feedback-screen data
     * alone.
     */
    data class Error(val code: String? = null, val message: String? = null, val errorScreenData: FeedbackPageData): ESimSwapSummaryPageUiState()
    data class Success(val successData: FeedbackPageData): ESimSwapSummaryPageUiState()
}
