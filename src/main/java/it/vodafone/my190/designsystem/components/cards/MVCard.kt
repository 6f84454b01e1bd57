/*
 * Wraps caller content in a full-width white Material 3 card with 6 dp rounded corners and a fixed
 * 4 dp elevation, leaving only extra modifiers to the caller.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R

@Composable
fun MVCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier is chained after fillMaxWidth and wrapContentSize, so it is added on
    // top of these defaults rather than replacing them.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .then(modifier),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        content()
    }
}

@Composable
@Preview
private fun MVCardPreview() {
    // Empty content here shows only the card's shape, white color and shadow.
    MVCard {
        // Preview content
    }
}
