/*
 * Holds the page state shared by the welcome page view models: it starts from pageData, is exposed
 * read-only as stateFlow, and subclasses write mutablePageState and handle continue.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels

import androidx.lifecycle.ViewModel
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class ESimSwapWelcomePageBaseViewModel(val pageData: ESimSwapIdentityDocumentWelcomePageUiState.Data): ViewModel() {
    /**
     * Starts at pageData, which subclasses also use to restore the initial state.
     */
    protected val mutablePageState = MutableStateFlow<ESimSwapIdentityDocumentWelcomePageUiState>(pageData)

    val stateFlow = mutablePageState.asStateFlow()

    abstract fun onContinueClicked()
}
