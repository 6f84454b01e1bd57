/*
 * Renders the summary that closes an MFA step: a full-width icon, a centered title, a styled
 * description and a confirm button, all read from an MFASummaryUiState. The screen keeps no state
 * of its own, so whatever state object is passed in decides every text and the icon. The button
 * only forwards to onConfirmClick, leaving the caller to decide what confirming does. The preview
 * builds a fresh MutableMFASummaryUiState, so it shows empty texts and the default success icon.
 */
package it.vodafone.my190.multifactorauth.ui.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.style.smallLabel

@Composable
fun MFASummaryScreen(
    uiState: MFASummaryUiState,
    onConfirmClick: () -> Unit
) {
    // Children are spaced 22dp apart by resource and centered horizontally; the 8dp paddings on
    // the title and description and the top padding on the button add to that spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.dimen_16dp),
                vertical = dimensionResource(id = R.dimen.dimen_16dp)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_22dp), Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon; FillWidth scales
        // it to the column width and keeps its aspect ratio.
        Image(
            painterResource(uiState.iconRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // Dynamic title
        Text(
            text = uiState.title,
            modifier = Modifier.padding(bottom = 8.dp),
            color = colorResource(id = R.color.darkerGrey),
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            style = smallLabel
        )
        // descriptionSpans is set only by the add-number step, so for a fresh state the
        // description gets an empty span list.
        vfTextMultiStyle(
            modifier = Modifier.padding(bottom = 8.dp),
            styles = uiState.descriptionSpans,
            text = uiState.description,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        VfButton(
            onClick = { onConfirmClick() },
            text = uiState.buttonText,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.mfa_settings_small_padding))
        )
    }
}

@Preview
@Composable
fun MFASummaryScreenPreview() {
    // The trailing lambda is a no-op confirm handler, enough for rendering the preview.
    MFASummaryScreen(MutableMFASummaryUiState()) { }
}
