/*
 * Renders the eSim details screen from a view-model state flow. Depending on the state it shows
 * nothing, a loading indicator, an error feedback screen or the success layout. The entry
 * composable collects the state and passes view-model method references down as callbacks, so
 * every copy, download, link and tracking event on the page goes back to the view model. The
 * success layout stacks a QR card, one card per device platform and optional download and support
 * cards inside a scaffold whose snackbar reports image saves. Per-platform bottom sheets are drawn
 * on top when their visibility flag is set. Shared card helpers keep frame, spacing and title
 * styling the same across cards.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBar
import it.vodafone.my190.designsystem.components.texts.IconText
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.textWithStyleList
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.designsystem.models.HybridText
import it.vodafone.my190.designsystem.style.subtitle
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.DeviceCardData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.QRCodeCardData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.QRCodeCardItemData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.SimCardData
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CopyItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.SupportCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.views.CodeLayout
import it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.iservices.esimmanage.ui.views.CopyHintLayout
import it.vodafone.my190.iservices.esimmanage.ui.views.CopyHintLayoutData
import it.vodafone.my190.iservices.esimmanage.ui.views.DownloadCard
import it.vodafone.my190.iservices.esimmanage.ui.views.EsimInfoCard
import it.vodafone.my190.iservices.esimmanage.ui.views.QrCodeComponent
import it.vodafone.my190.iservices.esimmanage.ui.views.SameDeviceInstructionsBottomSheet
import it.vodafone.my190.iservices.esimmanage.ui.views.SupportCard

/**
 * Entry point wired to the view model. Because the state is read with collectAsState, each new
 * value emitted by stateFlow recomposes the content. The close, error-shown and success callbacks
 * come from the caller rather than from the view model.
 */
@Composable
fun ESimManageDetailsPage(
    viewModel: ESimManageDetailsPageViewModel,
    onChiudiBtnClicked: () -> Unit,
    onErrorScreenShown: () -> Unit,
    onSuccess: () -> Unit
) {
    val eSimDetailsPageState by viewModel.stateFlow.collectAsState()

    // Method references map each UI event onto the view model. Copy clicks go to trackCopySection
    // and download clicks to saveQrCodeImage. Bottom sheet display and button clicks go to the
    // tracking methods, and the install-guide link goes to onHowToInstallClick with the platform
    // the card resolved.
    ESimManageDetailsPageContent(
        eSimDetailsPageUiState = eSimDetailsPageState,
        onHyperLinkClick = viewModel::onHowToInstallClick,
        onCopyClick = viewModel::trackCopySection,
        onDownloadClick = viewModel::saveQrCodeImage,
        onSupportLinkClick = viewModel::onSupportLinkClick,
        onShowBottomSheet = viewModel::trackPageView,
        onBottomSheetButtonClick = viewModel::trackButtonClick,
        onChiudiBtnClicked = onChiudiBtnClicked,
        onErrorScreenShown = onErrorScreenShown,
        onSuccess = onSuccess
    )
}

/**
 * Builds a Success state from fixed sample values read through string resources and renders it
 * with no-op callbacks, so the success layout can be drawn without a view model. The QR bitmap is
 * null here, so the QR component receives no image.
 */
