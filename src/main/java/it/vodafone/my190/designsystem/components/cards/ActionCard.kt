/*
 * Draws a tappable, raised card of fixed height that lays out caller content in a row ending in a
 * right-pointing arrow. The Surface gives the shape and shadow, an inner Box clipped to the same
 * corners takes the click, and a padded Row pushes the content and arrow apart.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R

/**
 * onClick defaults to a no-op, so the card still shows press feedback but does nothing.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Only the Surface uses this value; the Box builds its own equal 6dp shape, so both radii must
    // change together.
    val shape = RoundedCornerShape(6.dp)
    Surface(
        modifier = modifier.height(58.dp),
        shape = shape,
        elevation = 8.dp,
    ) {
        // Clipping comes before clickable so the press ripple stays inside the rounded corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            // If content emits several children, SpaceBetween spreads all of them, not only the
            // arrow, across the width.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
                // The down arrow rotated to point to the right
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(270f)
                        .size(24.dp),
                )
            }
        }
    }
}

/**
 * With empty content, only the arrow is shown.
 */
@Composable
private fun ActionCardPreview() {
    ActionCard(
        content = {},
    )
}
