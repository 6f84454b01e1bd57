/*
 * Draws one instruction row: an icon, then multi-style text 8dp to its right. In that text,
 * boldText is paired with a bold 16sp blackWash span, and originalText is set at 16sp and
 * start-aligned. The final function renders the row with the QR-code icon and the matching
 * instruction strings from resources.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.style.fontFamily

@Composable
fun QRCodeStyleableItem(
    @DrawableRes icon: Int,
    originalText: String,
    boldText: String,
) {
    val stylesList = listOf<TextWithStyle>(
        TextWithStyle(
            customText = boldText,
            style = SpanStyle(
                fontFamily = fontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = colorResource(R.color.blackWash)
            )
        )
    )

    // fillMaxWidth combined with spacedBy(8.dp, Alignment.Start) keeps the icon and text packed at
    // the start with a fixed 8dp gap instead of spreading them across the row. Top alignment keeps
    // wrapped, multi-line text level with the top of the icon.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // The content description is the same fixed string whatever icon is passed in.
        Image(painter = painterResource(icon), contentDescription = "info icon")
        vfTextMultiStyle(
            styles = stylesList,

            text = originalText,
            fontSize = 16.sp,
            textAlign = TextAlign.Start
        )
    }
}
@Composable
fun QRCodeStyleableItemPreview() {
    QRCodeStyleableItem(
        icon = R.drawable.ic_qr_code,
        originalText = stringResource(R.string.esim_installation_page_main_card_qrcode_instructions),
        boldText = stringResource(R.string.esim_installation_page_main_card_qrcode_instructions_bold_part_of_text)
    )
}
