/*
 * Renders the document-scan screen from the view model's UI state, turning each state into a
 * feedback screen, a loading view or a one-time callback. ScanDocumentScreen collects the state
 * and wraps the finish callback, so the view model hears about every finish and the caller only
 * about finishes that are not cancels. ScanDocumentContent picks what to show: errors and finished
 * flows show feedback, loading offers a cancel, and start-scan fires its callback once.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.views

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FinishReason
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState.FinishScanFlow
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.ScanDocumentUiState.StartScan
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel
import it.vodafone.my190.iservices.esimswap.ui.views.Loading

@Composable
fun ScanDocumentScreen(
    viewModel: ScanDocumentViewModel,
    onStartScan: (StartScan) -> Unit = { /* empty */ },
    onFinishScan: (FinishScanFlow) -> Unit = { /* empty */ },
) {
    // collectAsState recomposes this screen each time the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()

    // A finish with reason CANCEL reaches only the view model, while any other reason goes to the
    // caller first and then to the view model.
    ScanDocumentContent(
        state = uiState,
        onStartScan = onStartScan,
        onFinishScan = {
            if (it.reason != FinishReason.CANCEL) onFinishScan(it)
            viewModel.handleFinishScanFlow(it)
        },
        onCancel = viewModel::cancelUpload
    )
}

@Composable
private fun ScanDocumentContent(
    state: ScanDocumentUiState,
    onStartScan: (StartScan) -> Unit = { /* empty */ },
    onFinishScan: (FinishScanFlow) -> Unit = { /* empty */ },
    onCancel: () -> Unit,
) {
    when (state) {
        is ScanDocumentUiState.IdLe -> {
            /* empty */
        }

        is ScanDocumentUiState.Error -> {
            // When feedback is null, nothing is drawn for the error.
            state.feedback?.apply {
                FeedbackScreenContent(
                    title = this.title,
                    subtitles = this.subtitles,
                    iconResource = this.iconResource,
                    infoCardData = this.infoCard,
                    retryButtonText = this.buttonText,
                    onRetryClick = { this.onButtonClick() }
                )
            }
        }

        is ScanDocumentUiState.Loading -> {
            Loading(
                modifier = Modifier.wrapContentSize(),
                title = stringResource(id = state.titleResource),
                buttonText = stringResource(id = state.buttonTextResource)
            ) {
                // Cancel stops the upload first, then reports a CANCEL finish, which the wrapper
                // in ScanDocumentScreen passes only to the view model.
                onCancel()
                onFinishScan(FinishScanFlow(FinishReason.CANCEL))
            }
        }

        is ScanDocumentUiState.StartScan -> {
            // Start the scan only once per state
            if (!state.isScanStarted.value) {
                // The flag is set before onStartScan, so a recomposition on the same state object
                // cannot start a second scan.
                state.isScanStarted.value = true
                onStartScan(state)
            }
        }

        is FinishScanFlow -> {
            // Without feedback the finish is reported at once during composition; with feedback it
            // waits for the button tap.
            state.feedback?.apply {
                FeedbackScreenContent(
                    title = this.title,
                    subtitles = this.subtitles,
                    iconResource = this.iconResource,
                    infoCardData = this.infoCard,
                    retryButtonText = this.buttonText,
                    onRetryClick = { onFinishScan(state) }
                )
            } ?: onFinishScan(state)

        }

        else -> {
            /*Don't need to implement other states*/
        }
    }
}
