/*
 * Loads the current user's SIM details once when the view model is created. It renders the
 * activation code as a QR bitmap and publishes a Success or Error state through one state flow.
 * Later user actions work on that same flow: saving the QR image adds a message and timestamp to
 * an existing Success state, and a failed save replaces the state with an Error page. Copy,
 * download, support and error-button events are reported to the tagging helper, and the support
 * action also opens a support URL.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels

import android.graphics.Bitmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import it.vodafone.common.StringProvider
import it.vodafone.common.clipboard.CopyToClipboardUseCase
import it.vodafone.common.images.SaveImageToGalleryParams
import it.vodafone.common.images.SaveImageToGalleryUseCase
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isMagnoliaFlowEnabled
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeParams
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeUseCase
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.models.ESimInstallationUiState
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.helpers.ESimInstallationTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.mobileservices.remoteconfig.getESimManageInstructionPageSupportUrl

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ESimInstallationViewModel @Inject constructor(
    private val getSimDetailsUseCase: GetSimDetailsUseCase,
    private val stringProvider: StringProvider,
    private val copyToClipboardUseCase: CopyToClipboardUseCase,
    private val generateQRCodeUseCase: GenerateQRCodeUseCase,
    private val saveImageToGalleryUseCase: SaveImageToGalleryUseCase,
    private val eSimInstallationTaggingHelper: ESimInstallationTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val userUseCase: UserUseCase,
    private val feedbackScreenProvider: FeedbackScreenProvider,
) : ViewModel() {
    /**
     * Starts as Initial; only this view model writes it, and the screen reads it through uiState.
     */
    private val stateFlow: MutableStateFlow<ESimInstallationUiState> =
        MutableStateFlow(ESimInstallationUiState.Initial)

    val uiState: StateFlow<ESimInstallationUiState>
        get() = stateFlow.asStateFlow()

    /**
     * Loading starts at construction, so an early collector sees Initial until the coroutine
     * updates the flow.
     */
    init {
        loadData()
    }

    /**
     * Builds the QR-error page from the feedback provider; callers that track the error read its
     * first subtitle, so that page needs at least one subtitle.
     */
    private fun errorState(): ESimInstallationUiState {
        feedbackScreenProvider.qrCodeErrorPage()
        return ESimInstallationUiState.Error(feedbackScreenProvider.qrCodeErrorPage())
    }

    /**
     * isMagnoliaFlow is true only when the response carried a confirmation code and the feature
     * flag is on; a code with the flag off gives false, but the code is still kept in the state.
     */
    private fun createSuccessState(
        pin: String,
        puk: String,
        activationCode: String,
        magnoliaConfirmationCode: String?,
        qrBitmap: Bitmap?,
    ): ESimInstallationUiState.Success =
        ESimInstallationUiState.Success(
            pin = pin,
            puk = puk,
            qrCode = activationCode,
            qrBitmap = qrBitmap,
            isMagnoliaFlow = magnoliaConfirmationCode != null && isMagnoliaFlowEnabled(),
            magnoliaConfirmationCode = magnoliaConfirmationCode,
        )

    private fun loadData() {
        viewModelScope.launch {
            // With no current user the coroutine returns here, and the state stays Initial with
            // nothing shown or tracked.
            val user = userUseCase.currentUserItem ?: return@launch

            // Both outcomes of the lookup end in a state update, so the screen leaves Initial once
            // the call completes.
            getSimDetailsUseCase(user.msisdn).onSuccess { response ->
                stateFlow.update {
                    // A null response, a missing pin or a missing activation code all go to the
                    // plain error state in the else branch.
                    if (response?.pin != null && response.activationCode != null) {
                        // The activation code text is rendered at QR_CODE_SIZE (200); the fold
                        // maps a bitmap to Success and any generation failure to a tracked Error.
                        generateQRCodeUseCase.generateQrCode(
                            GenerateQRCodeParams(response.activationCode, QR_CODE_SIZE),
                        ).fold(
                            onSuccess = { qrCodeBitmap ->
                                createSuccessState(
                                    pin = response.pin,
                                    puk = response.puk,
                                    activationCode = response.activationCode,
                                    magnoliaConfirmationCode = response.magnoliaConfirmationCode,
                                    qrBitmap = qrCodeBitmap,
                                )
                            },
                            onFailure = { error ->
                                errorState().also {
                                    // The cast holds because errorState always returns Error; the
                                    // text tracked is that page's first subtitle.
                                    eSimInstallationTaggingHelper.trackError(
                                        (it as ESimInstallationUiState.Error).feedbackPageData.subtitles[0].text,
                                    )
                                }
                            },
                        )
                    } else {
                        errorState()
                    }
                }
            }.onFailure { _ ->
                stateFlow.update {
                    // A failed lookup takes the same path as a failed QR render: error page plus
                    // tracking of its first subtitle.
                    errorState().also {
                        eSimInstallationTaggingHelper.trackError(
                            (it as ESimInstallationUiState.Error).feedbackPageData.subtitles[0].text,
                        )
                    }
                }
            }
        }
    }

    /**
     * Only reports the copied section's name to the tagging helper.
     */
    fun onSectionCopied(copiedSectionName: String) =
        eSimInstallationTaggingHelper.trackCopySection(copiedSectionName)

    fun onDownloadImage(qrCodeBitmap: Bitmap?) {
        // A null bitmap, as when no QR was generated, makes the call do nothing, with no tracking.
        qrCodeBitmap?.let { qrCode ->
            eSimInstallationTaggingHelper.trackDownloadImage()
            val filename = "qrcode.png"
            val successfullyDownloaded = saveImageToGalleryUseCase.saveImageToGallery(
                SaveImageToGalleryParams(qrCode, filename),
            )
            val errorMessage =
                stringProvider.getString(R.string.esim_installation_page_error_save_message)
            // Built before the outcome is known so both failure branches share it; its button only
            // tracks the close tap with the same message.
            val error = FeedbackPageData(
                title = stringProvider.getString(R.string.esim_installation_page_error_save_title),
                subtitles = listOf(
                    FeedbackSubtitle(errorMessage),
                ),
                buttonText = stringProvider.getString(R.string.default_dialog_chiudi_btn),
                onButtonClick = {
                    eSimInstallationTaggingHelper.trackButtonError(
                        stringProvider.getString(R.string.default_dialog_chiudi_btn),
                        errorMessage,
                    )
                },
            )
            // On a successful save, a Success state gains a message and a Date().toString()
            // timestamp; if the state is not Success, for example still Initial, the save-error
            // page replaces it.
            if (successfullyDownloaded) {
                stateFlow.value =
                    (stateFlow.value as? ESimInstallationUiState.Success)?.copy(
                        successMessage = stringProvider.getString(
                            R.string.esim_installation_page_success_save_message,
                        ),
                        currentDate = Date().toString(),
                    ) ?: ESimInstallationUiState.Error(
                        error,
                    )
                // Tracks only when the fallback above produced an Error.
                if (stateFlow.value is ESimInstallationUiState.Error) {
                    eSimInstallationTaggingHelper.trackError(errorMessage)
                }
            } else {
                // A failed save replaces whatever was showing, including a Success with its QR,
                // with the save-error page.
                stateFlow.update { ESimInstallationUiState.Error(error) }
                eSimInstallationTaggingHelper.trackError(errorMessage)
            }
        }
    }

    fun openSupport() {
        // The tap is tracked before the support URL is handed to the deep-link executor as an
        // anchor.
        eSimInstallationTaggingHelper.trackSupportClick()
        deepLinkExecutor.executeAnchor(getESimManageInstructionPageSupportUrl())
    }

    /**
     * Only tags the close button of the QR-code error with its message; no state changes.
     */
    fun showQrCodeError() = eSimInstallationTaggingHelper.trackButtonError(
        stringProvider.getString(R.string.default_dialog_chiudi_btn),
        stringProvider.getString(R.string.esim_installation_page_error_qrcode_message),
    )

    companion object {
        // Size sent with every QR generation request in loadData.
        private const val QR_CODE_SIZE = 200
    }
}
