/*
 * Renders the eSIM installation screen in Jetpack Compose by switching on the installation UI
 * state between the install content and a feedback error screen. ESimInstallationPage picks the
 * branch and fires its one-shot callbacks from effects. ESimInstallationContent builds a Scaffold
 * with a snackbar and stacks the Wi-Fi alert, the main QR card, the codes card, the download card
 * and the assistance card. Inside the main card, the Magnolia flag switches the info and step
 * texts, and the code shown in the copy step is either the Magnolia confirmation code or the PIN.
 * The only state held here is a remembered snackbar host; all data and actions arrive as
 * parameters.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.views

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBar
import it.vodafone.my190.designsystem.components.texts.IconText
import it.vodafone.my190.designsystem.components.texts.hybridTextItem
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.models.HybridText
import it.vodafone.my190.designsystem.style.smallLabel
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.models.ESimInstallationUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.views.CodeLayout
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCard
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.iservices.esimmanage.ui.views.CodesCard
import it.vodafone.my190.iservices.esimmanage.ui.views.DownloadCard
import it.vodafone.my190.iservices.esimmanage.ui.views.EsimInfoCard
import it.vodafone.my190.iservices.esimmanage.ui.views.QrCodeComponent

/**
 * Main entry point to the ESim install page.
 * It renders a different view accordingly with the [ESimInstallationUiState] status
 *
 * @param uiState the composable view model state
 * @param onCopyButtonClicked if the user clicks on the copy button buttons arrives the string to copy.
 * @param onDownloadImage if the user clicks on the download btn arrives the [Bitmap] to save
 * @param onSupportPage if the user clicks the assistance link
 * @param onChiudiBtnClicked if the user clicks on the error button when it shows the close text
 * @param onSuccess called when the [ESimInstallationUiState.Success] state is rendered
 * @param onErrorScreenShown called when the error screen is rendered
 */
@Composable
fun ESimInstallationPage(
    modifier: Modifier = Modifier,
    uiState: ESimInstallationUiState,
    onCopyButtonClicked: (String) -> Unit,
    onDownloadImage: (Bitmap?) -> Unit,
    onSupportPage: () -> Unit,
    onChiudiBtnClicked: () -> Unit,
    onErrorScreenShown: () -> Unit,
    onSuccess: () -> Unit
) {
    // Initial and Success share the same content composable, Error swaps in the feedback screen,
    // and the else branch leaves the page blank for any other state.
    when (uiState) {
        ESimInstallationUiState.Initial -> {
            // With empty pin and puk and no bitmap, the layout appears before data arrives: the QR
            // component gets null, the codes card shows empty values, and no snackbar fires
            // because successMessage stays null.
            ESimInstallationContent(
                onCopyButtonClicked = onCopyButtonClicked,
                onDownloadImage = onDownloadImage,
                onSupportPage = onSupportPage,
                pin = "",
                puk = ""
            )
        }

        is ESimInstallationUiState.Success -> {
            // Called from an effect, so it fires once each time the page enters Success, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                onSuccess()
            }
            // Every Success field is passed through; currentDate matters beyond display because it
            // is the key that restarts the snackbar effect inside the content.
            ESimInstallationContent(
                onCopyButtonClicked = onCopyButtonClicked,
                onDownloadImage = onDownloadImage,
                onSupportPage = onSupportPage,
                pin = uiState.pin,
                puk = uiState.puk,
                bitmap = uiState.qrBitmap,
                successMessage = uiState.successMessage,
                currentDate = uiState.currentDate,
                isMagnoliaFlow = uiState.isMagnoliaFlow,
                magnoliaCode = uiState.magnoliaConfirmationCode
            )
        }

        is ESimInstallationUiState.Error -> {
            // Like onSuccess, this runs once each time the page enters Error, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                onErrorScreenShown()
            }
            // The extra action is chosen by comparing the button label with the localized close
            // string, so it only matches if the state was built from that same resource. For
            // example, if buttonText equals that string, a click runs onButtonClick and then
            // onChiudiBtnClicked; a retry label maps to the empty lambda, so only onButtonClick
            // runs.
            val btnAction = when (uiState.feedbackPageData.buttonText) {
                stringResource(R.string.esim_swap_welcome_page_close_button_text) -> onChiudiBtnClicked
                else -> { -> }
            }
            // The click handler always runs the state's own onButtonClick before the action chosen
            // above, so the close navigation happens after any state-side handling.
            FeedbackScreenContent(
                title = uiState.feedbackPageData.title,
                subtitles = uiState.feedbackPageData.subtitles,
                iconResource = uiState.feedbackPageData.iconResource,
                infoCardData = uiState.feedbackPageData.infoCard,
                retryButtonText = uiState.feedbackPageData.buttonText,
                onRetryClick = { uiState.feedbackPageData.onButtonClick() ; btnAction() }
            )
        }

        else -> {
            // nothing is rendered for the other states
        }
    }
}

