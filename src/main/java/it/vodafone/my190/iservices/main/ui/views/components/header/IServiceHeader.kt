/*
 * Draws a white header card for one product, made of three parts: a name line, a row with the
 * credit amount and its label, and a description row that can end with a small button. The amount
 * string is checked once per composition to pick its color. Each test tag gets the product name
 * appended, so several headers on one screen can be told apart. The previews show prepaid and
 * postpaid variants.
 */
package it.vodafone.my190.iservices.main.ui.views.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.style.Palette
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.smallLabel
import it.vodafone.my190.designsystem.utils.testTag
import it.vodafone.my190.utils.isNegativeNumber

@Composable
/**
 * @param productName the text displayed in the first row
 * @param creditAmount the main value text. Shown in orange if it is a negative number
 * @param creditDescription the label next to credit value
 * @param furtherDescription the text displayed under the main value row
 * @param showRedButton defines if the small red Button is in the row where the furtherDescription is displayed.
 *        Tapping the button the [onRedButtonClick] is fired
 */
fun IServiceHeader(
    modifier: Modifier = Modifier,
    productName: String,
    creditAmount: String,
    creditDescription: String,
    furtherDescription: String,
    showRedButton: Boolean = false,
    onRedButtonClick: () -> Unit = {},
) {
    // The result depends only on the string passed in, so a change to creditAmount recomposes with
    // the matching color.
    val isNegativeAmount = creditAmount.isNegativeNumber()

    // The background comes before padding, so the 8dp vertical inset is painted white too.
    // Together with the Column's own 8dp, the text sits 16dp from the top and bottom edges.
    Box(
        modifier = modifier
            .background(Palette.white)
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            ),
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // The tag becomes, for example, "IServiceHeader_msisdn_3400000000". This keeps it
            // unique per product when more than one header is shown.
            vfText(
                text = productName,
                modifier = Modifier.testTag("${TestTags.I_SERVICE_HEADER_MSISDN}_${productName}"),
                fontSize = 22.sp,
                style = caption.copy(
                    fontSize = 20.sp,
                    lineHeight = 28.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The amount alone carries the sign-dependent color: orange when negative, navy
                // otherwise. The label next to it keeps the default color.
                vfText(
                    text = creditAmount,
                    modifier = Modifier.testTag("${TestTags.I_SERVICE_HEADER_CREDIT}_$productName"),
                    fontSize = 22.sp,
                    style = smallLabel.copy(lineHeight = 28.sp),
                    color = if (isNegativeAmount) colorResource(R.color.orange) else Palette.navy
                )
                // The leading space separates the label from the amount, giving for example "24,50
                // € credito residuo". The 1dp bottom padding lifts the smaller text inside the
                // vertically centred row.
                vfText(
                    text = " $creditDescription",
                    modifier = Modifier.padding(bottom = 1.dp),
                    fontSize = 18.sp,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // fillMaxWidth gives SpaceBetween room to work, pushing the button to the right edge
            // while the description stays left. Without it, the row would only wrap its children.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth()
            ) {
                vfText(
                    text = furtherDescription,
                    fontSize = 16.sp,
                    style = caption.copy(
                        lineHeight = 18.sp
                    ),
                    color = Palette.mediumGray
                )
                // When false, the row holds only the description. onRedButtonClick then is never
                // reachable, and its default does nothing.
                if (showRedButton) {
                    // The button has a fixed 80x30dp size with 4dp horizontal content padding, so
                    // longer localized text has little room.
                    RegularButtonUIData(
                        text = stringResource(id = R.string.product_selector_red_button_text),
                        onClick = { onRedButtonClick() },
                    )
                        .toComposable(
                            modifier = Modifier
                                .width(80.dp)
                                .height(30.dp)
                                .testTag("${TestTags.I_SERVICE_HEADER_RICARICA}_$productName"),
                            textStyle = smallLabel,
                            fontSize = 14.sp,
                            contentPadding = PaddingValues(horizontal = 4.dp),
                        )
                }
            }
        }
    }

}

/**
 * Prepaid case: a bare number as the name, with the button shown.
 */
@Preview
@Composable
private fun IServiceHeaderPrepaidPreview() {
    IServiceHeader(
        productName = "3400000000",
        creditAmount = "24,50 €",
        creditDescription = "credito residuo",
        furtherDescription = "La tua SIM scade il 25/05/25",
        showRedButton = true,
    )
}

/**
 * Postpaid landline case: last invoice amount and payment method, with no button.
 */
@Preview
@Composable
private fun IServiceHeaderPostPaidLandlinePreview() {
    IServiceHeader(
        productName = "Numero di telefono: 3400000000",
        creditAmount = "49,80 €",
        creditDescription = "ultima fattura",
        furtherDescription = "Metodo di pagamento: Carta di credito",
        showRedButton = false,
    )
}

/**
 * Postpaid FWA case: same layout as landline, with an expiry line as the description.
 */
@Preview
@Composable
private fun IServiceHeaderPostPaidFWAPreview() {
    IServiceHeader(
        productName = "Numero di telefono: 3400000000",
        creditAmount = "24,50 €",
        creditDescription = "ultima fattura",
        furtherDescription = "Scade il 25/05/22",
        showRedButton = false,
    )
}
