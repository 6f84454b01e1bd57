/*
 * Draws an informational card: a rounded Material 3 card whose top row shows an icon beside an
 * optional bold title and an optional multi-style description, all read from an InfoCardData. Any
 * extra composable content the caller passes follows that row. The preview builds its description
 * from a format string with a bold phrase inserted, and lists that same phrase with a bold span
 * style.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.style.fontFamily

@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    backgroundColor: Int = R.color.mvfn_background_dashboard_item,
    infoCardData:InfoCardData,
    cardElevation: CardElevation = CardDefaults.cardElevation(),
    content: @Composable () -> Unit = {},
) {
    // Corner radius is fixed at 6 dp, while the caller controls size and placement through
    // modifier and shadow depth through cardElevation.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        elevation = cardElevation
    ) {
        // backgroundColor is a color resource id, not a Color, and it is resolved on this row
        // only, so the card's default container color shows behind the extra content below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(backgroundColor))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
        ) {
            // iconModifier reaches the icon alone, so callers can size or pad it without affecting
            // the row or the text column.
            Image(
                painter = painterResource(infoCardData.iconResource),
                contentDescription = "info icon",
                modifier = iconModifier
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A null title skips both the bold text and its 8 dp spacer, so the description
                // then starts at the top of the column.
                infoCardData.title?.let {
                    vfTextBold(
                        text = infoCardData.title,
                        fontSize = 18.sp,
                        lineHeight = 28.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // A null description draws nothing here, and descriptionStyles is passed along
                // unchanged with the text.
                infoCardData.description?.let {
                    vfTextMultiStyle(
                        styles = infoCardData.descriptionStyles,
                        text = infoCardData.description,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
            }
        }
        // Card lays its children out in a column, so this content appears below the row, outside
        // the row's padding and background.
        content()
    }
}

@Preview
@Composable
fun CardPreview() {
    // The bold phrase is used both as the format argument and as the styled entry, so the styled
    // text appears word for word inside the description.
    InfoCard(
        infoCardData = InfoCardData(
            description = stringResource(R.string.esim_swap_start_page_warning_text_normal, stringResource(R.string.esim_swap_start_page_warning_text_bold)),
            descriptionStyles = listOf(
                TextWithStyle(
                    stringResource(R.string.esim_swap_start_page_warning_text_bold),
                    SpanStyle(
                        color = Color.Unspecified,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily
                    )
                )
            )
        ),
    )
}
