/*
 * Draws a drawable stretched across a Box and lays caller content over it in a Column. The Box
 * alignment, bottom-start by default, decides where that Column sits within the bar, and the
 * modifier decides the bar's size. The preview gives the bar a 108dp height and a white heading.
 */
package it.vodafone.my190.designsystem.components.tobbars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.style.display

@Composable
fun CustomizableTopBar(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int = R.drawable.background_dotted_header,
    alignment: Alignment = Alignment.BottomStart,
    content: @Composable (ColumnScope.() -> Unit) = {}
) {

    // Because the image uses fillMaxSize, a modifier without a size lets the Box grow to all the
    // space its parent allows.
    Box(modifier = modifier, contentAlignment = alignment) {
        // It is drawn first so the Column paints over it; FillBounds stretches it to the Box
        // without keeping its aspect ratio.
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = "top bar red background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Content sits on top of the background image, pushed to the bottom
        Column(modifier = Modifier, verticalArrangement = Arrangement.Bottom) {
            // The content runs in ColumnScope, so several children passed here stack vertically.
            content()
        }
    }
}

@Preview
@Composable
fun SmallAppBarPreview() {
    CustomizableTopBar(
        modifier = Modifier.height(108.dp)
    ) {
        mvaText(
            text = "Richiedi il codice di conferma",
            modifier = Modifier.padding(start = 21.dp, top = 21.dp, end = 0.dp, bottom = 52.dp),
            style = display.copy(fontSize = 24.sp, lineHeight = 32.sp),
            color = Color.White
        )
    }
}
