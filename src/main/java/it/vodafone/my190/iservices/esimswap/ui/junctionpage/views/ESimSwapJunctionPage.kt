/*
 * Renders the eSIM swap junction page, where the user picks an authorization method from a list of
 * items and continues with a bottom button. ESimSwapJunctionPage collects the view model's state
 * and passes it to the stateless ESimSwapJunctionPageContent, together with view model method
 * references. From that state alone, the content function draws the page, the wifi alert sheet,
 * the optional SPID sheet, a loading indicator and an error screen. A preview builds a sample
 * state to show the page without a view model.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.designsystem.models.HyperLinkDataModel
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimAuthorizationItem
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimAuthorizationType
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ESimSwapJunctionPageUiState
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel
import it.vodafone.my190.iservices.esimswap.ui.views.WifiAlertBottomSheet

@Composable
fun ESimSwapJunctionPage(
    viewModel: ESimSwapJunctionPageViewModel,
    onError: () -> Unit,
    onErrorButtonClicked: () -> Unit
) {
    // collectAsState recomposes this function on every new state the view model emits, so the view
    // model stays the single owner of state and the content function only reads it.
    val uiState by viewModel.uiState.collectAsState()

    // Callbacks are passed as method references, so the content composable never touches the view
    // model and can be previewed on its own.
    ESimSwapJunctionPageContent(
        uiState = uiState,
        onError = onError,
        onErrorButtonClicked = onErrorButtonClicked,
        onInfoClicked = viewModel::onInfoClicked,
        onWifiAlertDismiss = viewModel::hideWifiAlert,
        onWifiAlertButtonClicked = viewModel::onWifiAlertButtonClicked,
        onBackClicked = viewModel::onBackClicked,
        onSpidDismiss = viewModel::hideSpidSheet,
        onSpidActionClicked = viewModel::onSpidSheetActionClicked
    )
}


/**
 * Every parameter except uiState defaults to a no-op, which is what lets the preview call this
 * with only a state.
 */
@Composable
fun ESimSwapJunctionPageContent(
    uiState: ESimSwapJunctionPageUiState,
    onError: () -> Unit = {},
    onErrorButtonClicked: () -> Unit = {},
    onInfoClicked: () -> Unit = {},
    onWifiAlertDismiss: () -> Unit = {},
    onWifiAlertButtonClicked: (String, Boolean) -> Unit = { _, _ -> },
    onBackClicked: () -> Unit = {},
    onSpidDismiss: () -> Unit = {},
    onSpidActionClicked: (String, Boolean) -> Unit = { _, _ -> }
) {
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        modifier = Modifier.height(128.dp),
        content = {
            columnCard(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Each item passes its own toggleItemInfo to its own onItemClicked handler, so
                // what a click does is decided by the item model, not here; the index is ignored.
                uiState.items.forEachIndexed { _, authItem ->
                    ESimSwapMethodRadioButton(
                        toggleItemInfo = authItem.toggleItemInfo,
                        hyperLinkDataModel = authItem.hyperLinkData,
                        imageResources = authItem.imagesList,
                        iconSize = 24.dp,
                        onItemClicked = { authItem.onItemClicked(authItem.toggleItemInfo) }
                    )
                }

                val wifiAlert = uiState.wifiAlertUiState
                // There is no visibility check here, unlike the SPID sheet below; the sheet
                // receives the whole wifiAlertUiState and the view model's show, dismiss and
                // confirm callbacks.
                WifiAlertBottomSheet(
                    wifiAlertUiState = wifiAlert,
                    onShowWifiAlert = onInfoClicked,
                    onBottomSheetDismiss = onWifiAlertDismiss,
                    onWifiAlertConfirmButtonClicked = onWifiAlertButtonClicked
                )

                // The SPID sheet enters composition only while isVisible is true, and
                // onBackClicked is wired as its show callback.
                if (uiState.spidBottomSheetUiState.isVisible) {
                    SPIDBottomSheet(
                        uiState = uiState.spidBottomSheetUiState,
                        onShowSPIDBottomSheet = onBackClicked,
                        onSPIDBottomSheetDismiss = onSpidDismiss,
                        proceedAfterSPIDBottomSheetButtonClick = onSpidActionClicked
                    )
                }
            }
        },
        80.dp,
        48.dp,
        bottomContent = {
            val nextButton = uiState.bottomButton
            if (nextButton != null) {
                // The button is drawn only when bottomButton is non-null, and its enabled state
                // comes from a separate flag, so it can be shown yet disabled, as in the preview.
                nextButton.toComposable(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                    enabled = uiState.isBottomButtonEnabled
                )
            }
        }
    )

    // The loading indicator is emitted alongside the page rather than replacing it, so the page
    // stays in composition while isLoading is true.
    if (uiState.isLoading) {
        DefaultLoading()
    }

    if (uiState.isError) {
        // Keyed on Unit, this effect runs onError once each time the error block enters
        // composition; recompositions while isError stays true do not call it again, but if
        // isError goes false and then true again, it runs again.
        LaunchedEffect(Unit) {
            onError()
        }
        // On retry, errorData's own handler runs first and then the caller's onErrorButtonClicked,
        // in that order.
        FeedbackScreenContent(
            title = uiState.errorData.title,
            subtitles = uiState.errorData.subtitles,
            iconResource = uiState.errorData.iconResource,
            infoCardData = uiState.errorData.infoCard,
            retryButtonText = uiState.errorData.buttonText,
            onRetryClick = {
                uiState.errorData.onButtonClick()
                onErrorButtonClicked()
            },
        )

    }
}

@Preview
@Composable
fun SPIDJunctionPageContentPreview() {
    // The sample state has an SPID item with a hyperlink and two logos, an identity document item
    // with neither, both toggles set to false, and a bottom button that is shown but disabled.
    ESimSwapJunctionPageContent(
        uiState = ESimSwapJunctionPageUiState(
            pageTitle = stringResource(R.string.spid_junction_page_title),
            items = listOf(
                ESimAuthorizationItem(
                    ToggleItemInfo(
                        stringResource(R.string.spid_option_title),
                        stringResource(R.string.spid_option_description),
                        false,
                        ESimAuthorizationType.SPID
                    ),
                    hyperLinkData = HyperLinkDataModel(
                        text = stringResource(R.string.spid_info_hyperlink_text)
                    ),
                    listOf(ImageResource.Local(R.drawable.ic_spid), ImageResource.Local(R.drawable.ic_agid))
                ),
                ESimAuthorizationItem(
                    ToggleItemInfo(
                        stringResource(R.string.spid_junction_page_identity_document_option_title),
                        stringResource(R.string.spid_junction_page_identity_document_option_description),
                        false,
                        ESimAuthorizationType.IDENTITY_DOCUMENT
                    )
                )
            ),
            bottomButton = RegularButtonUIData(
                text = stringResource(R.string.spid_junction_page_button_text),
                onClick = {}
            ),
            isBottomButtonEnabled = false
        )
    )
}
