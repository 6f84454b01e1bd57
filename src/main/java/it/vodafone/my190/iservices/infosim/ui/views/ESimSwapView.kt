/*
 * Builds an eSIM swap section in Compose: a divider, a title, a highlighted first description
 * line, an indented list of two further lines, an optional warning card and a call-to-action
 * button. The button's click goes to the caller's lambda, which defaults to a no-op so the preview
 * can call the view with no arguments. The warning card shows only when isMagnoliaEnabled()
 * returns true. The card formats two fragments into a template string and gives both the same span
 * style.
 */
package it.vodafone.my190.iservices.infosim.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.indentedTextList
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.style.highlight
import it.vodafone.my190.designsystem.style.spanStyle
import it.vodafone.my190.designsystem.style.titleMediumSmall
import it.vodafone.my190.features.isMagnoliaEnabled

@Preview
@Composable
fun ESimSwapDescriptionPreview() {
    ESimSwapView()
}

@Composable
fun ESimSwapView(onCtaClick: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CardDivider()
        vfText(text = stringResource(id = R.string.esim_swap_title), style = titleMediumSmall)
        vfText(
            text = stringResource(id = R.string.esim_swap_description_line1),
            color = highlight.color,
            style = highlight.copy(textIndent = TextIndent.None)
        )
        indentedTextList(
            texts = listOf(
                stringResource(id = R.string.esim_swap_description_line2),
                stringResource(id = R.string.esim_swap_description_line3)
            )
        )
        // The flag is read during composition, so the card shows or hides whenever this composable
        // runs again.
        if (isMagnoliaEnabled()) {
            MagnoliaWarningMsg()
        }
        VfButton(
            onClick = onCtaClick,
            text = stringResource(id = R.string.esim_swap_cta)
        )
    }
}

@Composable
private fun MagnoliaWarningMsg() {
    // Each fragment is read once so that the same string is both a format argument and the text
    // that gets styled.
    val boldText1 = stringResource(id = R.string.info_sim_magnolia_warning_bold_text_1)
    val boldText2 = stringResource(id = R.string.info_sim_magnolia_warning_bold_text_2)
    InfoCard(
        infoCardData = InfoCardData(
            description = stringResource(
                id = R.string.info_sim_magnolia_warning,
                boldText1,
                boldText2
            ),
            descriptionStyles = listOf(
                TextWithStyle(
                    customText = boldText1,
                    style = spanStyle
                ),
                TextWithStyle(
                    customText = boldText2,
                    style = spanStyle
                )
            )
        )
    )
}
