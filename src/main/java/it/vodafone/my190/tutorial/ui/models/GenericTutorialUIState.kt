/*
 * Screen states for the tutorial UI. Success carries the loaded model.
 */
package it.vodafone.my190.tutorial.ui.models

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataModel

sealed class GenericTutorialUIState {
    data object Idle : GenericTutorialUIState()
    data object Loading : GenericTutorialUIState()
    data class Success(val successData: GenericTutorialDataModel) : GenericTutorialUIState()
    /**
     * Code and message may be null, but feedback page data is always required to render the error
     * screen.
     */
    data class Error(
        val code: String?,
        val message: String?,
        val errorScreenData: FeedbackPageData,
    ) : GenericTutorialUIState()
}