/**
 * renders the UI for ESim installation
 * @param modifier the modifier for the overall screen
 * @param pin the pin to show
 * @param puk the puk to show
 * @param bitmap the bitmap from the  [ESimInstallationUiState.Success.qrBitmap]
 * @param onCopyButtonClicked the callback to start the copy action
 * @param onSupportPage the onClick callback for the assistance label
 * @param onDownloadImage the callback to start down the Bitmap QR Image
 * @param successMessage the message shown in a snackbar whenever [currentDate] changes
 */
@Suppress("LongParameterList")
@Composable
fun ESimInstallationContent(
    modifier: Modifier = Modifier,
    pin: String,
    puk: String,
    bitmap: Bitmap? = null,
    successMessage: String? = null,
    currentDate: String? = null,
    onCopyButtonClicked: (String) -> Unit,
    onDownloadImage: (Bitmap?) -> Unit = {},
    onSupportPage: () -> Unit = {},
    // Magnolia flow parameters
    isMagnoliaFlow: Boolean = false,
    magnoliaCode: String? = null
) {
    // Remembered so the same host survives recomposition; a new host on each pass would lose a
    // snackbar that is currently queued or showing.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on currentDate rather than on the message, so a new date string shows the same message
    // again for a repeated success. A key change cancels any snackbar still suspended in the old
    // effect. A message change under an unchanged date shows nothing new, and a null or empty
    // message is skipped.
    LaunchedEffect(currentDate) {
        if (successMessage.isNullOrEmpty().not()) {
            // The elvis fallback only satisfies the non-null parameter type, since the check above
            // has already excluded null.
            snackbarHostState.showSnackbar(successMessage ?: "")
        }
    }
    // The Scaffold's inner padding is applied to the page modifier, so the page respects the space
    // the Scaffold reserves.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) {
        PageWithTopRedBar(
            modifier = modifier.padding(it),
            pageTitle = stringResource(id = R.string.esim_installation_page_title)
        ) {
            // The Wi-Fi warning uses fixed resources and appears in both the Initial and Success
            // renderings.
            AlertCard(
                AlertCardData(
                    alertText = stringResource(
                        R.string.esim_manage_wifi_warning_card_text
                    ),
                    alertTextBoldPart = stringResource(
                        R.string.esim_manage_wifi_warning_card_bold_text
                    )
                )
            )
            // The pin feeds both the main card and the codes card; in the Magnolia flow the main
            // card's copy step shows magnoliaCode instead of the pin.
            MainCardOtherDevice(
                pin = pin,
                bitmap = bitmap,
                onCopyButtonClicked = onCopyButtonClicked,
                isMagnoliaFlow = isMagnoliaFlow,
                magnoliaCode = magnoliaCode
            )

            // The PUK item overrides its footer styling (font 16, top padding 16, line height 18,
            // blackWash colour), while the PIN item relies on the CodesCardItem defaults.
            CodesCard(
                cardData = CodesCardData(
                    title = stringResource(R.string.esim_codes_card_title),
                    items = listOf(
                        CodesCardItem(
                            label = stringResource(R.string.esim_manage_other_device_pin_code_label),
                            value = pin,
                            footerHint = stringResource(R.string.esim_manage_other_device_pin_code_footerHint)
                        ),
                        CodesCardItem(
                            label = stringResource(R.string.esim_manage_instruction_page_puk_code_label),
                            value = puk,
                            footerHint = stringResource(R.string.esim_manage_instruction_page_puk_code_footerHint),
                            footerFontSize = 16,
                            footerTopPadding = 16,
                            footerLineHeight = 18,
                            footerTextColor = R.color.blackWash
                        )
                    )
                )
            )

            val downloadCardData = DownloadCardData(
                icon = R.drawable.ic_download,
                downloadHintText = stringResource(
                    R.string.esim_manage_instruction_page_download_card_text
                ),
                downloadHintTextWithBoldStyle = stringResource(
                    R.string.esim_manage_instruction_page_download_card_bold_text
                ),
                buttonText = stringResource(
                    R.string.esim_installation_page_info_card_button_text
                )
            )

            // The lambda captures this composition's bitmap, which is null in the Initial state,
            // and hands it to onDownloadImage unchanged, so the receiver must handle null.
            DownloadCard(
                downloadCardData = downloadCardData,
                onDownloadButtonClicked = { onDownloadImage(bitmap) }
            )

            // The card keeps InfoCard's default no-op onClick; only the Row below reacts to taps
            // and opens the support page.
            InfoCard {
                Column {
                    IconText(
                        stringId = R.string.esim_installation_page_assistance_card_text,
                        iconId = R.drawable.ic_consultant,
                        type = smallLabel
                    )
                    // The clickable modifier covers the whole row, so tapping either the
                    // underlined text or the arrow triggers onSupportPage.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(start = 32.dp)
                            .clickable { onSupportPage() }
                    ) {

                        vfText(
                            text = stringResource(R.string.esim_installation_page_assistance_card_button_text),
                            fontSize = 16.sp,
                            color = colorResource(R.color.mfa_action_text_color),
                            textDecoration = TextDecoration.Underline
                        )
                        // The arrow reuses the link text as its content description, so
                        // accessibility services announce the link label rather than the icon.
                        Icon(
                            painter = painterResource(com.lorrania.mva10.framework.R.drawable.red_right_arrow),
                            contentDescription = stringResource(
                                R.string.esim_installation_page_assistance_card_button_text
                            ),
                            tint = colorResource(R.color.blue_cyan),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Simple Error template
 * @param title the error title
 * @param subtitle the error message
 * @param buttonText the text of the button
 * @param onClick the button click callback
 */
@Composable
private fun ESimInstallError(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onClick: () -> Unit = { },
    buttonText: String
) {
    // Wraps the single subtitle in a one-element list and fixes the red alert icon, leaving only
    // the texts and the click callback configurable.
    FeedbackScreenContent(
        modifier = modifier,
        title = title, subtitles = listOf(
            FeedbackSubtitle(subtitle)
        ), iconResource = R.drawable.red_alert, retryButtonText = buttonText, onRetryClick = onClick
    )
}

/**
 * Previews the content with sample codes and defaults elsewhere: no bitmap, no snackbar message,
 * and the standard non-Magnolia texts.
 */
@Preview
@Composable
private fun ESimInstallPagePreview() {
    ESimInstallationContent(
        pin = "123456",
        puk = "123456",
        onCopyButtonClicked = { _ -> }
    )
}

/**
 * Previews the QR-code error layout by calling FeedbackScreenContent directly with a retry label,
 * without going through the UI state.
 */
@Preview
@Composable
private fun ESimInstallQRCodeErrorPreview() {
    FeedbackScreenContent(
        title = stringResource(R.string.esim_installation_page_error_qrcode_title),
        subtitles = listOf(
            FeedbackSubtitle(stringResource(R.string.esim_installation_page_error_qrcode_message))
        ),
        retryButtonText = stringResource(R.string.retry_button_text)
    )
}

/**
 * Previews the save error with the close label, the text that the Error branch matches to route
 * clicks to onChiudiBtnClicked.
 */
@Preview
@Composable
private fun ESimInstallSaveErrorPreview() {
    FeedbackScreenContent(
        title = stringResource(R.string.esim_installation_page_error_save_title),
        subtitles = listOf(
            FeedbackSubtitle(stringResource(R.string.esim_installation_page_error_save_message))
        ),
        retryButtonText = stringResource(R.string.default_dialog_chiudi_btn)
    )
}

@Composable
private fun QRCodeHint() {
    // The Column spaces its children 16dp apart and aligns them to the start; it currently holds
    // the single camera-instruction line at full width.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        IconText(
            modifier = Modifier.fillMaxWidth(),
            stringId = R.string.esim_installation_page_main_card_camera_instructions,
            iconId = R.drawable.ic_camera
        )
    }
}

/**
 * Renders the card for  the UIS referring to the main card
 * @param pin the PIN code
 * @param bitmap the optional Bitmap for the QR code
 * @param onCopyButtonClicked the callback to start the action for copy action
 */
@Composable
private fun MainCardOtherDevice(
    modifier: Modifier = Modifier,
    pin: String,
    bitmap: Bitmap? = null,
    isMagnoliaFlow: Boolean,
    magnoliaCode: String?,
    onCopyButtonClicked: (String) -> Unit
) {
    // Children are laid out in a fixed order: camera hint, QR image, info card, then the numbered
    // steps, with a 16dp spacer height passed to the card.
    cardWithTitleAndContent(
        title = stringResource(R.string.esim_installation_page_main_card_title_instructions),
        spacerHeight = 16.dp
    ) {
        QRCodeHint()
        // The QR image is padded by 55dp on each side and 16dp vertically, and receives the
        // possibly null bitmap unchanged.
        QrCodeComponent(
            Modifier
                .padding(horizontal = 55.dp, vertical = 16.dp)
                .fillMaxWidth(),
            bitmap
        )
        EsimInfoCardComponent(isMagnoliaFlow = isMagnoliaFlow)
        StepsComponent(
            pin = pin,
            onCopyButtonClicked = onCopyButtonClicked,
            isMagnoliaFlow = isMagnoliaFlow,
            magnoliaCode = magnoliaCode
        )
    }
}

@Composable
private fun EsimInfoCardComponent(isMagnoliaFlow: Boolean) {
    // Both branches render the same EsimInfoCard; only the pair of string resources differs
    // between the Magnolia and standard flows.
    if (isMagnoliaFlow) {
        EsimInfoCard(
            data = EsimInfoCardData(
                text = stringResource(R.string.esim_manage_other_device_magnolia_warning_card_text),
                boldText = stringResource(R.string.esim_manage_other_device_magnolia_warning_card_bold_text)
            )
        )
    } else {
        EsimInfoCard(
            data = EsimInfoCardData(
                text = stringResource(R.string.esim_manage_other_device_standard_info_card_text),
                boldText = stringResource(R.string.esim_manage_other_device_standard_info_card_bold_text)
            )
        )
    }
}

@Composable
private fun InfoCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    content: @Composable () -> Unit
) {
    // The card's own modifier is fixed here; the caller's modifier is applied to the inner Box, so
    // it shapes the content area inside the 16dp padding, not the card's outer size or margins.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.mvfn_background_dashboard_item),
        )
    ) {
        Box(
            modifier = modifier.padding(16.dp)
        ) {
            content()
        }
    }
}

