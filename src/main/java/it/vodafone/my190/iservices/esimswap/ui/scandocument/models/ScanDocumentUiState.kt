package it.vodafone.my190.iservices.esimswap.ui.scandocument.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import it.vodafone.my190.R
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageUiModel

/**
 * Sealed class representing the scan flows available that represent
 * as many work pipelines in Scan Document
 */
sealed class ScanDocumentUiState {
    /**
     * Default and idle scan document state
     */
    data object IdLe: ScanDocumentUiState()

    /**
     * State in which scan flow has finished and is waiting for further instructions
     */
    data class FinishScanFlow(
        val reason: FinishReason,
        val feedback: FeedbackPageData? = null,
        val uploadedDocumentUiModel: SummaryPageUiModel? = null,
    ): ScanDocumentUiState()

    /**
     * Class to hold information of about the current state of the UI
     * @param code If any specyfic code occurred
     * @param message If any specyfic message to show occured
     * @param feedback Feedback page data for the error
     */
    data class Error(
        val code: String? = null,
        val message: String? = null,
        val feedback: FeedbackPageData? = null
    ): ScanDocumentUiState()

    /**
     * Represents the state in which we're waiting for ocr to process a captured file
     * @param titleResource Title text resource TextView that displays a message [String]
     * @param buttonTextResource Button Text Resource of Button that cancels loading
     */
    data class Loading(
        val titleResource: Int = -1,
        val buttonTextResource: Int  = R.string.default_dialog_cancel_btn
    ): ScanDocumentUiState()

    /**
     * @param steps List of all steps available in the scan document flow
     * Represents the state where we can launch an MiSnap scanning process,
     * as when showing ready for scan button
     */
    abstract class StartScan(
        open val steps: List<MiSnapWorkflowStep>,
        open val firstStep: MiSnapWorkflowStep,
        open val otherSteps: Array<MiSnapWorkflowStep>,
        val isScanStarted: MutableState<Boolean> = mutableStateOf(false)
    ): ScanDocumentUiState()


    /**
     * List of all steps available in the scan document flow
     */
    data class StartScanFlow(override val steps: List<MiSnapWorkflowStep>,
                        override val firstStep: MiSnapWorkflowStep = steps.first(),
                        override val otherSteps: Array<MiSnapWorkflowStep> = with(IdLe) { steps.toStepArray() }
    ): StartScan(steps, firstStep, otherSteps)

    /**
     * List of all steps available for the cf scanning process
     */
    data class StartScanFiscalCodeFlow(
        override val steps: List<MiSnapWorkflowStep>,
        override val firstStep: MiSnapWorkflowStep = steps.first(),
        override val otherSteps: Array<MiSnapWorkflowStep> = with(IdLe) { steps.toStepArray() }
    ): StartScan(steps, steps.first(), emptyArray())

    /**
     * List of all steps available for the sim card scanning process
     */
    data class StartScanSimCardFlow(
        override val steps: List<MiSnapWorkflowStep>
    ): StartScan(steps, steps.first(), emptyArray())

    /**
     * Converts list of available steps into array necessary to
     * provide the steps to Misnap scan flow process
     */
    fun List<MiSnapWorkflowStep>.toStepArray(): Array<MiSnapWorkflowStep> =
        (if (this.count() > 1) this.drop(1) else emptyList()).toTypedArray()
}
