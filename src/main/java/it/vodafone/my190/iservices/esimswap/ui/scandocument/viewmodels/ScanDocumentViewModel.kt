/*
 * Runs a document scan-and-upload flow and exposes its progress as a StateFlow of UI states.
 * startFlow clears stored images, records the document type and lets the scan helper push states.
 * updateResults turns successful document sessions into base64 JPEG strings and starts upload,
 * which maps each result from the upload use case to a Loading, finish or Error state. Error pages
 * carry button callbacks that either upload the same images again or restart the scan. Most state
 * changes are also sent to the tagging helper.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository
import it.vodafone.my190.iservices.esimswap.domain.models.ESimDocument
import it.vodafone.my190.iservices.esimswap.domain.usecases.UploadDocumentUseCase
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FinishReason
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentHelper
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentTaggingHelper
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okio.ByteString.Companion.toByteString

@HiltViewModel
class ScanDocumentViewModel @Inject constructor(
    private val scanDocumentHelper: ScanDocumentHelper,
    private val uploadUseCase: UploadDocumentUseCase,
    private val feedbackScreenProvider: FeedbackScreenProvider,
    private val taggingHelper: ScanDocumentTaggingHelper,
    private val eSimOrderHelper: ESimOrderHelper,
    private val eSimErrorsRepository: ESimErrorsRepository,
) : ViewModel() {
    /**
     * Set by each upload call, so it holds only the latest launched coroutine; cancelUpload needs
     * upload to have run at least once, because reading a lateinit property before assignment
     * throws.
     */
    private lateinit var uploadJob: Job
    /**
     * May stay null; it is passed to the helpers as is, and error-button tagging is skipped while
     * it is null.
     */
    private var documentType: DocumentType? = null

    private val _uiState = MutableStateFlow<ScanDocumentUiState>(ScanDocumentUiState.IdLe)
    val uiState = _uiState.asStateFlow()

    /**
     * Base64 images in scan order, front first, then back. Cleared by startFlow and after a
     * successful upload, but kept after a failed one so a retry sends the same images.
     */
    private var scannedImages = mutableListOf<String>()

    private fun clearScannedImages() = scannedImages.clear()

    /**
     * A network error gets a retry page. Otherwise the code is looked up under the "esim" prefix:
     * upload or scan failures retry the upload, and validation failures and unknown codes restart
     * the scan. For example, code "document-not-valid" reads key "esim:document-not-valid" and
     * falls back to result.message when no model is found.
     */
    private fun createScanDocumentErrorUiState(result: ESimOrder.Invalid): ScanDocumentUiState.Error {
        var feedbackPageData: FeedbackPageData
        when (result.errorType) {
            ESimOrder.ErrorType.NETWORK_ERROR -> {
                feedbackPageData = feedbackScreenProvider.networkErrorPage()
                // The lambda reads feedbackPageData when the button is clicked, after the
                // assignment has completed.
                feedbackPageData.onButtonClick = {
                    retryWithButton(feedbackPageData.buttonText)
                }
            }

            else -> {
                // A null code skips the lookup and matches none of the string cases below, so it
                // ends in the generic page with a null title and message.
                val errorModel = result.code?.let { findErrorModel("esim", it) }
                feedbackPageData =
                    when (result.code) {
                        "document-not-uploaded", "document-not-scanned" -> {
                            feedbackScreenProvider.uploadDocumentErrorPage(
                                marketingTitle = errorModel?.title,
                                message = errorModel?.message ?: result.message,
                            ).also { fp ->
                                fp.onButtonClick = {
                                    retryWithButton(fp.buttonText)
                                }
                            }
                        }

                        "document-not-validated", "document-not-valid" -> {
                            feedbackScreenProvider.incorrectDocumentErrorPage(
                                marketingTitle = errorModel?.title,
                                message = errorModel?.message ?: result.message,
                            ).also { fp ->
                                fp.onButtonClick = {
                                    finishWithButton(fp.buttonText)
                                }
                            }
                        }

                        else -> {
                            // Unlike the branches above, this one does not fall back to
                            // result.message when no error model exists.
                            feedbackScreenProvider.errorPage(marketingTitle = errorModel?.title, errorModel?.message)
                                .also { fp ->
                                    fp.onButtonClick = {
                                        finishWithButton(fp.buttonText)
                                    }
                                }
                        }
                    }
            }
        }

        return ScanDocumentUiState.Error(
            code = result.code,
            message = result.message,
            feedback = feedbackPageData,
        )
    }

    /**
     * The repository map is keyed as "prefix:code", so prefix "esim" and code "x" read the entry
     * "esim:x".
     */
    private fun findErrorModel(
        errorPrefix: String,
        errorCode: String,
    ): ESimErrorModel? = eSimErrorsRepository.getErrors()["$errorPrefix:$errorCode"]

    /**
     * Goes through startFlow, so the stored images are discarded and the same document type is
     * scanned from the start.
     */
    private fun restartScan() {
        startFlow(documentType)
    }

    private fun reportFinish(
        finishReason: FinishReason,
        buttonText: String,
    ) {
        taggingHelper.trackFinish(
            documentType = documentType,
            finishReason = finishReason,
            buttonName = buttonText,
        )
    }

    /**
     * Restarts the scan rather than leaving the flow, then tags the pressed button when a document
     * type is known.
     */
    private fun finishWithButton(buttonText: String) {
        restartScan()
        documentType?.let {
            taggingHelper.trackErrorAction(
                buttonName = buttonText,
                documentType = it,
            )
        }
    }

    /**
     * Re-sends the images still held after the failed attempt, then tags the pressed button.
     */
    private fun retryWithButton(buttonText: String) {
        upload()
        documentType?.let {
            taggingHelper.trackErrorAction(
                buttonName = buttonText,
                documentType = it,
            )
        }
    }

    private fun resetUiState() {
        _uiState.update { ScanDocumentUiState.IdLe }
    }

    private fun upload() {
        // Each call launches a new coroutine and replaces uploadJob without cancelling the
        // previous one.
        uploadJob = viewModelScope.launch {
            _uiState.update {
                ScanDocumentUiState.Loading(titleResource = scanDocumentHelper.getTitleResId(documentType))
            }

            // Tags the Loading state before any network call.
            taggingHelper.trackState(uiState = _uiState.value, documentType = documentType)

            // Upload runs only when the number of stored images equals the step count for the
            // document type. With fewer or more images, no upload call is made and the error page
            // offers to scan again.
            if (scannedImages.size == scanDocumentHelper.getStepCount(documentType)) {
                // With a step count of 2, images 0 and 1 become front and back. With a step count
                // of 1, the back is null.
                uploadUseCase(
                    documentType = documentType,
                    documentFront = ESimDocument(imageBase64 = scannedImages[0]),
                    documentBack = if (scannedImages.size > 1) ESimDocument(imageBase64 = scannedImages[1]) else null,
                ).collect { result ->
                    when (result) {
                        is ESimOrder.Invalid -> _uiState.update {
                            createScanDocumentErrorUiState(result)
                        }

                        is ESimOrder.UploadedDocument -> {
                            // once upload is done, clear scanned images
                            clearScannedImages()

                            // the scanned document title is applied only when the order has no owner yet
                            val documentTitle = scanDocumentHelper.getTitle()
                            // Blank title gives the result unchanged. A non-blank title with a
                            // null or blank owner replaces documentType with the title. If an
                            // owner is already set, the result is unchanged.
                            val correctedResult = when {
                                documentTitle.isBlank() -> result
                                eSimOrderHelper.owner.isNullOrBlank() ->
                                    result.copy(documentType = documentTitle)

                                else -> result
                            }

                            eSimOrderHelper.updateUploadedDocument(correctedResult)

                            _uiState.update {
                                // Built from the summary model after updateUploadedDocument, so it
                                // reflects the stored document.
                                scanDocumentHelper.buildFinishFlow(
                                    documentType,
                                    eSimOrderHelper.summaryPageUiModel,
                                )
                            }
                        }

                        else -> {
                            // Any result other than Invalid or UploadedDocument shows a generic
                            // page whose button restarts the scan.
                            val feedbackPage = feedbackScreenProvider.errorPage()
                            feedbackPage.onButtonClick = {
                                finishWithButton(feedbackPage.buttonText)
                            }

                            _uiState.update { ScanDocumentUiState.Error(feedback = feedbackPage) }
                        }
                    }

                    // Runs once for each emitted result, after the state for that result is set.
                    taggingHelper.trackState(uiState = _uiState.value, documentType = documentType)
                }
            } else _uiState.update { createScanDocumentErrorUiState(ESimOrder.Invalid()) }
        }
    }

    fun cancelUpload() {
        // Cancels only the most recent upload coroutine.
        uploadJob.cancel()
    }

    /**
     * The button action comes from the caller, so this view model does not decide what happens
     * after a denied camera permission.
     */
    fun showErrorWithAction(onActionButtonClicked: () -> Unit) {
        _uiState.update {
            val feedbackPage = feedbackScreenProvider.cameraPermissionDeniedPage()
            feedbackPage.onButtonClick = onActionButtonClicked

            ScanDocumentUiState.Error(feedback = feedbackPage)
        }

        taggingHelper.trackState(uiState = _uiState.value, documentType = documentType)
    }

    /**
     * CANCEL restarts the scan with the same type, and every other reason returns to IdLe. The
     * finish is then tagged with the feedback button text, or an empty string when there is no
     * feedback page.
     */
    fun handleFinishScanFlow(uiState: ScanDocumentUiState.FinishScanFlow) {
        when (val finishReason = uiState.reason) {
            FinishReason.CANCEL -> restartScan()
            else -> resetUiState()
        }

        val buttonText = uiState.feedback?.buttonText.orEmpty()
        reportFinish(uiState.reason, buttonText)
    }

    fun startFlow(docType: DocumentType?) {
        // Clearing before recording the type means images from a previous document never mix with
        // the new scan.
        clearScannedImages()
        documentType = docType
        scanDocumentHelper.startScan(docType) { newState ->
            _uiState.update { newState }
        }
        // Tags whatever state is current once startScan returns, which may already be one pushed
        // by the helper's callback.
        taggingHelper.trackState(uiState = _uiState.value, documentType = documentType)
    }

    /**
     * Keeps only successful steps whose result is a document session and encodes each JPEG as
     * base64 through okio. The images are appended, so they build up across calls until startFlow
     * or a successful upload clears them. Upload is skipped when no image has been stored.
     */
    fun updateResults(result: List<MiSnapWorkflowStep.Result>): Job =
        viewModelScope.launch {
            val resultImages = result
                .filterIsInstance<MiSnapWorkflowStep.Result.Success>()
                .filter { it.result is MiSnapFinalResult.DocumentSession }
                .map { (it.result as MiSnapFinalResult.DocumentSession) }

            for (image in resultImages) {
                scannedImages.add(image.jpegImage.toByteString().base64())
            }

            if (scannedImages.isNotEmpty()) {
                upload()
            }
        }
}
