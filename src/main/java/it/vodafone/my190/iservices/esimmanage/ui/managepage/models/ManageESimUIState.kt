/*
 * Models the manage page screen as one of four states, with page data only on Success and
 * error-page data only on Error.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.models

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ManageESimUIState {
    data object Idle : ManageESimUIState()

    data object Loading : ManageESimUIState()

    data class Success(
        val data: ManageESimUIData,
    ) : ManageESimUIState()

    data class Error(
        val errorScreenData: FeedbackPageData,
    ) : ManageESimUIState()
}
