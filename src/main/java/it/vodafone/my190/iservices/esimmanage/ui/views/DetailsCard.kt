/*
 * Builds an elevated card from a DetailsCardData: a title, then the icon-and-hint row with its
 * guide link, then an optional info card, then one copy block per code. Both callbacks are passed
 * straight through: the guide one to the hint row and the copy one to every code block.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.cards.columnCard
import it.vodafone.my190.designsystem.components.texts.vfCardTitleText
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DetailsCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.views.CodeLayout

@Composable
fun DetailsCard(
    detailsCardData: DetailsCardData,
    onGuideLinkClicked: (String) ->
    Unit,
    onCopyClicked: (String)
    -> Unit
) {
    columnCard(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement
            .Top,
        horizontalAlignment = Alignment
            .Start,
        elevation = 7.dp
    ) {
        vfCardTitleText(
            detailsCardData.title,
            fontSize = 18.sp,
            lineHeight = 28.sp
        )
        CopyHintLayout(
            data = CopyHintLayoutData(
                icon = detailsCardData.icon,
                hintText = detailsCardData.hintText,
                boldHintText = detailsCardData.boldHintText,
                hyperLinkText = detailsCardData.hyperLinkText
            ),
            onGuideLinkClicked = onGuideLinkClicked
        )
        // This gap follows the hint row whatever comes next. The info card adds its own trailing
        // gap, so the first code block is still 16dp clear of it.
        Spacer(Modifier.size(16.dp))
        detailsCardData.infoCard?.let {
            EsimInfoCard(data = it)
            Spacer(Modifier.size(16.dp))
        }
        // A null list renders no code blocks. Gaps go only between blocks, so three codes get two
        // spacers.
        detailsCardData.codes?.forEachIndexed { index, it ->
            if (index > 0) {
                Spacer(Modifier.size(16.dp))
            }
            CodeLayout(
                icon = it.icon,
                title = it.title.text,
                text = it.text,
                buttonText = it.buttonText,
                onCopyClick = onCopyClicked
            )

        }
    }
}
