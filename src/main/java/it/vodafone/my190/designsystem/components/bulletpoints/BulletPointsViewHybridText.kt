/*
 * Renders a list of HybridText items as rows in a column. Each row pairs a bullet glyph, drawn by
 * vfText in the caption style, with the item, drawn by hybridTextItem. One fontSize, 14sp by
 * default, is passed to both calls. An empty list yields an empty column.
 */
package it.vodafone.my190.designsystem.components.bulletpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.designsystem.components.texts.hybridTextItem
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.models.HybridText
import it.vodafone.my190.designsystem.style.caption

@Composable
fun BulletPointsViewHybridText(
    items: List<HybridText>,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
) {
    Column {
        // The caller's modifier is applied to every row, not to the column.
        items.forEach {
            // Alignment.Top pins the bullet to the top of the row, so it lines up with the start
            // of a tall item.
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.Top,
            ) {
                vfText(
                    text = "  \u2022 ",
                    modifier = Modifier.padding(end = 8.dp),
                    fontSize = fontSize,
                    style = caption,
                )
                hybridTextItem(it, fontSize)
            }
        }
    }
}
