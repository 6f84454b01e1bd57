/*
 * Gives Compose previews a single default SummaryPageUiModel, built fresh each time values is
 * read.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageUiModel

internal class SummaryPagePreviewDataProvider : PreviewParameterProvider<SummaryPageUiModel> {
    override val values: Sequence<SummaryPageUiModel>
        get() = sequenceOf(SummaryPageUiModel())
}
