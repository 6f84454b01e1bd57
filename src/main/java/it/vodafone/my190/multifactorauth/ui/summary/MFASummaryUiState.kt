/*
 * Read-only view of the summary content that the screen renders; MutableMFASummaryUiState
 * implements it.
 */
package it.vodafone.my190.multifactorauth.ui.summary

import androidx.compose.runtime.Stable
import it.vodafone.my190.designsystem.components.texts.TextWithStyle

@Stable
interface MFASummaryUiState {
    val title: String
    val description: String
    val descriptionSpans: List<TextWithStyle>
    val buttonText: String
    val iconRes: Int
}
