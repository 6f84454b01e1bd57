/*
 * Pairs a link text with a callback that takes a String, and the default callback does nothing.
 */
package it.vodafone.my190.designsystem.models

data class HyperLinkDataModel(
    val text: String,
    val onClick: (String) -> Unit = {},
)
