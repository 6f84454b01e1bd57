/*
 * Supplies Compose previews with one default SummaryPageUiModel; the getter yields a new
 * one-element sequence on each read.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageUiModel

internal class ScanDocumentSummaryPagePreviewDataProvider : PreviewParameterProvider<SummaryPageUiModel> {
    override val values: Sequence<SummaryPageUiModel>
        get() = sequenceOf(SummaryPageUiModel())
}
