package it.vodafone.my190.designsystem.components.content

/**
 * Styles is optional and defaults to null, so callers may pass only text.
 */
data class FeedbackSubtitle(
    val text: String,
    val styles: List<String>? = null
)
