/*
 * Shows the eSIM information in an InfoCard, with the boldText fragment of data.text paired to a
 * bold 16sp blackWash span. Unlike DownloadCard, it passes no icon, modifier, background or extra
 * content, so InfoCard's default values for those parameters apply.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData

@Composable
fun EsimInfoCard(
data: EsimInfoCardData
) {
    // There is a single entry, so only one fragment of the description gets special styling.
    val cardText = listOf(
        TextWithStyle(customText =  data.boldText,
            style = SpanStyle(
                fontFamily = fontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = colorResource(R.color.blackWash)
            )
        )
    )

    InfoCard(
        infoCardData = InfoCardData(
            description = data.text,
            descriptionStyles = cardText
        )
    )
}
