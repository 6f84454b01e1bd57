/*
 * Shows the eSIM uninstallation instructions: the screen composable collects the view model's
 * state and hands it, with the click handler, to a stateless content composable. The content lays
 * out a main card, an optional instructions card and an optional bottom card, plus a bottom
 * button. Every card body goes through StyleableItemList, where each row is an optional icon
 * beside a StyleableText that bolds chosen fragments. Data only flows down from uiState; the one
 * event going back up is the button click, which carries the button's own label.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndContent
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.layouts.PageWithTopRedBarAndBottomContent
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.iservices.esimmanage.ui.models.StyleableTextDataModel
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.models.ESimManageUnInstallationPageUiState
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.models.StyleableListItemData
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel

/**
 * eSIM uninstallation instructions page: collects the view model's state and forwards the
 * bottom button click (with its label) back to the view model.
 */
@Composable
fun ESimManageUnInstallationScreen(viewModel: ESimManageUnInstallationViewModel) {
    // collectAsState subscribes to the StateFlow and recomposes on each new value; the delegate
    // makes uiState read as the current state object.
    val uiState by viewModel.uiState.collectAsState()
    ESimManageUnInstallationContent(
        uiState = uiState,
        onButtonClick = viewModel::onButtonClick
    )
}

/**
 * Stateless: everything drawn comes from uiState, and the only outward call is onButtonClick, so
 * it can be composed with a hand-built state.
 */
@Composable
fun ESimManageUnInstallationContent(
    uiState: ESimManageUnInstallationPageUiState,
    onButtonClick: (String) -> Unit,
) {
    // The card slot and the bottom button slot are filled separately, so the button is not part of
    // the card list above it.
    PageWithTopRedBarAndBottomContent(
        pageTitle = uiState.pageTitle,
        content = {
            // Main card: connection warnings, then the "go to settings" hint.
            cardWithTitleAndContent(title = uiState.mainCardTitle) {
                // The main card is always drawn; an empty internetCardData draws no rows, but the
                // spacer and the hint still appear.
                StyleableItemList(uiState.internetCardData)
                Spacer(modifier = Modifier.height(16.dp))
                // The hint uses the same bold-fragment rendering as the list rows.
                StyleableText(uiState.hint)
            }
            // Numbered instructions for the selected platform.
            uiState.infoCardTitle?.let { title ->
                cardWithTitleAndContent(title = title) {
                    // infoCardData is drawn only when infoCardTitle is non-null; with a null title
                    // the data is ignored even if it has items.
                    StyleableItemList(uiState.infoCardData)
                }
            }
            // Only Android/Huawei has the extra bottom card; title and data are null together.
            val bottomTitle = uiState.bottomCardTitle
            val bottomData = uiState.bottomCardData
            if (bottomTitle != null && bottomData != null) {
                // Copying the two properties into local vals lets the null check smart-cast both
                // to non-null types inside the block.
                cardWithTitleAndContent(title = bottomTitle) {
                    StyleableItemList(bottomData)
                }
            }
        },
        bottomContent = {
            RegularButtonUIData(
                text = uiState.buttonText,
                onClick = { onButtonClick(uiState.buttonText) }
            ).toComposable(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
            )
        }
    )
}

/**
 * One Row per item, 16dp apart; an empty list emits an empty Column.
 */
@Composable
private fun StyleableItemList(items: List<StyleableListItemData>) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // Without an icon the text starts at the row's left edge, because spacedBy only
                // adds gaps between children that are present; with an icon the text starts at 24
                // + 8 = 32dp.
                item.icon?.let { icon ->
                    MVImage(
                        modifier = Modifier.size(24.dp),
                        imageResource = icon,
                        contentDescription = ""
                    )
                }
                // Each row's text gets the same bold handling as the hint.
                StyleableText(item.styleableText)
            }
        }
    }
}

/**
 * The whole text in the regular style, with every bold part rendered bold at 16sp.
 */
@Composable
private fun StyleableText(data: StyleableTextDataModel) {
    // The bold span repeats the base font size and color, so bold fragments differ from the rest
    // only in weight.
    val boldStyle = SpanStyle(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        color = colorResource(R.color.blackWash)
    )
    // One TextWithStyle per bold fragment, all sharing the same span style; an empty
    // boldPartOfText gives an empty styles list.
    vfTextMultiStyle(
        styles = data.boldPartOfText.map { TextWithStyle(it, boldStyle) },
        text = data.text,
        fontSize = 16.sp,
        textAlign = TextAlign.Start,
        color = colorResource(R.color.blackWash)
    )
}
