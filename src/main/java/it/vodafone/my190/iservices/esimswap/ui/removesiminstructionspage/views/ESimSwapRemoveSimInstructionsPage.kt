/*
 * Shows the eSIM swap step that asks the user to remove the physical SIM, with a modal bottom
 * sheet holding further instructions. The public entry point collects two state flows from the
 * view model and passes plain values and callbacks to a stateless content composable, which the
 * preview also drives with static strings. The card's underlined link opens the sheet through the
 * view model. The sheet is composed only while its isVisible flag is true, and it clears that flag
 * itself, either on dismissal or once its button has finished hiding it. The sheet reads its texts
 * by index, so its list must hold at least two entries.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.MyVFLog
import it.vodafone.my190.designsystem.components.bottomsheets.BottomSheet
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.models.ESimSwapRemoveSimInstructionsPageUiState
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.models.RemoveSimBottomSheetUiState
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel

import kotlinx.coroutines.launch

@Composable
fun ESimSwapRemoveSimInstructionsPage(
    viewModel: ESimSwapRemoveSimInstructionsPageViewModel
) {
    // collectAsState recomposes this screen on every emission, so page texts and sheet visibility
    // always reflect the view model's latest values.
    val uiState by viewModel.uiState.collectAsState()
    val bottomSheetUiState by viewModel.bottomSheetState.collectAsState()
    // Method references keep the content free of the view model. The card link calls
    // showBottomSheet and the bottom button calls onConfirmClick. The sheet's confirm and dismiss
    // callbacks are bound to onDismissClick and onInfoClick.
    ESimSwapRemoveSimInstructionsPageContent(
        uiState = uiState,
        onCardButtonClick = viewModel::showBottomSheet,
        onPageButtonClick = viewModel::onConfirmClick,
        bottomSheetUiState = bottomSheetUiState,
        onBottomSheetConfirmClick = viewModel::onDismissClick,
        onBottomSheetDismissClick = viewModel::onInfoClick
    )
}

/**
 * Card with title, description and a link-styled row; the row is public so it can be composed
 * outside this page's content.
 */
@Composable
fun ESimSwapRemoveSimInstructionsPageCard(
    uiState: ESimSwapRemoveSimInstructionsPageUiState,
    onCardButtonClick: () -> Unit,
) {
    cardWithTitleAndContent(
        title = uiState.cardContentText.title
    ) {
        mvaText(
            text = uiState.cardContentText.description,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The whole Row carries the click handler, so tapping either the label or the arrow
        // triggers onCardButtonClick.
        Row(modifier = Modifier.clickable(onClick =  onCardButtonClick), verticalAlignment = Alignment.CenterVertically) {
            vfText(
                text = uiState.cardButtonText,
                fontSize = 16.sp,
                color = colorResource(it.vodafone.my190.R.color.mfa_action_text_color),
                textDecoration = TextDecoration.Underline,
            )
            // contentDescription reuses the link label, so accessibility services announce the
            // arrow with the same text as the link.
            Icon(
                painter = painterResource(com.lorrania.mva10.framework.R.drawable.red_right_arrow),
                contentDescription = uiState.cardButtonText,
                tint = colorResource(it.vodafone.my190.R.color.blue_cyan)
            )
        }
    }
}

/**
 * Stateless by design: every value and action arrives as a parameter, which lets the preview
 * render it with fixed data and no-op callbacks.
 */
@Composable
private fun ESimSwapRemoveSimInstructionsPageContent(
    uiState: ESimSwapRemoveSimInstructionsPageUiState,
    onCardButtonClick: () -> Unit,
    onPageButtonClick: () -> Unit,
    bottomSheetUiState: RemoveSimBottomSheetUiState,
    onBottomSheetConfirmClick: () -> Unit,
    onBottomSheetDismissClick: () -> Unit,
) {
    // The button goes in the bottomContent slot, so the layout keeps it apart from the scrolling
    // cards above.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        content = {
            ESimSwapRemoveSimInstructionsPageCard(uiState = uiState, onCardButtonClick = onCardButtonClick)
            InfoCard(
                infoCardData = InfoCardData(title = uiState.infoCardText.title, description = uiState.infoCardText.description),
                modifier = Modifier.padding(horizontal = 16.dp)
            )

        },
        bottomContent = {
            VfButton(
                text = uiState.pageButtonText,
                onClick = onPageButtonClick,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
            )
        }
    )
    // When isVisible turns false the sheet leaves composition and its remembered sheet state and
    // coroutine scope are discarded, so each opening starts from a fresh, hidden state.
    if (bottomSheetUiState.isVisible.value) {
        RemoveSimBottomSheet(
            uiState = bottomSheetUiState,
            onDismiss = onBottomSheetDismissClick,
            onConfirmClick = onBottomSheetConfirmClick,
        )
    }
}

