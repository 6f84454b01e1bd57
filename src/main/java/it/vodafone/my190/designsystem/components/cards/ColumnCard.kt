/*
 * Wraps caller content in a full-width card with rounded corners, whose outer margins are
 * parameters. The arrangement and alignment are passed on to an inner Column that holds the
 * content.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Here topPadding, bottomPadding and horizontalPadding are outer margins of the card. The inner padding is a fixed
 * 16dp.
 */
@Composable
fun columnCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    elevation: Dp = 4.dp,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 16.dp,
    horizontalPadding: Dp = 16.dp,
    content: @Composable () -> Unit
) {
    // This uses the Material 2 Card, which takes elevation as a plain Dp. The card's own modifier
    // is built here and takes no caller input.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        elevation = elevation
    ) {
        // The caller's modifier goes on the inner Column, ahead of the fixed 16dp padding, so any
        // sizing or background it sets affects the content area and not the card.
        Column(
            modifier = modifier
                .padding(16.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }
    }
}
