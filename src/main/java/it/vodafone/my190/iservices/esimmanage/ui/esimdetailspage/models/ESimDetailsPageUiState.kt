/*
 * Models the page's load state: idle, loading, success holding the page data, or error holding the
 * feedback page content.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ESimDetailsPageUiState {
    data object Idle : ESimDetailsPageUiState()
    data object Loading : ESimDetailsPageUiState()
    data class Success(
        val data: ESimDetailsPageUiData,
    ) : ESimDetailsPageUiState()
    data class Error(
        val feedbackPageData: FeedbackPageData
    ) : ESimDetailsPageUiState()
}