@Composable
private fun StepsComponent(
    pin: String,
    isMagnoliaFlow: Boolean,
    magnoliaCode: String?,
    onCopyButtonClicked: (String) -> Unit
) {
    // Applies only to CodeLayout, adding 16dp above the first step; the second step is separated
    // by the Spacer further down.
    val modifier = Modifier.padding(top = 16.dp)

    // The text beside the number-one icon comes from the resource named second_step for the chosen
    // flow, while the number-two row uses the first_step resource.
    val secondStep = if (isMagnoliaFlow) {
        stringResource(R.string.esim_manage_other_device_magnolia_second_step_text)
    } else {
        stringResource(R.string.esim_manage_other_device_standard_second_step_text)
    }

    // In the Magnolia flow a null confirmation code becomes an empty string rather than falling
    // back to the pin. For example, isMagnoliaFlow true with magnoliaCode null displays an empty
    // code, while false with pin "123456" displays "123456".
    val codeValue = if (isMagnoliaFlow) magnoliaCode ?: "" else pin

    // onCopyButtonClicked is passed straight through as onCopyClick; this component does not
    // choose the copied string itself.
    CodeLayout(
        modifier = modifier,
        icon = R.drawable.ic_number_one_mixed_colors,
        title = secondStep,
        text = codeValue,
        buttonText = stringResource(R.string.esim_installation_page_copy_button_text),
        onCopyClick = onCopyButtonClicked
    )
    Spacer(Modifier.height(16.dp))

    Row(
        Modifier.fillMaxWidth()
    ) {
        // The step icon carries the fixed description "icon", which is not localized.
        Image(
            painter = painterResource(R.drawable.ic_number_two_mixed_colors),
            contentDescription = "icon",
            modifier = Modifier.padding(end = 16.dp)
        )
        // HybridText renders the bold-text resource in bold wherever it appears within the full
        // step text, at 16sp.
        hybridTextItem(
            HybridText(
                text = stringResource(R.string.esim_manage_other_device_first_step_text),
                boldTexts = listOf(stringResource(R.string.esim_manage_other_device_first_step_bold_text))
            ),
            fontSize = 16.sp
        )
    }
}
