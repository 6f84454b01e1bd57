/*
 * Contract the summary screen reads: a state flow to render, data for tagging, and a hook for
 * tracking button clicks.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels

import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.ESimSwapSummaryPageUiState
import kotlinx.coroutines.flow.StateFlow

interface SummaryPageViewModel {
    val uiState: StateFlow<ESimSwapSummaryPageUiState>
    val trackingData: Map<*, *>

    fun trackButtonClick(buttonText: String)
}
