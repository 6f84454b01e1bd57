package it.vodafone.my190.designsystem.components.texts

import androidx.compose.ui.text.SpanStyle

/**
 * Pairs a string with the SpanStyle meant to be applied to it.
 */
data class TextWithStyle(
    val customText: String,
    val style: SpanStyle
)
