/*
 * Models the three states the landing screen can show: loading, a failure with optional code and
 * message plus error screen content, or success wrapping the loaded landing data.
 */
package it.vodafone.my190.smartbackup.ui.landing.model

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.smartbackup.data.models.LandingPageDataModel

sealed class LandingPageUiState {

    data object Loading : LandingPageUiState()

    data class Error(
        val code: String? = null,
        val message: String? = null,
        val errorScreenData: FeedbackPageData // texts and image shown on the error screen
    ) : LandingPageUiState()

    data class Success(
        val data: LandingPageDataModel
    ) : LandingPageUiState()
}
