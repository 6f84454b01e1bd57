/*
 * Pairs a text with an optional list of boldTexts, which is null when absent.
 */
package it.vodafone.my190.designsystem.models

data class HybridText(
    val text: String,
    val boldTexts: List<String>? = null,
)
