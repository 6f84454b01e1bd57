/*
 * Shows a title above a description in a Column, both at 16sp; the style argument reaches only the
 * title, and the colour reaches only the description.
 */
package it.vodafone.my190.designsystem.components.texts

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.designsystem.style.caption

/**
 * The default colour is read from a colour resource each time this composable runs, and callers
 * can pass any Color to override it.
 */
@Composable
fun TitleAndDescription(
    modifier: Modifier = Modifier,
    data: TitleDescription,
    style: TextStyle = caption,
    color: Color = colorResource(id = R.color.red)
) {
    Column(modifier = modifier) {
        vfText(data.title, fontSize = 16.sp, style = style)
        vfTextBold(data.description, fontSize = 16.sp, color = color)
    }
}

@Preview
@Composable
fun TitleAndDescriptionPreview() {
    TitleAndDescription(
        data = TitleDescription("Test Title","This is a test description")
    )
}
