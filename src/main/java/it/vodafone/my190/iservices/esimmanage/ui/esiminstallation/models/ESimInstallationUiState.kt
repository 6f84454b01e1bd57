/*
 * Models the eSIM installation screen's three states: nothing loaded yet, the loaded PIN, PUK and
 * activation code with an optional QR image and save feedback, or an error page to show.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.models

import android.graphics.Bitmap

import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

sealed class ESimInstallationUiState {
    data object Initial : ESimInstallationUiState()

    data class Success(
        val pin: String,
        val puk: String,
        val qrCode: String,
        val qrBitmap: Bitmap? = null,
        val successMessage: String? = null,
        val currentDate: String? = null,
        val isMagnoliaFlow: Boolean,
        val magnoliaConfirmationCode: String? = null,
    ) : ESimInstallationUiState()

    data class Error(
        val feedbackPageData: FeedbackPageData,
    ) : ESimInstallationUiState()
}
