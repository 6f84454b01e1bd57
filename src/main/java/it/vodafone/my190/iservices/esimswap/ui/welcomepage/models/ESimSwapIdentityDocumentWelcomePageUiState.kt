/*
 * Describes the welcome page state as either loaded content or an error, so the screen handles
 * exactly one case at a time.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ESimSwapIdentityDocumentWelcomePageUiState {
    /**
     * All texts default to empty strings, and isLoading is Compose state, so toggling it
     * recomposes without replacing this instance.
     */
    data class Data(
        val pageTitle: String = "",
        val cardTitle: String = "",
        val cardSubTitle: String = "",
        val contentList: List<WelcomePageUIItem> = emptyList(),
        val buttonText: String = "",
        val isLoading: MutableState<Boolean> = mutableStateOf(false),
    ) : ESimSwapIdentityDocumentWelcomePageUiState()

    /**
     * Code and message may be null; feedback is always required.
     */
    data class Error(
        val code: String?,
        val message: String?,
        val feedback: FeedbackPageData
    ) : ESimSwapIdentityDocumentWelcomePageUiState()
}
