/*
 * Draws a hint row: an icon beside a column holding the hint text and, beneath it, a hyperlink.
 * The hint text is passed with a bold span style supplied for the bold sub-text. Callers pass a
 * CopyHintLayoutData plus a callback; tapping the link sends the link's own text back to that
 * callback, not a separate target. The top padding is adjustable, so a parent can tighten or widen
 * the gap above the row.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.vfTextHyperLink
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.style.fontFamily

@Composable
fun CopyHintLayout(
    data: CopyHintLayoutData,
    onGuideLinkClicked: (String) -> Unit,
    topPadding: Dp = 16.dp,
) {
    // with(data) puts hintText, boldHintText and hyperLinkText in scope unqualified; the icon is
    // read as data.icon below.
    with(data) {
        // The list holds a single style entry: boldHintText paired with a bold 16sp span in the
        // same colour and size as the base text, so only the weight differs.
        val hintTexts = listOf(
            TextWithStyle(
                boldHintText,
                SpanStyle(
                    color = colorResource(R.color.blackWash),
                    fontFamily = fontFamily,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold

                )
            )
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(data.icon),
                contentDescription = stringResource(R.string.esim_manage_info_icon_content_description),
                modifier = Modifier.padding(top = 4.dp)
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                vfTextMultiStyle(
                    styles = hintTexts,
                    text = hintText,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.blackWash)
                )
                // The lambda is remembered against both the callback and the link text. The same
                // lambda is reused across recompositions until either changes, so a new text is
                // never sent through a stale closure.
                val onHyperLinkClicked = remember(onGuideLinkClicked, hyperLinkText) {
                    {
                        onGuideLinkClicked(hyperLinkText)
                    }
                }
                vfTextHyperLink(
                    text = hyperLinkText,
                    fontSize = 15.sp,
                    onClick = onHyperLinkClicked
                )
            }
        }
    }
}

@Composable
fun preview() {
    CopyHintLayout(
        data = CopyHintLayoutData(
            hintText = stringResource(R.string.esim_manage_copy_hint),
            boldHintText = stringResource(R.string.esim_manage_copy_hint_bold_text),
            hyperLinkText = stringResource(R.string.esim_manage_details_page_hyperlink_text),
        ), onGuideLinkClicked = {}
    )
}