@Composable
private fun ESimManageDetailsPageContentPreview() {
    // The QR card's codes list holds exactly two entries, which is what DetailsCard requires: the
    // first becomes the instruction row and the second the copyable PIN row.
    val previewData = ESimDetailsPageUiData(
        title = stringResource(R.string.esim_manage_details_page_title),
        alertCardData = AlertCardData(
            icon = R.drawable.info_circle,
            alertText = stringResource(R.string.esim_manage_details_page_alert_text),
            alertTextBoldPart = stringResource(R.string.esim_manage_details_page_alert_text_bold_part)
        ),
        qrCodeCardData = QRCodeCardData(
            title = stringResource(R.string.esim_manage_details_page_qr_card_title),
            cameraItem = QRCodeCardItemData(
                icon = R.drawable.ic_camera,
                text = stringResource(R.string.esim_installation_page_main_card_camera_instructions)
            ),
            bitmap = null,
            infoCard = EsimInfoCardData(
                text = stringResource(R.string.esim_manage_other_device_standard_info_card_text),
                boldText = stringResource(R.string.esim_manage_other_device_standard_info_card_bold_text)
            ),
            codes = listOf(
                CodeItem(
                    icon = R.drawable.ic_number_one_mixed_colors,
                    title = HybridText(
                        text = stringResource(R.string.esim_manage_page_details_first_step_text),
                        boldTexts = listOf(
                            stringResource(
                                R.string.esim_manage_page_details_first_step_bold_text
                            )
                        )
                    )
                ),
                CodeItem(
                    icon = R.drawable.ic_number_two_mixed_colors,
                    title = HybridText(
                        text = stringResource(R.string.esim_manage_instruction_page_pin_code_label)
                    ),
                    text = "1234456"
                )
            )
        ),
        iOSCardData = DeviceCardData(
            title = stringResource(R.string.esim_manage_details_page_ios_card_title),
            hintText = stringResource(R.string.esim_manage_copy_hint),
            boldHintText = stringResource(R.string.esim_manage_copy_hint_bold_text),
            hyperLinkText = stringResource(R.string.esim_manage_details_page_hyperlink_text),
            smdpCode = CopyItem(
                title = stringResource(R.string.esim_manage_details_page_ios_card_smdp_title),
                copiedText = "activationCode",
                buttonText = stringResource(R.string.esim_installation_page_copy_button_text)
            ),
            activationCode = CopyItem(
                title = stringResource(R.string.esim_manage_instruction_page_activation_code_label),
                copiedText = "activationCode",
                buttonText = stringResource(R.string.esim_installation_page_copy_button_text)
            ),
            infoCard = EsimInfoCardData(
                text = stringResource(R.string.esim_manage_other_device_standard_info_card_text),
                boldText = stringResource(R.string.esim_manage_other_device_standard_info_card_bold_text)
            ),
            codes = listOf(
                CodeItem(
                    icon = R.drawable.ic_number_one_mixed_colors,
                    title = HybridText(
                        text = stringResource(R.string.esim_manage_instruction_page_activation_code_label)
                    ),
                    text = "LPA:1\$sandbox-smdp.example\$MATCHING_ID_PLACEHOLDER",
                    buttonText = stringResource(R.string.esim_manage_copy_btn_text)

                ),
                CodeItem(
                    icon = R.drawable.ic_number_two_mixed_colors,
                    title = HybridText(
                        text = stringResource(R.string.esim_manage_instruction_page_pin_code_label)
                    ),
                    text = "1234456",
                    buttonText = stringResource(R.string.esim_manage_copy_btn_text)

                )
            )
        ),
        androidCardData = DeviceCardData(
            title = stringResource(R.string.esim_manage_details_page_android_card_title),
            hintText = stringResource(R.string.esim_manage_copy_hint),
            boldHintText = stringResource(R.string.esim_manage_copy_hint_bold_text),
            hyperLinkText = stringResource(R.string.esim_manage_details_page_hyperlink_text),
            activationCode = CopyItem(
                title = stringResource(R.string.esim_manage_instruction_page_activation_code_label),
                copiedText = "smdp.example",
                buttonText = stringResource(R.string.esim_installation_page_copy_button_text)
            ),
            infoCard = EsimInfoCardData(
                text = stringResource(R.string.esim_manage_other_device_standard_info_card_text),
                boldText = stringResource(R.string.esim_manage_other_device_standard_info_card_bold_text)
            ),
            codes = listOf(
                CodeItem(
                    icon = R.drawable.ic_number_one_mixed_colors,
                    title = HybridText(
                        text = stringResource(R.string.esim_manage_instruction_page_activation_code_label)
                    ),
                    text = "LPA:1\$sandbox-smdp.example\$MATCHING_ID_PLACEHOLDER",
                    buttonText = stringResource(R.string.esim_manage_copy_btn_text)

                ),
                CodeItem(
                    icon = R.drawable.ic_number_two_mixed_colors,
                    title = HybridText(
                        text = stringResource(R.string.esim_manage_instruction_page_pin_code_label)
                    ),
                    text = "1234456",
                    buttonText = stringResource(R.string.esim_manage_copy_btn_text)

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
    // Wrapping the sample in Success sends the content straight to the success branch, which also
    // launches the onSuccess effect, here a no-op.
    ESimManageDetailsPageContent(
        eSimDetailsPageUiState = ESimDetailsPageUiState.Success(previewData),
        onHyperLinkClick = { _, _ -> },
        onCopyClick = {},
        onDownloadClick = { _, _ -> },
        onSupportLinkClick = {},
        onShowBottomSheet = {},
        onBottomSheetButtonClick = { _, _ -> },
        onChiudiBtnClicked = {},
        onErrorScreenShown = {},
        onSuccess = {}
    )
}


/**
 * Chooses what to draw from the current state. Each branch is a separate part of composition, so
 * effects and remembered values inside one branch are dropped when the state moves to another
 * branch. They start fresh when the state returns.
 */
@Composable
private fun ESimManageDetailsPageContent(
    eSimDetailsPageUiState: ESimDetailsPageUiState,
    onHyperLinkClick: (url: String, platform: PlatformOption) -> Unit,
    onCopyClick: (value: String) -> Unit,
    onDownloadClick: (qrCodeFileName: String, qrCodeImage: Bitmap) -> Unit,
    onSupportLinkClick: (url: String) -> Unit,
    onShowBottomSheet: (platform: PlatformOption) -> Unit,
    onBottomSheetButtonClick: (text: String, platform: PlatformOption) -> Unit,
    onChiudiBtnClicked: () -> Unit,
    onErrorScreenShown: () -> Unit,
    onSuccess: () -> Unit
) {
    when (eSimDetailsPageUiState) {
        // Idle draws nothing at all, leaving the screen blank until the state moves on.
        ESimDetailsPageUiState.Idle -> {}
        is ESimDetailsPageUiState.Error -> {
            // This is called inside an effect, so it runs once each time this branch enters
            // composition, not on every recomposition.
            LaunchedEffect(Unit) {
                onErrorScreenShown.invoke()
            }
            // The feedback data's fields (title, subtitles, icon, info card, button text and its
            // click handler) are read as receivers inside this block.
            with(eSimDetailsPageUiState.feedbackPageData) {
                // Only the close button also triggers the close callback
                var btnAction: () -> Unit = {}
                // Decides the button's role by comparing its text with the localized close label,
                // so a match needs the feedback data to carry the same resolved string for the
                // current locale. Example: if buttonText equals that label, a tap runs
                // onChiudiBtnClicked and then onButtonClick. For any other text, such as a retry
                // label, only onButtonClick runs.
                if (buttonText == stringResource(R.string.esim_swap_welcome_page_close_button_text)) {
                    btnAction = onChiudiBtnClicked
                }
                // One button slot serves as both retry and close. The handler runs btnAction
                // first, so the close callback always precedes the data's own onButtonClick.
                FeedbackScreenContent(
                    title = title,
                    subtitles = subtitles,
                    iconResource = iconResource,
                    infoCardData = infoCard,
                    retryButtonText = buttonText,
                    onRetryClick = {

                        btnAction()
                        onButtonClick()
                    }
                )
            }
        }

        ESimDetailsPageUiState.Loading -> {
            // Loading shows the shared default loading indicator, with no scaffold or title bar.
            DefaultLoading()
        }

        is ESimDetailsPageUiState.Success -> {
            // As with the error callback, this runs once each time the Success branch enters
            // composition. Any collector must tolerate repeated calls.
            LaunchedEffect(Unit) {
                onSuccess.invoke()
            }
            // Only the data and the page-level event callbacks are passed down. The close,
            // error-shown and success callbacks are not passed on to the success layout.
            ESimManageDetailsPageSuccess(
                eSimDetailsPageUiData = eSimDetailsPageUiState.data,
                onHyperLinkClick = onHyperLinkClick,
                onCopyClick = onCopyClick,
                onDownloadClick = onDownloadClick,
                onSupportLinkClick = onSupportLinkClick,
                onShowBottomSheet = onShowBottomSheet,
                onBottomSheetButtonClick = onBottomSheetButtonClick

            )
        }
    }
}

/**
 * Lays out the success page. Cards are composed inside the scaffold and title bar. The two bottom
 * sheets are composed after the scaffold at this level, so they are outside the card stack and
 * each appears whenever its own flag is true.
 */
@Composable
private fun ESimManageDetailsPageSuccess(
    eSimDetailsPageUiData: ESimDetailsPageUiData,
    onHyperLinkClick: (url: String, platform: PlatformOption) -> Unit,
    onCopyClick: (value: String) -> Unit,
    onDownloadClick: (qrCodeFileName: String, qrCodeImage: Bitmap) -> Unit,
    onSupportLinkClick: (url: String) -> Unit,
    onShowBottomSheet: (platform: PlatformOption) -> Unit,
    onBottomSheetButtonClick: (text: String, platform: PlatformOption) -> Unit
) {
    // The host state is remembered only while the Success branch stays in composition. A snackbar
    // still showing is lost if the state leaves Success.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on currentDate rather than on the message, so the same text is shown again when a
    // later save yields data with a different currentDate. New data with an unchanged currentDate
    // shows no further snackbar. A key change cancels the previous effect's coroutine, including a
    // showSnackbar call still suspended.
    LaunchedEffect(eSimDetailsPageUiData.currentDate) {
        // Null and empty messages are both skipped, so a Success state without a save result shows
        // no snackbar.
        if (eSimDetailsPageUiData.saveImageSuccessMsg != null && eSimDetailsPageUiData.saveImageSuccessMsg.isNotEmpty()) {
            snackbarHostState.showSnackbar(eSimDetailsPageUiData.saveImageSuccessMsg)
        }
    }
    // The scaffold is used only to host the snackbar above the page content.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        }
    ) {
        // The red title bar shows the data's title and holds every card below as its content.
        PageWithTopRedBar(
            pageTitle = eSimDetailsPageUiData.title
        ) {
            // Cards are stacked in this order: QR details first, then iOS, then Android/Huawei, then
            // the download and support cards.
            DetailsCard(
                eSimDetailsPageUiData = eSimDetailsPageUiData,
                onCopyClick = onCopyClick
            )
            // Both platform sections use the same composable. The platform reported on a
            // guide-link click is derived from the card data itself, not from which call site
            // renders it.
            DeviceDataSection(
                cardData = eSimDetailsPageUiData.iOSCardData,
                onCopyClick = onCopyClick,
                onHyperLinkClick = onHyperLinkClick
            )
            DeviceDataSection(
                cardData = eSimDetailsPageUiData.androidCardData,
                onCopyClick = onCopyClick,
                onHyperLinkClick = onHyperLinkClick
            )
            // The download card appears only when its data exists. A tap forwards the string the
            // card hands back as the first argument of onDownloadClick, together with the card's
            // bitmap. With a null bitmap the tap does nothing.
            eSimDetailsPageUiData.downloadCardData?.let { downloadCardData ->
                DownloadCard(downloadCardData = downloadCardData, onDownloadButtonClicked = { buttonText ->
                    downloadCardData.bitmap?.let { onDownloadClick(buttonText, it) }
                })
            }
            // The support card is optional as well, and its link callback goes straight through
            // with the URL the card supplies.
            eSimDetailsPageUiData.supportCardData?.let { supportCardData ->
                SupportCard(supportCardData = supportCardData, onSupportLinkClicked = onSupportLinkClick)
            }
        }
    }
    // The Android/Huawei sheet is composed only while its visibility value is true; a null flag
    // counts as hidden. Both the show event and the button click are reported with ANDROID_HUAWEI,
    // and the button click reports the sheet data's buttonTitle.
    eSimDetailsPageUiData.androidBottomSheetData?.let { bottomSheetData ->
        if (bottomSheetData.isBottomSheetVisible?.value == true) SameDeviceInstructionsBottomSheet(
            bottomSheetUiState = bottomSheetData,
            onShowBottomSheet = {
                onShowBottomSheet(PlatformOption.ANDROID_HUAWEI)
            },
            onBottomSheetButtonClick = {
                onBottomSheetButtonClick(
                    bottomSheetData.buttonTitle,
                    PlatformOption.ANDROID_HUAWEI
                )
            }
        )
    }

    // The same rule applies to the iOS sheet, reported with IOS. The two checks are independent,
    // so nothing here stops both sheets from being composed at once.
    eSimDetailsPageUiData.iOSBottomSheetData?.let { bottomSheetData ->
        if (bottomSheetData.isBottomSheetVisible?.value == true) SameDeviceInstructionsBottomSheet(
            bottomSheetUiState = bottomSheetData,
            onShowBottomSheet = {
                onShowBottomSheet(PlatformOption.IOS)
            },
            onBottomSheetButtonClick = {
                onBottomSheetButtonClick(bottomSheetData.buttonTitle, PlatformOption.IOS)
            }
        )
    }
}

/**
 * Shared frame for every card on the page: full width, 16 dp between children, children centred
 * horizontally and 7 dp of bottom padding.
 */
@Composable
private fun CardContainer(content: @Composable () -> Unit) {
    columnCard(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
        bottomPadding = 7.dp
    )
}

/**
 * Draws the QR card. A null qrCodeCardData still yields a card with an empty title and a QR
 * section given a null bitmap. In that case the info card and code rows are skipped.
 */
@Composable
private fun DetailsCard(
    eSimDetailsPageUiData: ESimDetailsPageUiData,
    onCopyClick: (value: String) -> Unit,

    ) {
    CardContainer {
        vfCardTitleText(
            text = eSimDetailsPageUiData.qrCodeCardData?.title ?: "",
            fontSize = 18.sp,
            lineHeight = 28.sp
        )
        QRCodeSection(
            bitmap = eSimDetailsPageUiData.qrCodeCardData?.bitmap
        )

        eSimDetailsPageUiData.qrCodeCardData?.infoCard?.let {
            EsimInfoCard(
                data = it
            )
        }

        // The codes list is read by position. The first item becomes a non-copyable row of icon
        // plus styled title, and the second becomes a copyable CodeLayout. Entries after the
        // second are not drawn. The list needs at least two items, since first() throws on an
        // empty list and codes[1] throws on a list of one.
        eSimDetailsPageUiData.qrCodeCardData?.codes?.let { codes ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        id = codes.first().icon
                    ),
                    contentDescription = "icon",
                    modifier = Modifier.padding(end = 16.dp)
                )
                // The first item's HybridText is passed whole, bold parts included, as a
                // one-element list.
                textWithStyleList(
                    fontSize = 16.sp,
                    text = listOf(codes.first().title)
                )
            }
            // Only title.text is passed for this item, so any bold parts in its HybridText are not
            // used here.
            codes[1].let {
                CodeLayout(
                    icon = it.icon,
                    title = it.title.text,
                    text = it.text,
                    buttonText = it.buttonText,
                    onCopyClick = onCopyClick
                )
            }
        }
    }
}

