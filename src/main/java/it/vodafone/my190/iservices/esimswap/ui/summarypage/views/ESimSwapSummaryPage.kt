/*
 * Shows a summary screen driven by the state held in SummaryPageViewModel. The public entry point
 * collects the view model's uiState and passes each value to a stateless content function, which
 * picks a layout per state: an info page with confirm and cancel buttons, a loading indicator, a
 * feedback screen for Error or Success, or nothing for Idle. The info page combines a top bar, a
 * card built from the model's content items and a bottom bar of two buttons. Previews pass fixed
 * states straight to the stateless function, so they need no view model.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.designsystem.components.layouts.PageWithCustomizableTopBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.tobbars.CustomizableTopBar
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.ESimSwapSummaryPageUiState
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageUiModel
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.SummaryPageViewModel

/**
 * Stateful entry point: it only observes the view model and forwards the two callbacks, so all
 * rendering choices live in ESimSwapSummaryPageContent.
 */
@Composable
fun ESimSwapSummaryPage(
    viewModel: SummaryPageViewModel,
    onCancelButtonClicked: () -> Unit = {},
    onSuccessStateButtonClicked: (url: String) -> Unit = {},
) {
    // collectAsState subscribes to the view model's state and triggers recomposition each time a
    // new value is emitted; the delegate always reads the latest one.
    val uiState by viewModel.uiState.collectAsState()
    ESimSwapSummaryPageContent(
        uiState = uiState,
        onCancelButtonClicked = onCancelButtonClicked,
        onSuccessStateButtonClicked = onSuccessStateButtonClicked
    )
}

/**
 * Stateless renderer, kept separate so previews can supply any state directly.
 */
@Composable
internal fun ESimSwapSummaryPageContent(
    uiState: ESimSwapSummaryPageUiState,
    onCancelButtonClicked: () -> Unit,
    onSuccessStateButtonClicked: (url: String) -> Unit
) {
    // Used as a statement, so Idle simply emits no UI; the Error branch wires both buttons from
    // errorScreenData, while Success sets only the primary button, which passes
    // successData.buttonText to onSuccessStateButtonClicked.
    when (uiState) {
        is ESimSwapSummaryPageUiState.Initial -> ESimSwapSummaryPageInfoContent(uiState.data, onCancelButtonClicked)
        is ESimSwapSummaryPageUiState.Loading -> DefaultLoading()
        is ESimSwapSummaryPageUiState.Error -> FeedbackScreenContent(
            title = uiState.errorScreenData.title,
            subtitles = uiState.errorScreenData.subtitles,
            iconResource = uiState.errorScreenData.iconResource,
            infoCardData = uiState.errorScreenData.infoCard,
            retryButtonText = uiState.errorScreenData.buttonText,
            onRetryClick = uiState.errorScreenData.onButtonClick,
            secondaryButtonText = uiState.errorScreenData.outlinedButtonText,
            onSecondaryButtonClick = uiState.errorScreenData.outlinedButtonClick
        )
        is ESimSwapSummaryPageUiState.Success -> FeedbackScreenContent(
            title = uiState.successData.title,
            subtitles = uiState.successData.subtitles,
            iconResource = uiState.successData.iconResource,
            infoCardData = uiState.successData.infoCard,
            retryButtonText = uiState.successData.buttonText,
            onRetryClick = {
                onSuccessStateButtonClicked(uiState.successData.buttonText)
            }
        )
        is ESimSwapSummaryPageUiState.Idle -> {}
    }
}

/**
 * The preview runs once for each value supplied by ScanDocumentSummaryPagePreviewDataProvider.
 */
@Preview
@Composable
private fun ESimSwapSummaryPageScanInitialContentPreview(
    @PreviewParameter(ScanDocumentSummaryPagePreviewDataProvider::class) cardContent: SummaryPageUiModel
) {
    ESimSwapSummaryPageContent(
        uiState = ESimSwapSummaryPageUiState.Initial(data = cardContent),
        onCancelButtonClicked = {},
        onSuccessStateButtonClicked = {}
    )
}

@Preview
@Composable
private fun ESimSwapSummaryPageSPIDContentPreview(
    @PreviewParameter(SummaryPagePreviewDataProvider::class) cardContent: SummaryPageUiModel
) {
    ESimSwapSummaryPageContent(
        uiState = ESimSwapSummaryPageUiState.Initial(cardContent),
        onCancelButtonClicked = {},
        onSuccessStateButtonClicked = {}
    )
}

@Preview
@Composable
private fun ESimSwapSummaryPageGenericErrorContentPreview() {
    // Built with only title, subtitles and icon, so the error screen shows whatever
    // FeedbackPageData provides by default for the buttons.
    val genericErrorData = FeedbackPageData(
        title = "Ops, qualcosa è andato storto",
        subtitles = listOf(FeedbackSubtitle("Si è verificato un errore, al momento il servizio non è disponibile.")),
        iconResource = R.drawable.red_alert,
    )

    ESimSwapSummaryPageContent(
        uiState = ESimSwapSummaryPageUiState.Error(
            errorScreenData = genericErrorData
        ),
        onCancelButtonClicked = {},
        onSuccessStateButtonClicked = {}
    )
}

