/*
 * Turns a selected document type into a MiSnap scan plan. startScan builds one ScanDocumentUiState
 * holding one or two workflow steps, each a MiSnapSettings for a use case created with the
 * injected license. It runs applyDocumentSettings over those steps and only then hands the state
 * to onReady. buildFinishFlow maps the same type to the finish reason and success page shown
 * afterwards. getStepCount reports how many captures a type needs, and getTitle returns the title
 * cached by the last identity-document or passport startScan.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers

import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep
import com.lanlazo.misnap.workflow.fragment.DocumentAnalysisFragment
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FinishReason
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageUiModel

/**
 * The license is passed as given to every MiSnapSettings built here; stringProvider resolves
 * titles and feedbackScreenProvider supplies the success pages.
 */
class ScanDocumentHelper(
    private val license: String,
    private val stringProvider: StringProvider,
    private val feedbackScreenProvider: FeedbackScreenProvider
) {

    /**
     * Written only by startScan for PAPER_ID, ELECTRONIC_ID, DRIVING_LICENSE and PASSPORT, so
     * fiscal code and SIM card scans keep the previous value, which is empty before any such scan.
     */
    private var title = ""

    // Configures manual capture and the always-shown review screen for one MiSnap step
    private fun applyDocumentSettings(miSnapSettings: MiSnapSettings, documentType: DocumentType?) {
        // Only UseCase.BARCODE configures the barcode analyser; ID_FRONT, ID_BACK, PASSPORT and
        // GENERIC_DOCUMENT, the cases startScan creates, take the document branch.
        when (miSnapSettings.useCase) {
            MiSnapSettings.UseCase.BARCODE -> {
                miSnapSettings.analysis.barcode.apply {
                    trigger = MiSnapSettings.Analysis.Barcode.Trigger.MANUAL
                    orientation = MiSnapSettings.Analysis.Barcode.Orientation.PORTRAIT
                }
            }
            else -> {
                miSnapSettings.analysis.document.apply {
                    trigger = MiSnapSettings.Analysis.Document.Trigger.MANUAL
                    // Extraction is required and optional data is redacted, while barcode reading
                    // on the document stays off; enhanced manual mode goes together with the
                    // manual trigger.
                    extractionRequirement = MiSnapSettings.Analysis.Document.ExtractionRequirement.REQUIRED
                    enableEnhancedManual = true
                    redactOptionalData = true
                    enableBarcodeExtraction = false
                    orientation = MiSnapSettings.Analysis.Document.Orientation.PORTRAIT
                }
            }
        }
        // No session video is kept, and each step's workflow allows a single attempt.
        miSnapSettings.camera.videoRecord.recordSession = false
        miSnapSettings.workflow.maxAttempts = 1

        // Appends one entry named after the document title, with a review screen after every
        // capture; each settings object gets exactly one entry because this runs once per step.
        // documentType is never null on the paths startScan takes, since null returns Error first.
        miSnapSettings.workflow.add(
            stringProvider.getString(getTitleResId(documentType)),
            DocumentAnalysisFragment.buildWorkflowSettings(
                reviewCondition = DocumentAnalysisFragment.ReviewCondition.ALWAYS
            )
        )
    }

    /**
     * Both fiscal code steps, front and back, receive identical settings; applySettings does the
     * same for the general start state type.
     */
    private fun applySettingsFiscalCode(uiState: ScanDocumentUiState.StartScanFiscalCodeFlow, documentType: DocumentType) {
        uiState.steps.forEach { onBoardingStep ->
            val miSnapSettings = onBoardingStep.settings
            applyDocumentSettings(miSnapSettings, documentType)
        }
    }

    private fun applySettings(uiState: ScanDocumentUiState.StartScanFlow, documentType: DocumentType?) {
        uiState.steps.forEach { onBoardingStep ->
            val miSnapSettings = onBoardingStep.settings
            applyDocumentSettings(miSnapSettings, documentType)
        }
    }

    /**
     * Only firstStep is configured; startScan builds the SIM card state from a one-step
     * GENERIC_DOCUMENT list.
     */
    private fun applySettingsSimCard(uiState:ScanDocumentUiState.StartScanSimCardFlow, documentType: DocumentType?) {
        val miSnapSettings = uiState.firstStep.settings

        applyDocumentSettings(miSnapSettings, documentType)
    }

    /**
     * The four identity types share ID_SCAN_COMPLETE and the identity success page, only SIM_CARD
     * forwards uploadedDocumentUiModel, and null gets a bare COMPLETE with no page. E.g. PASSPORT
     * gives ID_SCAN_COMPLETE with identityDocumentSuccessPage.
     */
    fun buildFinishFlow(documentType: DocumentType?, uploadedDocumentUiModel: SummaryPageUiModel): ScanDocumentUiState.FinishScanFlow {
        return when (documentType) {
            DocumentType.ELECTRONIC_ID, DocumentType.PAPER_ID, DocumentType.DRIVING_LICENSE, DocumentType.PASSPORT ->
                ScanDocumentUiState.FinishScanFlow(
                    FinishReason.ID_SCAN_COMPLETE, feedbackScreenProvider.identityDocumentSuccessPage()
                )
            DocumentType.FISCAL_CODE ->
                ScanDocumentUiState.FinishScanFlow(
                    FinishReason.FISCAL_SCAN_COMPLETE, feedbackScreenProvider.fiscalCodeSuccessPage()
                )
            DocumentType.SIM_CARD -> ScanDocumentUiState.FinishScanFlow(
                FinishReason.SIM_CARD_SCAN_COMPLETE, feedbackScreenProvider.simUploadSuccessPage(), uploadedDocumentUiModel
            )
            else -> ScanDocumentUiState.FinishScanFlow(
                FinishReason.COMPLETE
            )
        }
    }

    /**
     * The state is built synchronously and configured inside apply before onReady runs, so the
     * callback always receives fully set-up steps.
     */
    fun startScan(
        docType: DocumentType?,
        onReady: (uiState: ScanDocumentUiState) -> Unit
    ) {
        onReady(
            when (docType) {
                // Two-sided documents are listed front first, then back; the workflow follows the
                // list order.
                DocumentType.PAPER_ID, DocumentType.ELECTRONIC_ID, DocumentType.DRIVING_LICENSE -> {
                    title = stringProvider.getString(getTitleResId(docType))
                    ScanDocumentUiState.StartScanFlow(
                        listOf(
                            MiSnapWorkflowStep(
                                MiSnapSettings(
                                    MiSnapSettings.UseCase.ID_FRONT, license
                                )
                            ),
                            MiSnapWorkflowStep(
                                MiSnapSettings(
                                    MiSnapSettings.UseCase.ID_BACK, license
                                )
                            )
                        )

                    ).apply {
                        applySettings(this, docType)
                    }
                }
                DocumentType.PASSPORT -> {
                    title = stringProvider.getString(getTitleResId(docType))
                    ScanDocumentUiState.StartScanFlow(
                        listOf(
                            MiSnapWorkflowStep(
                                MiSnapSettings(
                                    MiSnapSettings.UseCase.PASSPORT, license
                                )
                            )
                        )
                    ).apply {
                        applySettings(this, docType)
                    }
                }
                // The fiscal code is captured like a two-sided ID card, front then back, but
                // wrapped in its own state type and without updating title.
                DocumentType.FISCAL_CODE -> {
                    ScanDocumentUiState.StartScanFiscalCodeFlow(
                        listOf(
                            MiSnapWorkflowStep(
                                MiSnapSettings(
                                    MiSnapSettings.UseCase.ID_FRONT, license
                                )
                            ),
                            MiSnapWorkflowStep(
                                MiSnapSettings(
                                    MiSnapSettings.UseCase.ID_BACK, license
                                )
                            )
                        )
                    ).apply{
                        applySettingsFiscalCode(this, docType)
                    }
                }
                // A SIM card needs one capture with the generic document use case.
                DocumentType.SIM_CARD -> {
                    ScanDocumentUiState.StartScanSimCardFlow(
                        listOf(
                            MiSnapWorkflowStep(
                                MiSnapSettings(
                                    MiSnapSettings.UseCase.GENERIC_DOCUMENT, license
                                )
                            )
                        )
                    ).apply {
                        applySettingsSimCard(this, docType)
                    }
                }
                // A missing document type yields an Error state and builds no MiSnap steps.
                null -> ScanDocumentUiState.Error()
            }
        )
    }

    /**
     * Captures per type, matching the step lists in startScan: DRIVING_LICENSE gives 2 (front and
     * back), SIM_CARD gives 1. null also returns 2.
     */
    fun getStepCount(documentType: DocumentType?) =
        when (documentType) {
            DocumentType.PAPER_ID, DocumentType.ELECTRONIC_ID, DocumentType.DRIVING_LICENSE, DocumentType.FISCAL_CODE -> 2
            DocumentType.PASSPORT, DocumentType.SIM_CARD -> 1
            null -> 2
        }

    /**
     * Title string resource for a type; null maps to -1.
     */
    fun getTitleResId(documentType: DocumentType?): Int =
        when (documentType) {
            DocumentType.ELECTRONIC_ID -> R.string.esim_swap_identity_document_selection_page_electronic_id_text
            DocumentType.PAPER_ID -> R.string.esim_swap_identity_document_selection_page_paper_document_text
            DocumentType.DRIVING_LICENSE -> R.string.esim_swap_identity_document_selection_page_driving_licence_text
            DocumentType.PASSPORT -> R.string.esim_swap_identity_document_selection_page_passport_text
            DocumentType.FISCAL_CODE -> R.string.esim_swap_scan_fiscal_code_title
            DocumentType.SIM_CARD -> R.string.esim_swap_scan_sim_card_title
            null -> -1
        }


    fun getTitle(): String {
        return title
    }

}
