/*
 * Shows an optional image resource of configurable size, 48 dp by default, beside a plain string
 * in a vertically centred row with 8 dp spacing. The text goes to mvaText at 16 sp with a 20 sp
 * line height and the given style.
 */
package it.vodafone.my190.designsystem.components.texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.style.plainRegular

@Composable
fun IconWithGivenText(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageResource?,
    iconSize: Dp = 48.dp,
    textStyle: TextStyle = plainRegular
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // A null icon is replaced by an empty Box of the same size. The text therefore starts at
        // the same offset as in rows that have an icon.
        icon?.let {
            MVImage(
                imageResource = icon, modifier = Modifier.size(iconSize),
                contentDescription = "Icon"
            )
        } ?: Box(
            Modifier.size(iconSize)
        )
        mvaText(
            text = text,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            style = textStyle
        )
    }
}

@Preview
@Composable
private fun IconWithGivenTextPreview() {
    // Passing a null icon exercises the empty placeholder branch, so the preview shows blank space
    // before the text.
    IconWithGivenText(
        text = "Nuovi vantaggi e sonti in esclusiva",
        icon = null
    )
}
