/*
 * Renders an alert as a white, elevated design-system InfoCard that shows an icon and a message.
 * One fragment of the message gets its own bold style.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.style.fontFamily

@Composable
fun AlertCard(alertCardData: AlertCardData) {

    // Wraps the bold fragment in a single 16 sp bold span in the app font family. It is passed to
    // InfoCard as descriptionStyles together with the full alertText; in the preview the bold part
    // appears word for word inside the text.
    val boldTextStyles = listOf(
        TextWithStyle(
            customText = alertCardData.alertTextBoldPart,
            style = SpanStyle(
                color = colorResource(R.color.blackWash),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily
            )
        )
    )

    // The card gets 16 dp on the sides and bottom and 12 dp on top. The icon is shifted down 4 dp
    // so that it lines up with the first line of text.
    InfoCard(
        modifier = Modifier
            .padding(start = 16f.dp, top = 12f.dp, end = 16f.dp,bottom = 16f.dp),
        iconModifier = Modifier.padding(top = 4.dp),
        backgroundColor = R.color.white,
        cardElevation = CardDefaults.cardElevation(8f.dp),
        infoCardData = InfoCardData(
            iconResource = alertCardData.icon,
            description = alertCardData.alertText,
            descriptionStyles = boldTextStyles
        )
    )
}

/**
 * Night-mode preview of the Wi-Fi warning. It leaves icon unset, so the default Wi-Fi drawable
 * from AlertCardData is used.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    group = "ActiveESim"
)
@Composable
fun WifiAlertCardPreview() {
    AlertCard(
        alertCardData = AlertCardData(
            alertText = "Prima di procedere assicurati che il telefono sia connesso ad una rete Wi-Fi",
            alertTextBoldPart = "connesso ad una rete Wi-Fi"
        )
    )

}
