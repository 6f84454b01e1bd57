/*
 * Builds the inline bullet content from custom, then stacks one Text per paragraph in a Column,
 * all with the same color, font size and style. Every Text gets the same inlineContent map, so
 * each placeholder id a paragraph appends can be resolved.
 */
package it.vodafone.my190.designsystem.components.texts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.style.caption

/**
 * A bullet drawn inline, in a square slot of size sp.
 */
data class BulletSpan(val size: Int)

/**
 * One paragraph per entry of text. Each paragraph starts with every inline item of custom, in map
 * order; the map key is the inline content id.
 */
@Composable
fun vfRichText(
    modifier: Modifier = Modifier,
    text: List<String>,
    custom: Map<String, BulletSpan> = emptyMap(),
    fontSize: TextUnit = 16.sp,
    style: TextStyle = caption,
    color: Color = colorResource(id = R.color.darkerGrey)
) {
    /**
     * Example: one entry of size 8 gives an 8sp by 8sp slot, with the bullet centred vertically on
     * the text line.
     */
    val inlineContent = custom.mapValues { (_, bullet) ->
        InlineTextContent(
            Placeholder(
                width = bullet.size.sp,
                height = bullet.size.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The glyph takes fontSize and color from the call, so size scales only the slot, not
            // the bullet itself.
            Text(text = "\u2022", color = color, fontSize = fontSize)
        }
    }
    Column(modifier = modifier) {
        text.forEach { paragraph ->
            Text(
                text = buildAnnotatedString {
                    // An empty custom map prepends nothing, leaving plain text; each key is
                    // appended once, so two entries put two bullets before the text.
                    custom.keys.forEach { appendInlineContent(id = it) }
                    append(paragraph)
                },
                inlineContent = inlineContent,
                color = color,
                fontSize = fontSize,
                style = style
            )
        }
    }
}
