/*
 * Renders the same-device eSIM instruction screen from the state a view model publishes, turning
 * that view model's methods into the screen's callbacks. The entry composable collects the state
 * and hands it to a content composable that picks what to draw. Idle draws nothing, Loading shows
 * a loader, and Error shows a feedback screen. Success shows a column of optional cards, a
 * snackbar and an optional bottom sheet. The parent's callbacks for close, error shown and success
 * are passed straight through, and the preview drives the Success branch with fixed sample data.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.views

import android.graphics.Bitmap

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBar
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.designsystem.models.HybridText
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DetailsCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageInstructionsPageData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.ESimManageSameDeviceInstructionsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.SupportCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCard
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.iservices.esimmanage.ui.views.CodesCard
import it.vodafone.my190.iservices.esimmanage.ui.views.DetailsCard
import it.vodafone.my190.iservices.esimmanage.ui.views.DownloadCard
import it.vodafone.my190.iservices.esimmanage.ui.views.SameDeviceInstructionsBottomSheet
import it.vodafone.my190.iservices.esimmanage.ui.views.SupportCard

@Composable
fun ESimManageSameDeviceInstructionsPage(
    viewModel: ESimManageSameDeviceInstructionsPageViewModel,
    onChiudiBtnClicked: () -> Unit,
    onErrorScreenShown: () -> Unit,
    onSuccess: () -> Unit,
) {
    // collectAsState subscribes to the view model's flow, so each new emission recomposes this
    // function with the latest state. The conversion assumes the current value is never null.
    val uiState = viewModel.uiState.collectAsState().toUiState()

    // Each method reference is bound to this viewModel instance, so taps on copy, download,
    // support and the bottom sheet reach the view model, while close, error-shown and success go
    // to the parent.
    ESimManageSameDeviceInstructionsPageContent(
        state = uiState,
        onCopyHintLinkClicked = viewModel::showBottomSheet,
        onCopyButtonClicked = viewModel::trackCopy,
        onDownloadButtonClicked = viewModel::onSaveQrCode,
        onSupportLinkClicked = viewModel::onSupportLinkClick,
        onShowBottomSheet = viewModel::trackPlatformSelection,
        onBottomSheetButtonClick = viewModel::trackButtonClick,
        onChiudiBtnClicked = onChiudiBtnClicked,
        onErrorScreenShown = onErrorScreenShown,
        onSuccess = onSuccess
    )
}

/**
 * Narrows the nullable state to the non-null type the content needs with an unchecked cast. A null
 * value here is not handled and the cast fails.
 */
private fun State<ESimManageSameDeviceInstructionsPageUiState?>.toUiState(): ESimManageSameDeviceInstructionsPageUiState {
    return value as ESimManageSameDeviceInstructionsPageUiState
}

