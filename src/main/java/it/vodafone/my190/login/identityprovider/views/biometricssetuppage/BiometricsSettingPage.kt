/*
 * Renders the biometrics setting screen as stateless Compose content driven by a view model's
 * state. BiometricsSettingPage collects the view model's uiState and passes it down, along with
 * method references, to BiometricsSettingsPageContent. That composable draws the title,
 * description, an optional info card and the switch, then overlays a bottom sheet when the state
 * asks for one. BottomSheetContent builds that sheet from a BiometricsErrorUIState and shows each
 * button only when its label is not blank, passing the label back through the click callbacks. The
 * two previews feed fixed states and no-op callbacks into the content composables.
 */
package it.vodafone.my190.login.identityprovider.views.biometricssetuppage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.bottomsheets.MVABottomSheet
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.switches.MVACustomSwitch
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.models.BottomSheetUIState
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.designsystem.style.label
import it.vodafone.my190.designsystem.utils.testTag
import it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorUIState
import it.vodafone.my190.login.identityprovider.views.models.BiometricsSettingUiState

@Composable
fun BiometricsSettingPage(viewModel: BiometricsSettingViewModel) {
    // The `by` delegate reads the latest collected value, so each new emission of uiState
    // recomposes the page with it.
    val uiState by viewModel.uiState.collectAsState()

    // The toggle is routed to onToggleChanged and the primary button to onPrimaryButtonClick. Both
    // the sheet's dismissal and its secondary button are routed to onSecondaryButtonClick.
    BiometricsSettingsPageContent(
        uiState = uiState,
        onCheckedChanged = viewModel::onToggleChanged,
        onBottomSheetButtonClicked = viewModel::onPrimaryButtonClick,
        onDismissBottomSheet = viewModel::onSecondaryButtonClick
    )
}

/**
 * Everything arrives as parameters and nothing is remembered here, so this can be previewed or
 * tested without a view model, as BiometricsSetupPagePreview does.
 */
@Composable
fun BiometricsSettingsPageContent(
    uiState: BiometricsSettingUiState,
    onCheckedChanged: (Boolean) -> Unit,
    onBottomSheetButtonClicked: (String) -> Unit,
    onDismissBottomSheet: (String) -> Unit
) {
    // The testTag strings on this page and its sheet identify nodes for lookup by tag, so renaming
    // any of them changes what such lookups find.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.title,
        modifier = Modifier
            .height(108.dp)
            .testTag("BiometricsSettingsPageTopBar"),
        content = {
            columnCard(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                mvaText(
                    text = uiState.description,
                    modifier = Modifier.testTag("BiometricsSettingsPageDescription"),
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
                // The info card exists only while the toggle is on; when the state flips to off it
                // leaves the composition.
                if (uiState.isToggleON) {
                    InfoCard(infoCardData = uiState.infoCardData)
                }
                // The switch holds no state of its own: `checked` comes from `uiState` and
                // changes only after `onCheckedChanged` leads to a new state.
                MVACustomSwitch(
                    modifier = Modifier.testTag("BiometricsSettingsPageSwitch"),
                    text = uiState.switchText,
                    checked = uiState.isToggleON,
                    onCheckedChange = onCheckedChanged
                )
            }
        },
        topBarModifier = Modifier.testTag("BiometricsSettingsPageTitle"),
        topBarHeight = 60.dp
    )
    // The sheet is composed after the page, outside PageWithTopRedBarAndBottomContent, and stays
    // while showBottomSheet is true. A dismissal calls onDismissBottomSheet with "", while the
    // secondary button passes its own label, so the handler can receive either an empty string or
    // the label text.
    if (uiState.showBottomSheet) {
        MVABottomSheet(
            onDismiss = {
                onDismissBottomSheet("")
            },
            content = {
                BottomSheetContent(
                    bottomSheetUIState = uiState.bottomSheetState,
                    onBottomSheetPrimaryButtonClick = onBottomSheetButtonClicked,
                    onBottomSheetSecondaryButtonClicked = onDismissBottomSheet
                )
            },
        )
    }
}

/**
 * Builds a state with isToggleON set to true, so the info card is drawn. showBottomSheet is not
 * passed and keeps the default of BiometricsSettingUiState, which decides whether the sheet
 * appears here.
 */
