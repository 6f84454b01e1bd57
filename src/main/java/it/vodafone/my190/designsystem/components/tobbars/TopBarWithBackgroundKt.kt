/*
 * Draws a header box whose background image is stretched to fill it, with an optional title laid
 * over it. The image comes from the ImageResource, while the separate drawable id is turned into a
 * painter and passed to MVImage as its placeholder. Both default to the same dotted drawable. When
 * title is null, only the background is drawn.
 */
package it.vodafone.my190.designsystem.components.tobbars

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.vfAppBarHeaderText

@Composable
@Preview
fun AppBarPreview() {
    TopBarWithBackground(
        title = "Consensi e opposizioni"
    )
}

/**
 * A modifier passed by the caller replaces the default entirely, so it drops the 170dp height and
 * full width unless the caller sets them again.
 */
@Composable
fun TopBarWithBackground(
    modifier: Modifier = Modifier.height(170.dp).fillMaxWidth(),
    resource: ImageResource = ImageResource.Local(R.drawable.background_dotted_header),
    @DrawableRes
    resId: Int = R.drawable.background_dotted_header,
    title: String? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        MVImage(
            imageResource = resource,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(resId),
            contentDescription = "consents red background",
            contentScale = ContentScale.FillBounds
        )
        title?.let {
            // The 90dp top padding places the title in the lower part of the default 170dp header.
            // With a shorter custom height, the title can end up below the header's bottom edge.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 90.dp, end = 16.dp),
                verticalArrangement = Arrangement.Bottom,
            ){
                vfAppBarHeaderText(text = it)
            }
        }
    }
}
