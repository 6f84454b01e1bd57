/*
 * Closed set of states for the same-device eSIM instructions page: idle, loading, success with
 * page data, or error with the feedback screen to show.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ESimManageSameDeviceInstructionsPageUiState {
    data object Idle : ESimManageSameDeviceInstructionsPageUiState()
    data object Loading : ESimManageSameDeviceInstructionsPageUiState()
    data class Success(val data: ESimManageInstructionsPageData) : ESimManageSameDeviceInstructionsPageUiState()
    /**
     * Code and message default to null, so only errorScreenData must be supplied.
     */
    data class Error(
        val code: String? = null,
        val message: String? = null,
        val errorScreenData: FeedbackPageData,
    ) : ESimManageSameDeviceInstructionsPageUiState()
}
