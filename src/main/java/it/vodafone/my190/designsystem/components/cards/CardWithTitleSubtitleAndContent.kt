/*
 * Builds a full-width white card that stacks a title, a subtitle and caller-supplied content in
 * one column, with equal spacers between them, plus a preview that fills the content slot with
 * rich text. The title and subtitle share one fontSize and lineHeight, so changing either restyles
 * both. The outer margins are fixed at 16dp on the sides, 12dp on top and 16dp below. Elevation,
 * spacing and the inner vertical padding come from parameters.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.texts.BulletSpan
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText
import it.vodafone.my190.designsystem.components.texts.vfRichText
import it.vodafone.my190.designsystem.components.texts.vfText

/**
 * With the defaults the card reads top to bottom as 24dp padding, title, 16dp, subtitle, 16dp,
 * content and 32dp padding. Setting spacing to zero makes the three blocks touch.
 */
@Composable
fun cardWithTitleSubtitleAndContent(
    title: String,
    subtitle: String,
    fontSize: TextUnit = 16.sp,
    lineHeight: TextUnit = 20.sp,
    spacing: Dp = 16.dp,
    elevation: Dp = 4.dp,
    bottomPadding: Dp = 32.dp,
    topPadding: Dp = 24.dp,
    content: @Composable () -> Unit,

) {
    // The Material 3 Card takes elevation through cardElevation, so the elevation parameter sets
    // only the default elevation. The container colour is always white, whatever the theme
    // provides.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = elevation
        )
    ) {
        // Unlike columnCard, topPadding and bottomPadding here are inner padding between the card
        // edge and the text. Horizontal inner padding is always 16dp.
        Column(
            modifier = Modifier.padding(start = 16.dp,
                                        top = topPadding,
                                        end = 16.dp,
                                        bottom = bottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            vfCardTitleText(text = title, fontSize = fontSize, lineHeight = lineHeight)
            // The same spacing value is used above and below the subtitle, so the two gaps always
            // stay equal.
            Spacer(modifier = Modifier.height(spacing))
            vfText(text = subtitle, fontSize = fontSize, lineHeight = lineHeight)
            Spacer(modifier = Modifier.height(spacing))
            // content is drawn last inside the same Column, so it inherits the Start alignment and
            // the 16dp side padding.
            content()
        }
    }
}


@Preview
@Composable
fun CardWithTitleSubtitleAndContentPreview() {
    // Only title, subtitle and content are passed, so the preview shows every default size and
    // padding.
    cardWithTitleSubtitleAndContent(
        title = "Vivi il meglio di Vodafone!",
        subtitle = "Ecco cosa troverai",
        content = {
            vfRichText(text = listOf("Riceverai le ultime novità sulla tua linea, suggerimenti di offerte in linea con i tuoi consumi e l'assistenza di cui hai bisogno direttamente sul tuo smartphone o tablet.\n" +
                    "Inoltre, in caso di blocco della linea per motivi economici, potrai saldare i tuoi debiti direttamente da app (solo per la linea privata) e controllare sempre tutti i tuoi dettagli e usufruire di tanti altri servizi personalizzati."),
                custom = mapOf("inline_content_id43jd8bhf" to BulletSpan(22)))
        }
    )
}