/**
 * Draws a SIM codes card: the PIN row, a divider, the PUK row and a footer hint. Each text falls
 * back to an empty string when the data or item is null, so the card still renders with blank
 * rows. Both rows pass -1 as the icon and omit buttonText, leaving CodeLayout's default for the
 * button.
 */
@Composable
internal fun SimDetailsCard(
    simCardData: SimCardData?,
    onCopyClick: (value: String) -> Unit
) {
    CardContainer {
        vfCardTitleText(
            text = simCardData?.title ?: "",
            fontSize = 18.sp,
            lineHeight = 28.sp
        )

        CodeLayout(
            icon = -1,
            title = simCardData?.pinCodeItem?.title ?: "",
            text = simCardData?.pinCodeItem?.copiedText ?: "",
            onCopyClick = onCopyClick
        )
        HorizontalDivider(
            modifier = Modifier.padding(),
            thickness = 1.dp,
            color = colorResource(R.color.esim_manage_light_divider_color)
        )

        CodeLayout(
            icon = -1,
            title = simCardData?.pukCodeItem?.title ?: "",
            text = simCardData?.pukCodeItem?.copiedText ?: "",
            onCopyClick = onCopyClick
        )
        // The footer hint is passed as is and may be null, unlike the other fields, which get an
        // empty-string fallback.
        mvaText(
            text = simCardData?.footerHint,
            fontSize = 16.sp,
            style = subtitle,
            lineHeight = 20.sp
        )
    }
}

