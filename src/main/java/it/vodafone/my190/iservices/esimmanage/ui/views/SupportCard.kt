/*
 * Renders a support card: a light-gray rounded card with an icon beside a bold hint line and a
 * tappable link row ending in a chevron. The icon and both texts come from the SupportCardData
 * passed in. A tap on the link goes to onSupportLinkClicked along with the link's own label, so
 * the caller decides what happens next.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.components.texts.vfTextHyperLink
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.SupportCardData

@Composable
internal fun SupportCard(
    supportCardData: SupportCardData,
    onSupportLinkClicked: (String) -> Unit,
) {
    // The 16dp padding is applied before fillMaxWidth, so it sits outside the card. This insets
    // the card from its parent, and the card then stretches across the remaining width.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.esim_manage_light_gray)),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A Row aligns its children to the top by default, so the 4dp top padding moves the
            // icon down to line up with the first line of text.
            Image(
                painter = painterResource(supportCardData.icon),
                contentDescription = "supportIcon",
                modifier = Modifier.padding(top = 4.dp),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                vfTextBold(
                    text = supportCardData.supportHintText,
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.blackWash),
                )
                Spacer(modifier = Modifier.height(4.dp))
                vfTextHyperLink(
                    text = supportCardData.hyperLinkText,
                    fontSize = 19.sp,
                    iconRes = R.drawable.ic_chevron_right_svg,
                ) {
                    // The callback receives the displayed link text, not an identifier or URL, so
                    // any caller that branches on it depends on the wording in SupportCardData.
                    onSupportLinkClicked(supportCardData.hyperLinkText)
                }
            }
        }
    }
}
