/*
 * Draws a full-width white card with rounded corners and a column inside it. The column stacks a
 * title, a gap and content supplied by the caller. Defaulted parameters adjust the title's font
 * size and line height, the gap, the elevation and the column's top and bottom padding. A preview
 * renders the card with a sample title and no content.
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText

@Composable
fun cardWithTitleAndContent(
    title: String,
    titleFontSize: TextUnit = 16.sp,
    titleLineHeight: TextUnit = 20.sp,
    spacerHeight: androidx.compose.ui.unit.Dp = 16.dp,
    elevation: androidx.compose.ui.unit.Dp = 4.dp,
    paddingBottom: androidx.compose.ui.unit.Dp = 32.dp,
    paddingTop: androidx.compose.ui.unit.Dp = 24.dp,
    content: @Composable () -> Unit
) {
    // The outer padding is fixed (16dp at the sides, 12dp on top, 16dp below) and sits outside the
    // card, so it sets the space between the card and its neighbours. The container stays white
    // whatever the theme, and only the elevation can be changed by the caller.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation)
    ) {
        // The side padding is fixed at 16dp, while the top and bottom come from the parameters.
        // With the defaults, the title starts 24dp below the card's top edge and the content ends
        // 32dp above its bottom edge.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = paddingTop,
                    end = 16.dp,
                    bottom = paddingBottom
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            vfCardTitleText(
                text = title,
                fontSize = titleFontSize,
                lineHeight = titleLineHeight
            )
            // With the default spacerHeight of 16dp, the content begins 16dp below the title's
            // last line. Passing 0.dp places it directly under the title.
            Spacer(modifier = Modifier.height(spacerHeight))
            // The content lambda runs inside the Column, so anything it emits stacks below the
            // spacer, aligned to the start edge.
            content()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CardWithTitleAndContentPreview() {
    // The content lambda is empty, so the preview shows only the title, the gap and the card's
    // padding.
    cardWithTitleAndContent(
        title = "Vivi il meglio di Brightline!",
        content = {

        }
    )
}
