/*
 * Renders the second eSIM-management junction page in Jetpack Compose: an alert card, a card of
 * platform options shown as radio buttons, and a continue button. The public entry collects the
 * view model's UI state and passes it, with the view model's option-selected and continue
 * handlers, to a stateless content composable. That composable fills the top and bottom slots of a
 * red-bar page layout. The option list reaches the radio buttons through the main card and a
 * column container. A preview builds the state by hand.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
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
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.models.ToggleItemInfo
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.model.ESimManageSecondJunctionPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCard
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData
import it.vodafone.my190.utils.ToggleableItem

@Composable
fun ESimManageSecondJunctionPage(viewModel: ESimManageSecondJunctionViewModel) {

    // collectAsState subscribes to the flow, and reading .value below makes the page recompose
    // each time the view model emits a new state.
    val uiState = viewModel.uiStateFlow.collectAsState()

    // Method references send selection and continue events straight to the view model, so this
    // view keeps no selection state of its own.
    ESimManageSecondJunctionPageContent(
        state = uiState.value,
        onItemClick = viewModel::onPlatformOptionSelected,
        onContinueClick = viewModel::onContinueClicked
    )

}

@Composable
private fun ESimManageSecondJunctionPageContent(
    state: ESimManageSecondJunctionPageUiState,
    onItemClick: (ToggleableItem) -> Unit,
    onContinueClick: () -> Unit
) {

    // The radio options sit in the content slot and the continue button in the bottom slot, which
    // keeps the two visually apart.
    PageWithTopRedBarAndBottomContent(
        pageTitle = state.pageTitle,

        content = {
            AlertCard(state.alertCardData)
            ESimManageSecondJunctionPageMainCard(state, onItemClick)
        },
        bottomContent = {
            VfButton(
                onClick = onContinueClick,
                text = state.buttonText,
                enabled = state.isButtonEnabled,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp)
            )
        }
    )

}

@Composable
@Preview
private fun ESimManageSecondJunctionPageContentPreview() {

    val previewAlertCardData = AlertCardData(
        icon = R.drawable.ic_wifi,
        alertTextBoldPart = "hhh",
        alertText = "ddd"
    )

    // The preview state is built inside the composable because stringResource can only be called
    // during composition; isButtonEnabled is left to its default.
    val previewState = ESimManageSecondJunctionPageUiState(
        pageTitle = stringResource(R.string.esim_manage_junction_page_title),
        alertCardData = previewAlertCardData,
        mainCardTitle = stringResource(R.string.esim_manage_second_junction_page_main_card_title),
        mainCardContentList = listOf(
            ToggleItemInfo(
                title = stringResource(R.string.esim_manage_second_junction_page_main_card_iOS_option_text),
                text = stringResource(R.string.esim_manage_second_junction_page_main_card_iOS_option_description),
                platformOption = PlatformOption.IOS
            ),
            ToggleItemInfo(
                title = stringResource(R.string.esim_manage_second_junction_page_main_card_android_huawei_option_text),
                text = stringResource(R.string.esim_manage_second_junction_page_main_card_android_huawei_option_description),
                platformOption = PlatformOption.ANDROID_HUAWEI
            )
        ),
        buttonText = stringResource(R.string.esim_manage_continue_button_text)
    )

    // The no-op lambdas mean taps in the preview do nothing.
    ESimManageSecondJunctionPageContent(
        state = previewState,
        {},
        {}
    )

}

@Composable
private fun ESimManageSecondJunctionPageMainCard(
    state: ESimManageSecondJunctionPageUiState,
    onItemClick: (ToggleableItem) -> Unit
) {

    // The title size and line height are set only here, so other users of the card are not
    // affected.
    cardWithTitleAndContent(
        title = state.mainCardTitle,
        titleFontSize = 24.sp,
        titleLineHeight = 32.sp,
    ) {
        RadioButtonsContainer(state.mainCardContentList, onItemClick)
    }

}

@Composable
private fun RadioButtonsContainer(
    list: List<ToggleableItem>,
    onItemSelected: (ToggleableItem) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each lambda captures its own item, so the callback reports which option was tapped. An
        // empty list gives an empty column, and the container tracks no selected index.
        list.forEach { item ->
            RadioButtonWithMVATitleAndText(toggleItemInfo = item) {
                onItemSelected(item)
            }
        }
    }

}
