/*
 * Renders a list of strings as rows in a column. Each row holds a bullet glyph with 8dp end
 * padding, followed by the item text, both in the caption style. An empty list gives an empty
 * column. The preview shows three items at 16sp.
 */
package it.vodafone.my190.designsystem.components.bulletpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.designsystem.style.caption

@Composable
fun BulletPointsView(
    items: List<String>,
    modifier: Modifier = Modifier,
    unit: TextUnit? = null,
) {
    Column {
        items.forEach {
            // The caller's modifier goes on each row rather than on the column, so any padding or
            // size it carries repeats once per item.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "  \u2022 ",
                    modifier = Modifier.padding(end = 8.dp),
                    style = caption,
                )
                // Only the item text takes the explicit size, falling back to 14sp when unit is
                // null; the bullet keeps the caption style's own size.
                Text(
                    text = it,
                    fontSize = unit ?: 14.sp,
                    style = caption,
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewBulletPointsView() {
    BulletPointsView(
        items = listOf("First bullet point", "Second bullet point", "Third bullet point"),
        unit = 16.sp,
    )
}
