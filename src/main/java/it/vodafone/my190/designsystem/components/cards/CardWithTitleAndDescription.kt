/*
 * Shows a title and a description in a columnCard, one above the other, with an 8dp spacer between
 * them. A preview fills both with sample Italian text.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.style.bodyDetail
import it.vodafone.my190.designsystem.style.titleMedium

@Composable
fun cardWithTitleAndDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    // The caller's modifier goes only to columnCard, so size and outer spacing are set there.
    // SpaceBetween is passed along as its vertical arrangement.
    columnCard(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = title, style = titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        // The description sets no maxLines, so a long text such as the preview's wraps over as
        // many lines as it needs.
        Text(
            text = description,
            style = bodyDetail,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ConsentsAndJunctionPreview() {
    cardWithTitleAndDescription(
        title = "Vivi il meglio di Brightline!",
        description = "Ci impegniamo ogni giorno a tutelare la tua privacy e a trattare i tuoi dati in sicurezza e nel pieno rispetto della tua volontà. In questa pagina puoi visualizzare e gestire le tue scelte.",
    )
}
