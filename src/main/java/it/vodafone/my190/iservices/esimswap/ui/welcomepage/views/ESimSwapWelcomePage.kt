/*
 * Renders the welcome page for any ESimSwapWelcomePageBaseViewModel. It collects the view model's
 * state and shows either the notes with the proceed button or a feedback page. When the view model
 * is the identity document one, it also collects that view model's separate Wi-Fi alert state and
 * drives the bottom sheet with its callbacks. Continue clicks go to the view model. An error
 * notifies onError once; its button runs the feedback's own action and then onClose.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.iservices.esimswap.ui.views.WifiAlertBottomSheet
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.models.ESimSwapIdentityDocumentWelcomePageUiState
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapWelcomePageBaseViewModel

/**
 * Welcome page of the identity document and fiscal code steps: the notes to read before the scan
 * and the proceed button. The identity document page also shows the Wi-Fi alert; an error shows
 * the feedback page, whose button closes the flow.
 */
@Composable
fun ESimSwapWelcomePage(
    viewModel: ESimSwapWelcomePageBaseViewModel,
    onClose: () -> Unit = {},
    onError: () -> Unit = {},
) {
    // Recomposes on each new page state from the view model.
    val pageState by viewModel.stateFlow.collectAsState()
    // Binding the value to a local val lets the is-checks smart-cast it, which a delegated
    // property does not allow.
    when (val state = pageState) {
        is ESimSwapIdentityDocumentWelcomePageUiState.Data -> ESimSwapWelcomePageContent(
            uiState = state,
            onContinueClicked = viewModel::onContinueClicked
        )

        is ESimSwapIdentityDocumentWelcomePageUiState.Error -> {
            // Keyed on Unit, onError runs once when the Error branch enters composition, not on
            // each recomposition; it runs again only if the branch leaves and later returns.
            LaunchedEffect(Unit) {
                onError()
            }
            // The button first runs the feedback's own onButtonClick and then onClose, so the
            // feedback's action happens before the caller closes the flow.
            FeedbackScreenContent(
                title = state.feedback.title,
                subtitles = state.feedback.subtitles,
                iconResource = state.feedback.iconResource,
                infoCardData = state.feedback.infoCard,
                retryButtonText = state.feedback.buttonText,
                onRetryClick = {
                    state.feedback.onButtonClick()
                    onClose()
                }
            )
        }
    }

    // The type check smart-casts the view model so its Wi-Fi members can be used; other view
    // models get no bottom sheet. The sheet is emitted after the when, so it appears with both the
    // data and the error state.
    if (viewModel is ESimSwapIdentityDocumentWelcomePageViewModel) {
        // A second flow, separate from stateFlow, holds only the alert state.
        val wifiAlertUiState by viewModel.uiState.collectAsState()
        WifiAlertBottomSheet(
            wifiAlertUiState = wifiAlertUiState,
            onShowWifiAlert = viewModel::trackPageExit,
            onBottomSheetDismiss = viewModel::hideWifiAlert,
            onWifiAlertConfirmButtonClicked = viewModel::updateWifiAlertButton
        )
    }
}

/**
 * Draws the info card, then one row per note, then the proceed button in the bottom slot.
 */
@Composable
private fun ESimSwapWelcomePageContent(
    uiState: ESimSwapIdentityDocumentWelcomePageUiState.Data,
    onContinueClicked: () -> Unit,
) {
    // The info card and the note column share the content slot; the button sits alone in the
    // bottom slot.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        content = {
            InfoCard(
                infoCardData = InfoCardData(title = uiState.cardTitle, description = uiState.cardSubTitle),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The notes are 24dp apart, each one a 48dp icon beside its text, centred
                // vertically.
                uiState.contentList.forEach { item ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The null description marks the icon as decorative, so accessibility
                        // services skip it.
                        Image(
                            painter = painterResource(item.icon),
                            contentDescription = null,
                            modifier = Modifier.size(48.dp)
                        )
                        // The text is stored as a resource id and resolved here, during
                        // composition.
                        mvaText(
                            text = stringResource(item.text),
                            fontSize = 16.sp
                        )
                    }
                }
            }
        },
        bottomContent = {
            VfButton(
                text = uiState.buttonText,
                onClick = onContinueClicked,
                enabled = !uiState.isLoading.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
            )
        }
    )
    // While isLoading is true the button is disabled and the loading view is emitted after the
    // page, so it is drawn over it.
    if (uiState.isLoading.value) {
        DefaultLoading()
    }
}
