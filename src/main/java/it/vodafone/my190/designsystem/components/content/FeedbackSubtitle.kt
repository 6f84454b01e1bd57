/*
 * Pairs subtitle text with optional styled runs, which default to null.
 */
package it.vodafone.my190.designsystem.components.content

import it.vodafone.my190.designsystem.components.texts.TextWithStyle

data class FeedbackSubtitle(
    val text: String,
    val styles: List<TextWithStyle>? = null
)