@Preview
@Composable
private fun ESimSwapSummaryPageErrorContentPreview() {
    // Sets a primary button but no outlined one, previewing the error layout with a single action.
    val errorData = FeedbackPageData(
        title = "Il riconoscimento con SPID non è andato a buon fine",
        subtitles = listOf(
            FeedbackSubtitle("I dati recuperati tramite SPID non corrispondono a quelli dell'intestatario della SIM."),
            FeedbackSubtitle("Per procedere prova ad atenticarti con un'altra utenza SPID oppre carica manualmente le foto dei tuoi documenti e registra un video selfie."),
        ),
        iconResource = R.drawable.red_alert,
        buttonText = "Carica i documenti manualmente",
        onButtonClick = {},
    )

    ESimSwapSummaryPageContent(
        uiState = ESimSwapSummaryPageUiState.Error(
            errorScreenData = errorData
        ),
        onCancelButtonClicked = {},
        onSuccessStateButtonClicked = {}
    )
}

/**
 * Lays out the Initial state: the top bar holds the toolbar texts, the scrollable body holds the
 * card, and the bottom bar holds the two actions.
 */
@Composable
private fun ESimSwapSummaryPageInfoContent(
    data: SummaryPageUiModel,
    onCancelButtonClicked: () -> Unit
) {
    PageWithCustomizableTopBarAndBottomContent(
        topBar = {
            CustomizableTopBar(modifier = Modifier.height(164.dp)) {
                // The top bar is fixed at 164dp; the title is inset 21dp on both sides and sits
                // 8dp above the subtitle.
                val titleModifier = Modifier.padding(start = 21.dp, end = 21.dp, bottom = 8.dp)
                // When toolbarContent is null, a null text is passed through, and mvaText
                // decides what to show.
                mvaText(
                    text = data.toolbarContent?.title,
                    modifier = titleModifier,
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    color = Color.White,
                )

                val subtitleModifier = Modifier.padding(start = 21.dp, end = 21.dp, bottom = 60.dp)
                // The subtitle is skipped when toolbarContent or description is null, or when the
                // description is blank, e.g. "  "; its 60dp bottom padding then disappears with
                // it.
                data.toolbarContent?.description?.takeIf { it.isNotBlank() }?.let {

                    mvaText(
                        text = it,
                        modifier = subtitleModifier,
                        fontSize = 16.sp,
                        lineHeight = 20.sp,
                        color = Color.White,
                    )
                }
            }
        },
        topPadding = 120.dp,
        content = {
            ESimSwapSummaryPageTopCard(data)
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(vertical = 32.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The confirm action receives its own button text as its argument, so the model's
                // handler can tell which label was tapped.
                VfButton(
                    onClick = {
                        data.confirmButtonAction(data.confirmButtonText)
                    },
                    text = data.confirmButtonText,
                )
                // Order matters: the model's cancel action runs before the caller's
                // onCancelButtonClicked, so any work it does happens even if the caller then
                // navigates away.
                VfOutlinedButton(
                    onClick = {
                        data.cancelButtonAction(data.cancelButtonText)
                        onCancelButtonClicked()
                    },
                    text = data.cancelButtonText,
                    fontSize = 16.sp,
                )
            }
        },
        scrollable = true
    )
}

/**
 * Renders SummaryPageUiModel.cardContent inside a single column card, one block per item.
 */
@Composable
private fun ESimSwapSummaryPageTopCard(
    data: SummaryPageUiModel
) {
    columnCard {
        // Items are drawn in list order, and null entries are skipped entirely, including their
        // spacer.
        data.cardContent.forEach { contentItem ->
            contentItem?.let {
                // Title and description each render only when non-null and not blank, with size,
                // colour and line height all taken from the item's own text style.
                contentItem.title?.takeIf { it.isNotBlank() }?.let { title ->
                    mvaText(
                        text = title,
                        fontSize = contentItem.titleStyle.fontSize,
                        style = contentItem.titleStyle,
                        color = contentItem.titleStyle.color,
                        lineHeight = contentItem.titleStyle.lineHeight,
                    )
                }

                // Same rule as the title: an empty or whitespace-only description produces no text
                // at all.
                contentItem.description?.takeIf { it.isNotBlank() }?.let {
                    mvaText(
                        text = it,
                        fontSize = contentItem.descriptionStyle.fontSize,
                        style = contentItem.descriptionStyle,
                        color = contentItem.descriptionStyle.color,
                        lineHeight = contentItem.descriptionStyle.lineHeight,
                    )
                }

                // The spacer is added for every non-null item even when both texts were skipped,
                // so an item with no visible text still adds itemBottomSpacing of vertical space.
                Spacer(
                    modifier = Modifier.height(
                        height = contentItem.itemBottomSpacing,
                    )
                )
            }
        }
    }
}