@Composable
private fun ESimManageSameDeviceInstructionsPageContent(
    state: ESimManageSameDeviceInstructionsPageUiState,
    onCopyHintLinkClicked: (configCode: String) -> Unit,
    onCopyButtonClicked: (configCode: String) -> Unit,
    onDownloadButtonClicked: (configCode: String, bitmap: Bitmap?) -> Unit,
    onSupportLinkClicked: (linkText: String) -> Unit,
    onShowBottomSheet: () -> Unit,
    onBottomSheetButtonClick: (linkText: String) -> Unit,
    onChiudiBtnClicked: () -> Unit,
    onErrorScreenShown: () -> Unit,
    onSuccess: () -> Unit,
) {
    // Only the current state's branch is in composition, so its effects start when the page enters
    // that state and are cancelled when it leaves.
    when (state) {
        // Idle leaves the page empty; no loader, content or callback runs.
        ESimManageSameDeviceInstructionsPageUiState.Idle -> Unit

        ESimManageSameDeviceInstructionsPageUiState.Loading -> {
            DefaultLoading()
        }

        is ESimManageSameDeviceInstructionsPageUiState.Error -> {
            // This runs as an effect keyed on the error, so it fires once per error rather than
            // on every recomposition.
            LaunchedEffect(state) {
                onErrorScreenShown()
            }

            // Title, subtitles, icon, info card, button text and button action all come from the
            // error's own data, so this branch only adds the page-level close behaviour.
            val errorScreenData = state.errorScreenData
            // The close button also triggers the page's close callback
            var btnAction: () -> Unit = {}
            // The decision is made by comparing the button's text with the localized close label,
            // not by any flag. For example, if the error's buttonText equals that close string,
            // btnAction becomes onChiudiBtnClicked. Any other text leaves btnAction as the empty
            // lambda set just above.
            if (errorScreenData.buttonText ==
                stringResource(R.string.esim_swap_welcome_page_close_button_text)
            ) {
                btnAction = onChiudiBtnClicked
            }
            // On tap, btnAction runs first and the error's own onButtonClick runs second. So a
            // close-labelled button notifies the parent before the error's action, and any other
            // button runs only the error's action.
            FeedbackScreenContent(
                title = errorScreenData.title,
                subtitles = errorScreenData.subtitles,
                iconResource = errorScreenData.iconResource,
                infoCardData = errorScreenData.infoCard,
                retryButtonText = errorScreenData.buttonText,
                onRetryClick = {
                    btnAction.invoke()
                    errorScreenData.onButtonClick
                        .invoke()
                },
            )

        }

        is ESimManageSameDeviceInstructionsPageUiState.Success -> {
            // This fires once when the page enters Success, not on every recomposition.
            LaunchedEffect(Unit) {
                // If the state later leaves Success and returns, this branch re-enters composition
                // and the effect fires again.
                onSuccess()
            }
            // Only the interaction callbacks are passed down; onSuccess stays at this level so the
            // success content cannot trigger it again.
            SameDeviceSuccess(
                data = state.data,
                onCopyHintLinkClicked = onCopyHintLinkClicked,
                onCopyButtonClicked = onCopyButtonClicked,
                onDownloadButtonClicked = onDownloadButtonClicked,
                onSupportLinkClicked = onSupportLinkClicked,
                onShowBottomSheet = onShowBottomSheet,
                onBottomSheetButtonClick = onBottomSheetButtonClick
            )
        }
    }
}

@Preview
@Composable
fun ESimManageSameDeviceInstructionsPagePreview() {
    // Builds a Success state directly, so the preview skips loading and error handling and shows
    // every card, with both code kinds in the details card and two entries in the codes card.
    val state = ESimManageSameDeviceInstructionsPageUiState.Success(
        data = ESimManageInstructionsPageData(
            title = stringResource(R.string.esim_manage_instruction_page_title),
            alertCardData = AlertCardData(
                icon = R.drawable.ic_wifi,
                alertText = stringResource(R.string.esim_manage_wifi_warning_card_text),
                alertTextBoldPart = stringResource(R.string.esim_manage_wifi_warning_card_bold_text)
            ),
            detailsCardData = DetailsCardData(
                title = stringResource(R.string.esim_manage_details_card_title),
                icon = R.drawable.ic_settings,
                hintText = stringResource(R.string.esim_manage_copy_hint),
                boldHintText = stringResource(R.string.esim_manage_copy_hint_bold_text),
                hyperLinkText = stringResource(R.string.esim_manage_guidelink_text),
                infoCard = EsimInfoCardData(
                    text = stringResource(R.string.esim_manage_standard_info_card_text),
                    boldText = stringResource(R.string.esim_manage_standard_info_card_bold_text)
                ),
                codes = listOf(
                    CodeItem(
                        icon = R.drawable.ic_number_one_mixed_colors,
                        title = HybridText(stringResource(R.string.esim_manage_instruction_page_activation_code_label)),
                        text = "LPA:1\$smdp.example\$MATCHING_ID_PLACEHOLDER",
                        buttonText = stringResource(R.string.esim_manage_copy_btn_text)
                    ),
                    CodeItem(
                        icon = R.drawable.ic_number_two_mixed_colors,
                        title = HybridText(stringResource(R.string.esim_manage_instruction_page_pin_code_label)),
                        text = "1234456"
                    )
                )
            ),
            codesCardData = CodesCardData(
                title = stringResource(R.string.esim_codes_card_title),
                items = listOf(
                    CodesCardItem(
                        label = stringResource(R.string.esim_manage_instruction_page_pin_code_label),
                        value = "1234",
                        footerHint = stringResource(R.string.esim_manage_instruction_page_pin_code_footerHint)
                    ),
                    CodesCardItem(
                        label = stringResource(R.string.esim_manage_instruction_page_puk_code_label),
                        value = "1234567890",
                        footerHint = stringResource(R.string.esim_manage_instruction_page_puk_code_footerHint)
                    )
                )
            ),
            downloadCardData = DownloadCardData(
                icon = R.drawable.ic_download,
                downloadHintText = stringResource(R.string.esim_manage_instruction_page_download_card_text),
                downloadHintTextWithBoldStyle = stringResource(R.string.esim_manage_instruction_page_download_card_bold_text),
                buttonText = stringResource(R.string.esim_manage_download_btn_text)
            ),
            supportCardData = SupportCardData(
                icon = R.drawable.ic_support,
                supportHintText = stringResource(R.string.esim_manage_instruction_page_support_bold_text),
                hyperLinkText = stringResource(R.string.esim_manage_support_link_text)
            )
        )
    )

    // All callbacks are no-ops, so taps in the preview have no effect and the success effect does
    // nothing.
    ESimManageSameDeviceInstructionsPageContent(
        state = state,
        onCopyHintLinkClicked = {},
        onCopyButtonClicked = {},
        onDownloadButtonClicked = { _, _ -> },
        onSupportLinkClicked = {},
        onShowBottomSheet = {},
        onBottomSheetButtonClick = {},
        onChiudiBtnClicked = {},
        onSuccess = {},
        onErrorScreenShown = {}
    )
}


