/*
 * Draws a section header row with a bold 24sp black title on the left. When the header carries a
 * link, a link with a chevron sits on the right, and tapping it runs that link's own clickAction.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader
import it.vodafone.my190.designsystem.components.texts.vfTextBold

@Composable
fun SectionHeaderUi(sectionHeader: SectionHeader) {
    // Start padding is 16dp and end padding 8dp; SpaceBetween across the full width keeps the
    // title and the link at opposite edges.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        vfTextBold(
            text = sectionHeader.title,
            fontSize = 24.sp,
            color = colorResource(id = R.color.black)
        )
        // With a null link only the title is drawn, still on the left.
        sectionHeader.link?.let {
            SectionLinkUi(
                modifier = Modifier.clickable { it.clickAction() },
                text = it.title
            )
        }
    }
}
