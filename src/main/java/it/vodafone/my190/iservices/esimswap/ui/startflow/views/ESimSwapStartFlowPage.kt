/*
 * Draws the eSIM swap start screen in Jetpack Compose: a titled page with a top card and filled
 * button, a warning info card, and a bottom card with an outlined button. ESimSwapStartFlowPage
 * collects the view model's state and wires the two buttons to openOtp and openStoreLocator. The
 * content composable only renders the state and callbacks it is given. That lets the preview feed
 * it hand-built data and buttons that do nothing.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.common.extension.maskAllButLast
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBar
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.designsystem.style.titleMedium
import it.vodafone.my190.iservices.esimswap.ui.startflow.models.ESimSwapCardData
import it.vodafone.my190.iservices.esimswap.ui.startflow.models.ESimSwapStartFlowUiState
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel

/**
 * Card with a plain titleMedium title and a multi-style description. The outlined button is drawn
 * only when a click handler is passed, so a null handler yields a card with text alone.
 */
@Composable
private fun BottomCard(data: ESimSwapCardData, buttonText: String, onButtonClick: (() -> Unit)?) {
    columnCard(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        mvaText(data.title, style = titleMedium)
        // Each entry in descriptionStyles gives a piece of the description its own style. In the
        // preview, that piece is the masked code or a bold phrase taken from the same text.
        vfTextMultiStyle(
            modifier = Modifier.padding(bottom = 8.dp),
            styles = data.descriptionStyles,
            text = data.description,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start
        )
        // The page content always passes a non-null lambda here, so on this screen the store
        // button is always shown.
        if (onButtonClick != null) {
            VfOutlinedButton(
                text = buttonText,
                onClick = onButtonClick,
            )
        }
    }
}

/**
 * Same layout as BottomCard but with a larger 24sp title on a 32sp line. Its filled button is
 * always present because the handler type is non-nullable.
 */
@Composable
private fun TopCard(data: ESimSwapCardData, buttonText: String, onButtonClick: () -> Unit) {
    columnCard(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        mvaText(data.title, style = titleMedium, fontSize = 24.sp, lineHeight = 32.sp)
        vfTextMultiStyle(
            modifier = Modifier.padding(bottom = 8.dp),
            styles = data.descriptionStyles,
            text = data.description,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start
        )
        VfButton(
            text = buttonText, onClick = onButtonClick
        )
    }
}

@Composable
fun ESimSwapStartFlowPage(viewModel: ESimSwapStartFlowViewModel) {
    // collectAsState recomposes the page whenever the view model emits a new state, and the by
    // delegate reads its current value.
    val uiState by viewModel.uiState.collectAsState()
    // The view model calls are wrapped in lambdas, so the content composable never touches the
    // view model itself.
    ESimSwapStartFlowPageContent(
        uiState = uiState,
        onTopCardButtonAction = { viewModel.openOtp() },
        onBottomCardButtonAction = { viewModel.openStoreLocator() }
    )
}

@Composable
fun ESimSwapStartFlowPageContent(
    uiState: ESimSwapStartFlowUiState,
    onTopCardButtonAction: () -> Unit,
    onBottomCardButtonAction: () -> Unit
) {
    // Children are stacked in order: top card, warning info card, bottom card. Only the info card
    // gets 16dp horizontal padding at this level.
    PageWithTopRedBar(
        pageTitle = uiState.pageTitle,
    ) {
        TopCard(uiState.topSectionData, uiState.otpButtonText, onTopCardButtonAction)
        InfoCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            infoCardData = uiState.warningSectionData
        )
        BottomCard(uiState.bottomSectionData, uiState.bottomSectionButtonText, onBottomCardButtonAction)
    }
}

/**
 * Builds a sample state from string resources and a fixed nine-character code. It then renders the
 * stateless content with buttons that do nothing.
 */
@Composable
fun ESimSwapStartPreview() {
    val ict = "123456789"
    // With nine characters and a count of 3, only the last three characters stay visible.
    val maskedIct = ict.maskAllButLast(3)
    // The masked code is both formatted into the description and used as customText below. This
    // way the bold span matches the exact text shown.
    val otpProtectedDescription = stringResource(id = R.string.esim_swap_start_page_top_card_description, maskedIct)
    val topSectionDescriptionStyle = listOf(
        TextWithStyle(
            customText = maskedIct,
            style = SpanStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
        )
    )
    // The bold phrase is formatted into the normal sentence, then read again on its own. The style
    // can then find that same phrase and bold it.
    val warningSection: String = stringResource(
        id = R.string.esim_swap_start_page_warning_text_normal,
        stringResource(id = R.string.esim_swap_start_page_warning_text_bold)
    )
    val warningSectionBold: String = stringResource(R.string.esim_swap_start_page_warning_text_bold)
    val warningSectionStyle = listOf(
        TextWithStyle(
            customText = warningSectionBold,
            style = SpanStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
        )
    )
    // Same pattern as the warning text: the bold phrase is placed inside the sentence, then reused
    // as the styled substring.
    val bottomSectionRequestDescription = stringResource(
        R.string.esim_swap_start_page_bottom_card_description_normal,
        stringResource(R.string.esim_swap_start_page_bottom_card_description_bold)
    )
    val bottomSectionRequestDescriptionBold =
        stringResource(R.string.esim_swap_start_page_bottom_card_description_bold)
    val bottomSectionDescriptionStyle = listOf(
        TextWithStyle(
            customText = bottomSectionRequestDescriptionBold,
            style = SpanStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
        )
    )
    // ict is passed by position as the first constructor argument; every other argument is named.
    val pageData = ESimSwapStartFlowUiState(
        ict,
        pageTitle = stringResource(id = R.string.esim_swap_start_page_title),
        topSectionData = ESimSwapCardData(
            title = stringResource(id = R.string.esim_swap_start_page_top_card_title),
            description = otpProtectedDescription,
            descriptionStyles = topSectionDescriptionStyle
        ),
        otpButtonText = stringResource(
            id = R.string.esim_swap_start_page_otp_button_text
        ),
        warningSectionData = InfoCardData(
            iconResource = R.drawable.ic_info,
            description = warningSection,
            descriptionStyles = warningSectionStyle
        ),
        bottomSectionData = ESimSwapCardData(
            title = stringResource(id = R.string.esim_swap_start_page_bottom_card_title),
            description = bottomSectionRequestDescription,
            descriptionStyles = bottomSectionDescriptionStyle
        ),
        bottomSectionButtonText = stringResource(
            id = R.string.esim_swap_start_page_bottom_card_button_text
        ),
    )
    // Both button callbacks are empty lambdas, so clicks in the preview do nothing.
    ESimSwapStartFlowPageContent(
        pageData, {}, {}
    )
}
