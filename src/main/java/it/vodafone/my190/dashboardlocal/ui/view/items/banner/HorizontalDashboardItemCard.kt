package it.vodafone.my190.dashboardlocal.ui.view.items.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.designsystem.utils.testTag

/**
 * Renders a dashboard card whose background is a remote image loaded through Glide and cropped to
 * fill the card, with an optional white icon-and-number overlay in the top-end corner. Height,
 * padding and elevation come from item.properties, and a tap calls item.onItemClicked. SimInfo
 * draws the overlay and is private, so the two previews call it directly to show it without the
 * card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HorizontalDashboardItemCard(
    modifier: Modifier = Modifier,
    item: HorizontalItemUIModel
) {
    val shape = RoundedCornerShape(6.dp)
    val elevation = item.properties.elevation

    // Padding comes after height, so the card keeps the given total height while its visible
    // surface and click area shrink inside that box. Clickable is placed after padding, so taps on
    // the padded margin do nothing. When testTagId is null, an empty string is passed as the tag.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(height = item.properties.size.height)
            .padding(item.properties.paddingValues)
            .clickable{ item.onItemClicked() }
            .testTag(item.testTagId ?: ""),
        shape = shape,
        elevation = elevation
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image fills the whole card, and Crop scales it to cover those bounds, trimming
            // whatever overflows.
            GlideImage(
                model = item.item.backgroundImage,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // SIM info overlay is shown only when both an icon and a non-blank service number exist
            if (item.icon != null && !item.serviceNumber.isNullOrBlank()) {
                // The overlay is pinned to the top-end corner, 12dp from the top and 11dp from the
                // end, and sized to its content.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 11.dp, bottom = 12.dp)
                        .wrapContentSize()
                ) {
                    // The casts give SimInfo the non-null Int and String it requires; the check
                    // above ensures both values are present at this point.
                    SimInfo(
                        icon = item.icon as Int,
                        serviceNumber = item.serviceNumber as String
                    )
                }
            }
        }
    }
}

@Composable
private fun SimInfo(icon: Int, serviceNumber: String) {
    // Lays out a 20dp icon and the service number side by side, 3dp apart and centred vertically.
    // Both are drawn in white over the card's background image.
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "user type icon",
            modifier = Modifier.width(20.dp).height(20.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(color = Color.White)
        )
        Text(
            text = serviceNumber,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.vodafonerg)),
                lineHeight = 18.sp
            )
        )
    }
}

@Preview
@Composable
fun SimItemLandlinePreview() {
    // Previews only the overlay, using a sample number and the landline-style icon.
    SimInfo(icon = R.drawable.ic_public_wifi_white, serviceNumber = "12345678")
}

@Preview
@Composable
fun SimItemMobilePreview() {
    // Same preview as above, but with the mobile icon.
    SimInfo(icon = R.drawable.ic_mobile_white, serviceNumber = "12345678")
}
