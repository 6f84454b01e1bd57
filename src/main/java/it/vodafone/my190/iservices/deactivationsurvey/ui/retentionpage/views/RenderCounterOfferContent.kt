/*
 * Composable for the counter-offer heading: a localised title, then an 8dp spacer, then a fixed
 * line shown through InterpretsHtmlText. It emits these elements without a layout of its own, so
 * the caller's parent layout arranges them.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.InterpretsHtmlText
import it.vodafone.my190.designsystem.style.display

@Composable
fun RenderCounterOfferContent() {
    Text(
        text = stringResource(R.string.counter_offer_title),
        style = display.copy(
            color = Color.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    )

    Spacer(modifier = Modifier.size(8.dp))
    InterpretsHtmlText(text = "Sicuro di andare via?")
}
