/*
 * Renders the pending-state eSIM card with the same divider, title and highlighted-description
 * layout as the manage view. A second paragraph follows, chosen by the msisdn argument, and then a
 * disabled button. The two unannotated preview functions call it with null and with a non-empty
 * value to cover both branches.
 */
package it.vodafone.my190.iservices.infosim.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.vfTextMultiStyle
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.designsystem.style.highlight
import it.vodafone.my190.designsystem.style.largeTitle

@Composable
fun ESimPendingNoMailPreview() {

    ESimPendingView(null)
}

@Composable
fun ESimPendingPreview() {

    ESimPendingView("user@mail.example")
}
/**
 * A null or blank msisdn shows the no_mail text, and any other value is formatted into the second
 * description.
 */
@Composable
fun ESimPendingView(msisdn: String?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        CardDivider()
        vfText(
            stringResource(it.vodafone.my190.R.string.esim_pending_title),
            style = largeTitle
        )

        vfText(

            stringResource(it.vodafone.my190.R.string.esim_pending_description),
            color = highlight.color,
            style = highlight.copy(textIndent = TextIndent.None)
        )

        // The elvis fallback runs only when msisdn is null, because the let block ends in a
        // composable call that yields Unit, never null. The blank case therefore needs its own
        // else branch with the same fallback text.
        msisdn?.let { msisdn ->
            if (msisdn.isNotBlank()) {
                // The resource string takes msisdn as its format argument. The styles list pairs
                // that same value with a black, extra-bold, 16sp span in the design-system font,
                // over the centred caption base style.
                vfTextMultiStyle(
                    modifier = Modifier,
                    styles = listOf(
                        TextWithStyle(
                            msisdn, SpanStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = fontFamily
                            )
                        )
                    ),
                    text = stringResource(it.vodafone.my190.R.string.esim_pending_description_2, msisdn),
                    style = caption,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            } else {
                vfText(
                    stringResource(it.vodafone.my190.R.string.esim_pending_description_2_no_mail),
                    color = highlight.color,
                    style = highlight.copy(textIndent = TextIndent.None)
            )
        }
        } ?: vfText(
            stringResource(it.vodafone.my190.R.string.esim_pending_description_2_no_mail),
            color = highlight.color,
            style = highlight.copy(textIndent = TextIndent.None)
        )

        // The button reuses the manage call-to-action label, but with enabled = false and an empty
        // onClick it does nothing when tapped in this state.
        VfButton(
            text = stringResource(it.vodafone.my190.R.string.esim_manage_cta),
            onClick = {},
            enabled = false
        )

    }
}
