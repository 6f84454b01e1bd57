/*
 * Renders the eSIM operating-system selection page with Jetpack Compose. The entry composable
 * collects the view model's state and passes it, together with the view model's selection and
 * continue handlers, to a stateless content composable. The content puts a titled card in the page
 * body and a continue button in the bottom area. The card lists one radio button per toggleable
 * item, and tapping one sends that item back through the selection callback.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.radiobutton.RadioButtonWithMVATitleAndText
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.models.ManageESimOsSelectionUiState
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.models.ToggleItemInfo
import it.vodafone.my190.utils.ToggleableItem

@Composable
fun ManageESimOsSelectionScreen(viewModel: ManageESimOsSelectionViewModel) {
    // collectAsState subscribes to uiState, so each new emission recomposes the content with the
    // latest value. selectPlatform and continueToInstallation are passed as method references and
    // are not called here.
    ManageESimOsSelectionScreenContent(
        uiState = viewModel.uiState.collectAsState().value,
        onPlatformOptionSelected = viewModel::selectPlatform,
        onContinueButtonClick = viewModel::continueToInstallation
    )
}

@Composable
fun ManageESimOsSelectionScreenPreview() {
    // Builds a fixed sample state from string resources with two options, Android/Huawei and iOS,
    // so the layout can be shown without a view model. stringResource needs a composition, which
    // is why the strings are resolved inside this composable.
    val items =
        listOf(
            ToggleItemInfo(
                title = stringResource(R.string.esim_manage_os_selection_page_android_os_option_title),
                text = stringResource(R.string.esim_manage_os_selection_page_android_os_option_subtitle),
                platformOption = PlatformOption.ANDROID_HUAWEI
            ),
            ToggleItemInfo(
                title = stringResource(R.string.esim_manage_os_selection_page_ios_os_option_title),
                text = stringResource(R.string.esim_manage_os_selection_page_ios_os_option_subtitle),
                platformOption = PlatformOption.IOS
            ),
        )
    // Both callbacks are no-ops, so taps in this sample change nothing. isButtonEnabled is not set
    // here and keeps the state class's default.
    ManageESimOsSelectionScreenContent(
        uiState =
            ManageESimOsSelectionUiState(
                pageTitle = stringResource(R.string.esim_manage_os_selection_page_main_title),
                mainCardTitle = stringResource(R.string.esim_manage_os_selection_page_card_title),
                mainCardSubTitle =
                    stringResource(
                        R.string.esim_manage_os_selection_page_card_subtitle
                    ),
                mainCardContentList = items,
                buttonText = stringResource(R.string.esim_manage_os_selection_page_button_text)
            ),
        onPlatformOptionSelected = {

        },
        onContinueButtonClick = {}
    )
}

/**
 * Everything shown comes from uiState, and user actions leave only through the two callbacks. This
 * lets the same layout serve both the view-model entry point and the sample.
 */
@Composable
fun ManageESimOsSelectionScreenContent(
    uiState: ManageESimOsSelectionUiState,
    onPlatformOptionSelected: (ToggleableItem) -> Unit,
    onContinueButtonClick: () -> Unit
) {
    // The button's enabled flag is taken directly from uiState.isButtonEnabled, so the state alone
    // decides when continuing is offered.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        content = {
            ManageESimOsSelectionMainCard(uiState, onPlatformOptionSelected)
        },
        bottomContent = {
            VfButton(
                onClick = onContinueButtonClick,
                text = uiState.buttonText,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                enabled = uiState.isButtonEnabled
            )
        }
    )
}

@Composable
private fun ManageESimOsSelectionMainCard(
    uiState: ManageESimOsSelectionUiState,
    onPlatformOptionSelected: (ToggleableItem) -> Unit
) {
    // The card body stacks the subtitle, a 16 dp spacer and then the radio list, in that order.
    cardWithTitleAndContent(
        title = uiState.mainCardTitle,
        titleFontSize = 24.sp,
        titleLineHeight = 32.sp,
        paddingBottom = 16.dp,
        paddingTop = 16.dp,

        content = {
            mvaText(
                text = uiState.mainCardSubTitle,
                fontSize = 16.sp,
                lineHeight = 20.sp
            )
            Spacer(
                modifier = Modifier.size(16.dp)
            )
            RadioButtonsContainer(uiState.mainCardContentList, onPlatformOptionSelected)
        }
    )
}

@Composable
private fun RadioButtonsContainer(list: List<ToggleableItem>, onPlatformOptionSelected: (ToggleableItem) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each radio button's click lambda captures its own item, so the callback receives exactly
        // the item that was tapped. An empty list renders an empty column.
        list.forEach { toggleableItem ->
            RadioButtonWithMVATitleAndText(
                toggleItemInfo = toggleableItem
            ) { onPlatformOptionSelected(toggleableItem) }
        }
    }
}
