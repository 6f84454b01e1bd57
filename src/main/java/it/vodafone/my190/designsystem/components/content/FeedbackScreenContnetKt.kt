/*
 * Builds a full-screen feedback layout in Compose: a Scaffold whose bottom bar holds up to two
 * action buttons and whose body stacks an optional icon, title, subtitles and info card in a
 * centered column. Each element is drawn only when its input is present: non-blank text, an icon
 * id other than -1, or a non-null card. The defaults give a technical-problem message, alert icon
 * and retry label, so a call with no arguments still yields a complete error screen.
 */
package it.vodafone.my190.designsystem.components.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle

/**
 * The default parameters call stringResource, which is allowed because they are evaluated in this
 * composable's context. The secondary button stays hidden unless a non-blank label is passed.
 */
@Composable
fun FeedbackScreenContent(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.technical_problem_title),
    subtitles: List<FeedbackSubtitle> = listOf(FeedbackSubtitle(stringResource(R.string.technical_problem_subtitle))),
    @DrawableRes iconResource: Int = R.drawable.red_alert,
    infoCardData: InfoCardData? = null,
    retryButtonText: String = stringResource(R.string.retry_button_text),
    onRetryClick: () -> Unit = {},
    secondaryButtonText: String = "",
    onSecondaryButtonClick: () -> Unit = {}
) {
    // The caller's modifier is applied to the body column, not to the Scaffold. The paddingValues
    // passed into the body keep its content clear of the bottom bar.
    Scaffold(

        modifier = Modifier,
        topBar = {},
        bottomBar = {
            Column(
                modifier = Modifier.padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // A blank label hides the primary button even when onRetryClick is supplied. The
                // Column's 24dp spacing only appears between the buttons when both are shown.
                if (!retryButtonText.isBlank()) {
                    VfButton(
                        onClick = onRetryClick,
                        text = retryButtonText,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                    )
                }
                // Renders below the primary button as the second entry in the bottom bar column.
                if (!secondaryButtonText.isBlank()) {
                    VfOutlinedButton(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        onClick = onSecondaryButtonClick,
                        text = secondaryButtonText
                    )
                }
            }
        }
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // -1 means no icon
            if (iconResource != -1) {
                // The content description is fixed, whatever drawable is passed.
                Image(
                    painter = painterResource(iconResource),
                    contentDescription = "error icon",
                    modifier = Modifier.size(96.dp),
                    contentScale = ContentScale.Fit
                )
                // The spacer sits inside the icon check, so no stray gap remains above the title
                // when the icon is hidden.
                Spacer(modifier = Modifier.height(16.dp))
            }


            // The title is centered through the style's textAlign, on top of the column's
            // horizontal centering.
            if (!title.isBlank()) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.vodafonerg)),
                        fontWeight = FontWeight(400),
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 32.sp
                    )
                )
            }
            // Blank subtitles are skipped entirely, spacer included. Each shown subtitle adds 8dp
            // above plus 8dp bottom padding, so two consecutive subtitles sit 16dp apart.
            subtitles.forEach { subtitle ->
                if (!subtitle.text.isBlank()) {

                    Spacer(modifier = Modifier.height(8.dp))
                    // A subtitle with null styles is drawn with an empty style list.
                    vfTextMultiStyle(
                        modifier = Modifier.padding(bottom = 8.dp),
                        styles = subtitle.styles ?: emptyList(),
                        text = subtitle.text,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // After a subtitle, the card ends up 16dp below it: the subtitle's 8dp bottom padding
            // plus this 8dp spacer.
            infoCardData?.let {
                Spacer(modifier = Modifier.height(8.dp))
                InfoCard(infoCardData = it)
            }

        }
    }
}
/**
 * The preview passes the same values as the defaults, so it shows a single retry button with no
 * secondary button and no info card.
 */
@Preview
@Composable
fun GeneralFeedbackScreenPreview(){
    FeedbackScreenContent(
        title = stringResource(id = R.string.technical_problem_title),
        subtitles = listOf(FeedbackSubtitle(stringResource(R.string.technical_problem_subtitle))),
        iconResource = R.drawable.red_alert,
        retryButtonText = stringResource(R.string.retry_button_text)
    )
}
