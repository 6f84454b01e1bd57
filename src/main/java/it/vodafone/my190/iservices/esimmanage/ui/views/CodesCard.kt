/*
 * Renders a titled card of code entries, each shown as a centered label, a bold value and a footer
 * hint, with thin gray dividers between entries. CodesCard accepts null data and then shows an
 * empty title and no entries. Each entry is drawn by CodeItem. Any optional footer field that an
 * entry leaves null falls back to a default style.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardItem

/**
 * Lays out one entry as a full-width, centered column. Label and value share a 16 sp size and the
 * blackWash color, so they differ only in weight.
 */
@Composable
fun CodeItem(infoSimCardDetails: CodesCardItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        vfText(
            text = infoSimCardDetails.label,
            fontSize = 16f.sp,
            color = colorResource(R.color.blackWash)
        )

        vfTextBold(
            text = infoSimCardDetails.value,
            fontSize = 16f.sp,
            color = colorResource(R.color.blackWash)
        )

        // Each null footer field falls back to a default: no top padding, 14 sp font, medium-gray
        // color and 18 sp line height. The PUK preview entry overrides all four, for example with
        // 16 dp padding and a 16 sp font.
        vfText(
            text = infoSimCardDetails.footerHint,
            modifier = Modifier.padding(
                top = infoSimCardDetails.footerTopPadding?.dp ?: 0.dp
            ),
            fontSize = (infoSimCardDetails.footerFontSize?.sp ?: 14f.sp),
            color = infoSimCardDetails.footerTextColor?.let { colorResource(it) } ?: colorResource(
                R.color.esim_manage_medium_gray
            ),
            lineHeight = (infoSimCardDetails.footerLineHeight ?: 18).sp
        )
    }

}

@Composable
fun CodesCard(cardData: CodesCardData?) {
    columnCard(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8f.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        horizontalPadding = 7f.dp
    ) {
        vfCardTitleText(
            text = cardData?.title ?: "",
            modifier = Modifier.padding(bottom = 8f.dp),
            fontSize = 18f.sp,
            lineHeight = 28f.sp
        )

        // If either cardData or its items is null, nothing is drawn below the title.
        cardData?.items?.forEachIndexed { index, item ->
            CodeItem(item)
            // Dividers go only between entries. With two items, index 0 gets one and index 1, the
            // lastIndex, gets none, so n items yield n-1 dividers.
            if (index < cardData.items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(1f),
                    color = Color(0xFFBEBEBE)
                )
            }
        }
    }
}

/**
 * Night-mode preview with two entries. The PIN entry uses every footer default and the PUK entry
 * overrides every footer field, so both styling paths are visible together.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    group = "ActiveESim"
)
@Composable
fun CodesCardPreview() {
    CodesCard(
        CodesCardData(
            title = stringResource(R.string.esim_codes_card_title),
            items = listOf(
                CodesCardItem(
                    label = stringResource(R.string.esim_manage_instruction_page_pin_code_label),
                    value = "1234",
                    footerHint = stringResource(R.string.esim_manage_instruction_page_pin_code_footerHint)
                ), CodesCardItem(
                    label = stringResource(R.string.esim_manage_instruction_page_puk_code_label),
                    value = "1234567890",
                    footerHint = stringResource(R.string.esim_manage_instruction_page_puk_code_footerHint),
                    footerFontSize = 16,
                    footerTopPadding = 16,
                    footerLineHeight = 18,
                    footerTextColor = R.color.blackWash
                )
            )
        )
    )
}
