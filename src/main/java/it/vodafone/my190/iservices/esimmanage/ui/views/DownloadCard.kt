/*
 * Renders a download card: an InfoCard with a download icon and light-gray background, whose
 * description is downloadHintText with the downloadHintTextWithBoldStyle fragment paired to a bold
 * 16sp blackWash span, followed by a VfButton. When tapped, the button passes its own label,
 * buttonText, to onDownloadButtonClicked, so the caller receives the text that was shown.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData

@Composable
fun DownloadCard(
    downloadCardData: DownloadCardData,
    onDownloadButtonClicked: (String) -> Unit,
) {
    // Only one styled fragment is defined. colorResource is read during composition, so this list
    // has to be built inside the composable.
    val downloadCardText = listOf(
        TextWithStyle(
            customText = downloadCardData.downloadHintTextWithBoldStyle,
            style = SpanStyle(
                color = colorResource(R.color.blackWash),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
        )
    )

    // The label is read once, so the text drawn on the button and the string sent to the callback
    // are always the same value.
    val downloadButtonText = downloadCardData.buttonText

    InfoCard(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        iconModifier = Modifier.padding(top = 4.dp),
        backgroundColor = R.color.esim_manage_light_gray,
        infoCardData = InfoCardData(
            iconResource = R.drawable.ic_download,
            description = downloadCardData.downloadHintText,
            descriptionStyles = downloadCardText
        ),
        content = {
            Column (modifier = Modifier.background(colorResource(R.color.esim_manage_light_gray))) {
                VfButton(
                    onClick = { onDownloadButtonClicked(downloadButtonText) },
                    text = downloadButtonText,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                )
            }
        }
    )
}
