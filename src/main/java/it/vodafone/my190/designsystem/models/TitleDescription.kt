/*
 * Pairs a title with a description, both non-null strings.
 */
package it.vodafone.my190.designsystem.models

data class TitleDescription(
    val title: String,
    val description: String,
)
