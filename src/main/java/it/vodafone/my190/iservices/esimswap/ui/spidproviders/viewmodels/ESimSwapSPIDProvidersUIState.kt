/*
 * Screen state for SPID provider selection: Content holds the loading flag, the loaded providers
 * and an optional Error, which carries the code, the message and the feedback screen to show.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels

import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvidersDataModel
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ESimSwapSPIDProvidersUIState {
    data class Content(
        var isLoading: Boolean = false,
        var data: ESimSPIDProvidersDataModel? = null,
        var error: Error? = null,
    ) : ESimSwapSPIDProvidersUIState()

    data class Error(
        val code: String? = null,
        val message: String? = null,
        val errorScreenData: FeedbackPageData
    )
}
