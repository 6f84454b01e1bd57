/*
 * Renders the first eSIM-management junction screen in Compose: a page title, an alert card, a
 * main card of radio-button options and a continue button in the bottom area. The public entry
 * point collects the view model's UI state and passes it, with two view-model callbacks, to a
 * stateless content composable. Every nested composable only reads that state object and reports
 * clicks upward. A tapped option travels from its row through onOption to the view model, and the
 * button's enabled flag is read from the state, so all choices are made outside this file.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.radiobutton.RadioButtonWithMVATitleAndText
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.utils.toSp
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.ESimManageFirstJunctionPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.SimInstallOption
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.ToggleItemInfo
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCard
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.utils.ToggleableItem

/**
 * Stateful wrapper and the only composable here that touches the view model, which lets the rest
 * be previewed with a plain state object.
 */
@Composable
fun ESimManageFirstJunctionPage(viewModel: ESimManageFirstJunctionViewModel) {
    // collectAsState subscribes while this composable is in composition, and each newly emitted
    // state recomposes the content below with fresh values.
    val uiState by viewModel.uiState.collectAsState()
    // Method references hand the view model's handlers down, so the content composable depends
    // only on function types, not on the view model class.
    ESimManageFirstJunctionPageContent(
        state = uiState,
        onOption = viewModel::onInstallOptionSelected,
        onContinue = viewModel::onContinueClicked,
    )
}

@Composable
private fun ESimManageFirstJunctionPageContent(
    state: ESimManageFirstJunctionPageUiState,
    onOption: (ToggleableItem) -> Unit,
    onContinue: () -> Unit,
) {
    // The alert card and main card fill the page's content slot, while the continue button goes in
    // the bottom slot; its clicks go straight to onContinue and it is enabled according to
    // state.isButtonEnabled.
    PageWithTopRedBarAndBottomContent(
        pageTitle = state.pageTitle,
        content = {
            AlertCard(state.alertCardData)
            ESimManageFirstJunctionPageMainCard(state, onOption)
        },
        bottomContent = {
            VfButton(
                onClick = onContinue,
                text = state.buttonText,
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 32.dp,
                    ),
                enabled = state.isButtonEnabled,
            )
        }
    )
}

@Composable
private fun ESimManageFirstJunctionPageMainCard(
    state: ESimManageFirstJunctionPageUiState,
    onOption: (ToggleableItem) -> Unit,
) {
    // Title is drawn at 24.sp with an 8.dp spacer before the card body given in the trailing
    // lambda.
    cardWithTitleAndContent(
        title = state.mainCardTitle,
        titleFontSize = 24.sp,
        spacerHeight = 8.dp,
    ) {
        mvaText(
            text = state.mainCardDescription,
            fontSize = 16.dp.toSp(),
        )
        // Fixed 28.dp gap between the description text and the first radio option.
        Spacer(modifier = Modifier.height(28.dp))
        RadioButtonsContainer(
            state.mainCardContentList,
            onOption
        )
    }
}

/**
 * Draws one radio row per list entry, in list order; an empty list gives an empty column with no
 * rows.
 */
@Composable
private fun RadioButtonsContainer(
    list: List<ToggleableItem>,
    onOption: (ToggleableItem) -> Unit,
) {
    // spacedBy(40.dp) puts 40.dp only between consecutive rows, not before the first or after the
    // last, so two options add one 40.dp gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        // Each entry is passed unchanged to its row as toggleItemInfo, so the row renders from
        // that entry.
        list.forEachIndexed { _, item ->
            RadioButtonWithMVATitleAndText(
                toggleItemInfo = item,
                // Reports the item of this row, not the toggle callback's argument
                onItemClicked = { onOption(item) },
            )
        }
    }
}

/**
 * Design-time preview with a background on a Pixel 5 device profile, not used at runtime.
 */
@Preview(
    showBackground = true,
    device = "id:pixel_5",
)
@Composable
private fun ESimManageFirstJunctionPageContentPreview() {
    // Sample state with the two install options, current device and another device; callbacks are
    // no-ops, and fields not given here, such as isButtonEnabled, keep the state class defaults.
    ESimManageFirstJunctionPageContent(
        state = ESimManageFirstJunctionPageUiState(
            alertCardData = AlertCardData(
                icon = R.drawable.ic_wifi,
                alertText = stringResource(id = R.string.esim_manage_wifi_warning_card_text),
                alertTextBoldPart = stringResource(id = R.string.esim_manage_wifi_warning_card_bold_text)
            ),
            pageTitle = stringResource(id = R.string.esim_manage_junction_page_title),
            mainCardTitle = stringResource(id = R.string.esim_manage_first_junction_page_main_card_title),
            mainCardDescription = stringResource(id = R.string.esim_manage_first_junction_page_main_card_description),
            mainCardContentList = listOf(
                ToggleItemInfo(
                    simInstallOption = SimInstallOption.CURRENT_DEVICE,
                    title = stringResource(id = R.string.esim_manage_first_junction_page_main_card_current_device_option_text),
                ),
                ToggleItemInfo(
                    simInstallOption = SimInstallOption.ANOTHER_DEVICE,
                    title = stringResource(id = R.string.esim_manage_first_junction_page_main_card_another_device_option_text),
                ),
            ),
            buttonText = stringResource(id = R.string.esim_manage_continue_button_text),
        ),
        onOption = {},
        onContinue = {},
    )
}