/**
 * Draws one platform card: title, copy hint with guide link, optional info card and one copyable
 * row per code. A null cardData still gives a card with an empty title and nothing else.
 */
@Composable
internal fun DeviceDataSection(
    cardData: DeviceCardData?,
    onCopyClick: (value: String) -> Unit,
    onHyperLinkClick: (url: String, platform: PlatformOption) -> Unit
) {
    CardContainer {
        vfCardTitleText(
            text = cardData?.title ?: "",
            fontSize = 18.sp,
            lineHeight = 28.sp
        )
        cardData?.let {
            // The platform sent with a guide-link click depends only on smdpCode: non-null means
            // IOS, null means ANDROID_HUAWEI. In the sample data the iOS card sets smdpCode and
            // the Android card does not, so they report IOS and ANDROID_HUAWEI respectively. The
            // trailing 0.dp is a positional argument to CopyHintLayout.
            CopyHintLayout(
                data = CopyHintLayoutData(
                    icon = it.icon,
                    hintText = it.hintText,
                    boldHintText = it.boldHintText,
                    hyperLinkText = it.hyperLinkText
                ),
                onGuideLinkClicked = { url ->
                    onHyperLinkClick(
                        url,
                        if (it.smdpCode != null) PlatformOption.IOS else PlatformOption.ANDROID_HUAWEI
                    )
                },
                0.dp
            )
        }

        cardData?.infoCard?.let {
            EsimInfoCard(
                data = it
            )
        }
        // Unlike DetailsCard, this draws every code in list order, and an empty list draws none.
        // Each row passes its own buttonText but only title.text.
        cardData?.codes?.let {
            it.forEach { codeItem ->
                CodeLayout(
                    icon = codeItem.icon,
                    title = codeItem.title.text,
                    text = codeItem.text,
                    buttonText = codeItem.buttonText,
                    onCopyClick = onCopyClick
                )
            }
        }
    }
}

/**
 * Draws a camera instruction line with a fixed string and icon, followed by the QR image inset 55
 * dp on each side. The bitmap may be null.
 */
@Composable
private fun QRCodeSection(
    bitmap: Bitmap?
) {
    IconText(
        modifier = Modifier.fillMaxWidth(),
        stringId = R.string.esim_installation_page_main_card_camera_instructions,
        iconId = R.drawable.ic_camera
    )
    QrCodeComponent(
        modifier = Modifier
            .padding(horizontal = 55.dp)
            .fillMaxWidth(),
        bitmapQRCode = bitmap
    )
}