/** Compose this elemen in columns to build the content */
@Composable
private fun SameDeviceSuccess(
    data: ESimManageInstructionsPageData,
    onCopyHintLinkClicked: (configCode: String) -> Unit,
    onCopyButtonClicked: (configCode: String) -> Unit,
    onDownloadButtonClicked: (configCode: String, bitmap: Bitmap?) -> Unit,
    onSupportLinkClicked: (linkText: String) -> Unit,
    onShowBottomSheet: () -> Unit,
    onBottomSheetButtonClick: (linkText: String) -> Unit
) {
    // remember keeps one snackbar host across recompositions, so a snackbar already showing is not
    // dropped when data changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // Ogni volta che cambia il timestamp emesso dalla VM → mostra lo snackbar
    LaunchedEffect(data.currentDate) {
        // The effect restarts only when currentDate changes. A new date cancels any snackbar still
        // being shown and shows the current message. A null or empty message shows nothing, and
        // the same message with an unchanged date is not shown again.
        data.saveImageSuccessMsg?.takeIf { it.isNotEmpty() }?.let {
            snackbarHostState.showSnackbar(it)
        }
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) {
        // Cards appear in a fixed order: alert, details, codes, download, support. Each is drawn
        // only when its data is non-null, so any card can be left out without leaving a gap.
        PageWithTopRedBar(pageTitle = data.title) {
            data.alertCardData?.let {
                AlertCard(alertCardData = it)
            }

            data.detailsCardData?.let {
                // The guide link opens the bottom sheet through the view model, while the copy
                // button only reports the copied code.
                DetailsCard(
                    detailsCardData = it,
                    onGuideLinkClicked = onCopyHintLinkClicked,
                    onCopyClicked = onCopyButtonClicked
                )
            }

            data.codesCardData?.let {
                CodesCard(it)
            }

            data.downloadCardData?.let {
                // DownloadCard supplies only the code. The wrapper adds data.bitmap from the data
                // of the current composition, which may be null, so the view model receives both
                // values together.
                DownloadCard(downloadCardData = it,
                    onDownloadButtonClicked = { code ->
                        onDownloadButtonClicked(
                            code,
                            data.bitmap
                        )
                    })
            }

            data.supportCardData?.let {
                SupportCard(supportCardData = it, onSupportLinkClicked = onSupportLinkClicked)
            }
        }
    }

    // The sheet is drawn after the Scaffold, outside it, so it is composed above the page content.
    // It appears only when both its state and the visibility value are present and the value is
    // true; a null visibility hides it.
    data.bottomSheetUiState?.let { bottomSheetUiState ->
        if (bottomSheetUiState.isBottomSheetVisible?.value == true) {
            SameDeviceInstructionsBottomSheet(
                bottomSheetUiState = bottomSheetUiState,
                onShowBottomSheet = onShowBottomSheet,
                onBottomSheetButtonClick = onBottomSheetButtonClick
            )
        }
    }

}
