/*
 * Renders a Compose screen with instructions for photographing a SIM: a titled card holding a
 * centered image, a description and an icon-and-text hint, above a bottom button. The public entry
 * point collects the view model's uiState as Compose State. It passes the current value and the
 * view model's proceed handler to a private content function, which places the card inside a page
 * layout with a top bar. The card is public too and can be composed on its own from any ui state.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.IconText
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.models.ESimSwapSimPhotoInstructionsPageUiState
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel

@Composable
fun ESimSwapSimPhotoInstructionsPage(viewModel: ESimSwapSimPhotoInstructionsPageViewModel) {
    // Reading the collected State during composition subscribes this call, so each new ui state
    // recomposes the page. The method reference sends button clicks straight to the view model.
    ESimSwapSimPhotoInstructionsPageContent(
        uiState = viewModel.uiState.collectAsState().toUiState(),
        onProceedClick = viewModel::onProceedButtonClick
    )
}

/**
 * Unwraps State to its current value; because the read happens inside composition, later changes
 * trigger recomposition.
 */
private fun State<ESimSwapSimPhotoInstructionsPageUiState>.toUiState() = value

@Composable
fun ESimSwapSimPhotoInstructionsPageCard(uiState: ESimSwapSimPhotoInstructionsPageUiState) {
    cardWithTitleAndContent(title = uiState.cardTitle) {
        // fillMaxWidth followed by wrapContentSize centers the image across the card's full width
        // instead of leaving it at the start edge.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center)
        ) {
            Image(
                painter = painterResource(uiState.imageRes),
                contentDescription = null,
                alignment = Alignment.Center
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        mvaText(
            text = uiState.cardDescription,
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The hint is given as drawable and string resource ids, while the description above
        // arrives as an already resolved string.
        IconText(
            iconId = uiState.iconRes,
            stringId = uiState.subDescriptionRes
        )

    }
}

@Composable
private fun ESimSwapSimPhotoInstructionsPageContent(
    uiState: ESimSwapSimPhotoInstructionsPageUiState,
    onProceedClick: () -> Unit
) {
    // The button goes in bottomContent and the card goes in content, so they fill separate areas
    // of the layout.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        bottomContent = {
            VfButton(
                text = uiState.buttonText,
                onClick = onProceedClick,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
            )
        },
        content = { ESimSwapSimPhotoInstructionsPageCard(uiState) }
    )
}

/**
 * Builds a sample state from real resources with an empty click handler, so the layout can be
 * rendered without a view model; it must run in composition because stringResource needs it.
 */
@Composable
private fun ESimSwapRemoveSimInstructionsPageContentPreview() {
    ESimSwapSimPhotoInstructionsPageContent(
        uiState = ESimSwapSimPhotoInstructionsPageUiState(
            pageTitle = stringResource(R.string.esim_swap_instructions_page_title),
            cardTitle = stringResource(R.string.esim_swap_sim_photo_instructions_page_card_title),
            imageRes = R.drawable.ic_dotted_sim,
            cardDescription = stringResource(R.string.esim_swap_sim_photo_instructions_page_card_description),
            subDescriptionRes = R.string.esim_swap_sim_photo_instructions_page_card_sub_description,
            iconRes = R.drawable.show_password,
            buttonText = stringResource(R.string.esim_swap_identity_document_welcome_page_proceed_button_text)
        ),
        onProceedClick = { }
    )
}