@Composable
private fun ESimSwapRemoveSimInstructionsPageContentPreview() {
    // Builds the page state from string resources so the preview shows real copy; it is composed
    // only by whoever calls this function.
    val uiState = ESimSwapRemoveSimInstructionsPageUiState(
        pageTitle = stringResource(id = it.vodafone.my190.R.string.esim_swap_instructions_page_title),
        cardContentText = TitleDescription(
            title = stringResource(id = it.vodafone.my190.R.string.esim_swap_remove_sim_instructions_page_card_title),
            description = stringResource(id = it.vodafone.my190.R.string.esim_swap_remove_sim_instructions_page_card_subtitle),
        ),
        cardButtonText = stringResource(id = it.vodafone.my190.R.string.esim_swap_remove_sim_instructions_page_card_button_text),
        infoCardText = TitleDescription(
            title = stringResource(id = it.vodafone.my190.R.string.esim_swap_remove_sim_instructions_page_info_card_title),
            description = stringResource(id = it.vodafone.my190.R.string.esim_swap_remove_sim_instructions_page_info_card_description),
        ),

        pageButtonText = stringResource(id = it.vodafone.my190.R.string.esim_swap_remove_sim_instructions_page_button_text)
    )
    // Exactly two entries are supplied, matching indices 0 and 1 read by RemoveSimBottomSheet.
    // Fields not passed here take the constructor's defaults.
    val bottomSheetUiState = RemoveSimBottomSheetUiState(
        iconResource = it.vodafone.my190.R.drawable.ic_dotted_sim,
        titleDescription = listOf(
            TitleDescription(
                title = stringResource(id = it.vodafone.my190.R.string.esim_swap_instructions_page_bottom_sheet_title1),
                description = stringResource(id =  it.vodafone.my190.R.string.esim_swap_instructions_page_bottom_sheet_description1)
            ),
            TitleDescription(
                title = stringResource(id = it.vodafone.my190.R.string.esim_swap_instructions_page_bottom_sheet_title2),
                description = stringResource(id = it.vodafone.my190.R.string.esim_swap_instructions_page_bottom_sheet_description2)
            )
        )
    )
    ESimSwapRemoveSimInstructionsPageContent(
        uiState = uiState,
        onCardButtonClick = {},
        onPageButtonClick = {},
        bottomSheetUiState = bottomSheetUiState,
        onBottomSheetConfirmClick = {},
        onBottomSheetDismissClick = {}
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RemoveSimBottomSheet(

    uiState: RemoveSimBottomSheetUiState,
    onDismiss: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded resting state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composable, so a pending hide() is cancelled if the sheet leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The flag is passed as show, and the callback received as onDismiss is handed to onShow.
    // Dismissing by swipe or scrim tap only writes false to isVisible, which removes the sheet at
    // the parent's check.
    BottomSheet(sheetState = bottomSheetState,
        show = uiState.isVisible.value,
        onShow = onDismiss,
        onDismiss = {

            uiState.isVisible.value = false
        }) {

        Column(
            Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 24.dp,
                    bottom = 32.dp
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Index 0 supplies the upper title and description; an empty list throws
            // IndexOutOfBoundsException here.
            vfTextBold(
                text = uiState.titleDescription[0].title,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(24.dp))
            mvaText(
                text = uiState.titleDescription[0].description,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // fillMaxWidth followed by wrapContentSize(Center) lets the Box span the column while
            // centring the image horizontally inside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(
                        align = Alignment.Center
                    )
            ) {
                // A null contentDescription marks the illustration as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = uiState.iconResource),
                    contentDescription = null,
                    alignment = Alignment.Center
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Index 1 supplies the lower block. This text has no fillMaxWidth, so TextAlign.Center
            // centres lines only within the text's own measured width.
            vfTextBold(
                text = uiState.titleDescription[1].title,
                fontSize = 24.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            mvaText(
                text = uiState.titleDescription[1].description,
                fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(40.dp))
            VfButton(
                text = uiState.buttonTitle,
                onClick = {
                    coroutineScope.launch {
                        try {
                            bottomSheetState.hide()
                        } catch (e: Exception) {
                            MyVFLog.logException(e)
                        }
                    }.invokeOnCompletion {
                        // If the sheet is somehow still visible, nothing changes and
                        // onConfirmClick is not called, so the user can tap again.
                        if (!bottomSheetState.isVisible) {
                            // Writing the now-false visibility back removes the sheet from
                            // composition before the confirm callback runs.
                            uiState.isVisible.value = bottomSheetState.isVisible
                            onConfirmClick()
                        }
                    }
                },
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
