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
 * Here topPadding and bottomPadding are outer margins of the card. The inner padding is a fixed
 * 16dp.
 */
@Composable
fun ColumnCard(
    modifier: Modifier = Modifier,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    elevation: Dp = 4.dp,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 16.dp,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp,
                top = topPadding,
                end = 16.dp,
                bottom = bottomPadding)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        elevation = elevation
    ) {
        // The caller's modifier goes on the inner Column, not the Card. Its modifiers come before
        // the fixed 16dp padding, so any padding the caller adds lies outside that 16dp.
        Column(
            modifier = modifier
                .padding(16.dp),
            verticalArrangement = vertical,
            horizontalAlignment = horizontal
        ) {
            content()
        }
    }
}
