/*
 * Renders the eSIM management page in Compose by observing the view model's uiState and choosing
 * between loading, success, error and idle output. On success, a lazy list shows an optional page
 * title, then one card per detail entry, with Top, ItemInfo and Content stacked in that order over
 * the same DetailCardUIData. Content walks the entry's paragraphs and, for each paragraph, decides
 * whether the description comes before or after its info card. The error branch reports the error
 * once through an effect and shows a retry screen whose click runs the state's own handler before
 * the caller's callback.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.MVCard
import it.vodafone.my190.designsystem.components.content.FeedbackScreenContent
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.components.utils.DefaultLoading
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.label
import it.vodafone.my190.designsystem.style.smallLabel
import it.vodafone.my190.designsystem.utils.toSp
import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIData
import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIState
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.DetailCardParagraphOrder
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel

/**
 * Draws each paragraph of a card in a fixed sequence: an optional title, then the description and
 * info card in the order its layoutOrder picks, then an optional button. Dividers go only between
 * paragraphs, and an empty paragraph list draws nothing.
 */
@Composable
fun Content(
    state: ManageESimUIData.DetailCardUIData
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        state.paragraphUIData.forEachIndexed { index, data ->
            data.title?.let {
                mvaText(it, style = smallLabel, fontSize = 16.sp)
            }
            // The branches differ only in order, with the same description styling in both; for
            // example, DESCRIPTION_AFTER_CARD places the InfoCard above the styled text.
            when (data.layoutOrder) {
                DetailCardParagraphOrder.DESCRIPTION_BEFORE_CARD -> {
                    data.desc?.let {
                        vfTextMultiStyle(
                            text = it,
                            styles = data.descStyles,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start,
                            style = caption
                        )
                    }
                    data.infoCardData?.let {
                        InfoCard(infoCardData = it)
                    }
                }

                DetailCardParagraphOrder.DESCRIPTION_AFTER_CARD -> {
                    data.infoCardData?.let {
                        InfoCard(infoCardData = it)
                    }
                    data.desc?.let {
                        vfTextMultiStyle(
                            text = it,
                            styles = data.descStyles,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start,
                            style = caption,
                        )
                    }
                }
            }
            data.buttonData?.let {
                it.toComposable(fontSize = 16.sp)
            }
            // This skips the divider after the last paragraph: with three paragraphs, indices 0
            // and 1 get a divider and index 2 does not.
            if (!(index == state.paragraphUIData.size - 1)) {
                CardDivider()
            }
        }
    }

}

/**
 * Shows the msisdn in the label style above its description. Either value may be missing, and the
 * divider below them appears only when both are present.
 */
@Composable
fun ItemInfo(
    state: ManageESimUIData.DetailCardUIData
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.msisdn?.let {
            mvaText(it, style = smallLabel, fontSize = 16.sp)
        }
        state.msisdnDesc?.let {
            mvaText(it, fontSize = 16.sp)
        }
        if (state.msisdn != null && state.msisdnDesc != null) {
            CardDivider(
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}

@Composable
fun ManageESimScreen(
    viewModel: ManageESimViewModel,
    onErrorButtonClicked: () -> Unit,
    onError: () -> Unit
) {
    // collectAsState recomposes the screen each time uiState emits a new value, so the when below
    // always matches the latest state.
    val uiState by viewModel.uiState.collectAsState()

    when (val state = uiState) {
        ManageESimUIState.Loading -> {
            DefaultLoading()
        }
        is ManageESimUIState.Success -> {
            ManageESimScreenContent(state.data)
        }
        is ManageESimUIState.Error -> {
            // This callback runs in an effect keyed on the error state, so it fires once per error,
            // not on every composition.
            LaunchedEffect(state) {
                onError()
            }
            // On retry, the handler carried in the error data runs first, followed by the caller's
            // onErrorButtonClicked.
            FeedbackScreenContent(
                infoCardData = state.errorScreenData.infoCard,
                iconResource = state.errorScreenData.iconResource,
                subtitles = state.errorScreenData.subtitles,
                title = state.errorScreenData.title,
                retryButtonText = state.errorScreenData.buttonText,
                onRetryClick = {
                    state.errorScreenData.onButtonClick()
                    onErrorButtonClicked()
                }
            )

        }
        // Idle draws nothing, so the screen stays blank until a later state arrives.
        ManageESimUIState.Idle -> {}
    }
}

@Composable
fun ManageESimScreenContent(
    state: ManageESimUIData
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The title sits in its own lazy item, so it scrolls with the cards and gets the 16 dp
        // spacing before the first card. When the title is null, the item is still added but stays
        // empty.
        item {
            state.title?.let {
                mvaText(it, style = smallLabel, fontSize = 20.dp.toSp())
            }
        }
        // Each detail entry becomes one MVCard, and the same entry is passed to all three sections
        // inside it.
        items(state.detailCardUIData) {
            MVCard {
                Top(it)
                ItemInfo(it)
                Content(it)
            }
        }
    }
}

@Preview
@Composable
fun ManageESimScreenPreview(
    state: ManageESimUIData
) {
    ManageESimScreenContent(state)
}

@Composable
fun Top(state: ManageESimUIData.DetailCardUIData) {
    // Returning early when there is neither an icon nor a title keeps the Row's padding from
    // adding blank space at the top of the card.
    if (state.icon == null && state.title == null) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.icon?.let {
            // The icon value is converted with toInt() and wrapped as a local image resource; the
            // content description is left empty.
            MVImage(imageResource = ImageResource.Local(it.toInt()), contentDescription = "")
        }
        state.title?.let {
            mvaText(state.title, style = label, fontSize = 24.dp.toSp())
        }
    }
}