@Preview
@Composable
fun BiometricsSetupPagePreview() {
    val logoutWarningMsg =
        stringResource(R.string.biometrics_setting_page_logout_warning_msg)
    val logoutWarningMsgBoldText =
        stringResource(R.string.biometrics_setting_page_logout_warning_msg_bold_text)
    // Black, bold, 16 sp style that is paired with the bold part of the warning and handed to
    // InfoCardData as a description style.
    val spanStyle = SpanStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily
    )
    val descriptionStyles =
        listOf(TextWithStyle(customText = logoutWarningMsgBoldText, spanStyle))
    val title =
        stringResource(R.string.biometrics_setup_title)
    val description =
        stringResource(R.string.biometrics_setup_description)
    val switchText =
        stringResource(R.string.biometrics_setup_swtich_text)

    val infoCardData = InfoCardData(
        description = logoutWarningMsg,
        descriptionStyles = descriptionStyles
    )

    val bottomSheetTitle =
        stringResource(R.string.biometrics_not_enrolled_bottom_sheet_title)
    val bottomSheetDescription =
        stringResource(R.string.biometrics_not_enrolled_bottom_sheet_description)
    val primaryButtonText =
        stringResource(R.string.biometrics_not_enrolled_bottom_sheet_button_text)
    val secondaryButtonText =
        stringResource(R.string.biometrics_bottom_sheet_secondary_button_text)

    val bottomSheetState = BottomSheetUIState(
        title = bottomSheetTitle,
        description = bottomSheetDescription,
        primaryButtonText = primaryButtonText,
        secondaryButtonText = secondaryButtonText
    )

    // The sheet texts are wrapped in BiometricsErrorUIState because
    // BiometricsSettingUiState.bottomSheetState and BottomSheetContent take that type rather than
    // BottomSheetUIState.
    val errorState = BiometricsErrorUIState(bottomSheetUIState = bottomSheetState)
    BiometricsSettingsPageContent(
        uiState = BiometricsSettingUiState(
            title = title,
            description = description,
            isToggleON = true,
            switchText = switchText,
            infoCardData = infoCardData,
            bottomSheetState = errorState
        ),
        onCheckedChanged = { },
        onBottomSheetButtonClicked = { },
        onDismissBottomSheet = { }
    )
}

/**
 * Every text comes from the nested bottomSheetUIState.bottomSheetUIState, and each click callback
 * receives the label of the button that was pressed.
 */
@Composable
fun BottomSheetContent(
    bottomSheetUIState: BiometricsErrorUIState,
    onBottomSheetPrimaryButtonClick: (String) -> Unit,
    onBottomSheetSecondaryButtonClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The title is larger (24 sp) and full width. It also has an extra 8 dp of bottom padding
        // on top of the column's 16 dp spacing.
        vfText(
            text = bottomSheetUIState.bottomSheetUIState.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .testTag("BiometricsSettingBottomSheetTitle"),
            fontSize = 24.sp,
            lineHeight = 32.sp
        )
        mvaText(
            text = bottomSheetUIState.bottomSheetUIState.description,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .testTag("BiometricsSettingBottomSheetDescription"),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            style = label
        )

        // Buttons are shown only when their text is not blank
        bottomSheetUIState.bottomSheetUIState.primaryButtonText.takeIf {
            it.isNotBlank()
        }?.let {
            // The lambda captures `it`, so the handler receives the visible label, for example
            // "Vai alle impostazioni" in BottomSheetPreview.
            VfButton(
                onClick = { onBottomSheetPrimaryButtonClick(it) },
                text = it,
                modifier = Modifier.testTag("BiometricsSettingBottomSheetPrimaryButton"),
                fontSize = 16.sp,
            )
        }

        bottomSheetUIState.bottomSheetUIState.secondaryButtonText.takeIf {
            it.isNotBlank()
        }?.let {
            // Only this button carries 64 dp of bottom padding. If the secondary text is blank,
            // the column ends at the primary button without that space.
            VfOutlinedButton(
                onClick = { onBottomSheetSecondaryButtonClicked(it) },
                text = it,
                modifier = Modifier
                    .padding(bottom = 64.dp)
                    .testTag("BiometricsSettingBottomSheetSecondaryButton"),
                fontSize = 16.sp
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun BottomSheetPreview() {
    // Both button texts are non-blank, so both buttons are rendered. The callbacks do nothing, so
    // taps have no effect in the preview.
    BottomSheetContent(
        bottomSheetUIState = BiometricsErrorUIState(
            bottomSheetUIState = BottomSheetUIState(
                title = "La biometria non è disponibile",
                description = "Non hai ancora impostato la biometria sul tuo telefono\n" +
                        "\n" +
                        "Prova a controllare le impostazioni della biometria del tuo telefono, poi torna in app per configurare correttamente l’accesso con la biometria.",
                primaryButtonText = "Vai alle impostazioni",
                secondaryButtonText = "Chiudi"
            )

        ),
        onBottomSheetPrimaryButtonClick = {

        },
        onBottomSheetSecondaryButtonClicked = {

        })
}
