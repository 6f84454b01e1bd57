/*
 * Holds the texts for a bottom sheet, and every field defaults to an empty string.
 */
package it.vodafone.my190.designsystem.models

data class BottomSheetUIState(
    val title: String = "",
    val description: String = "",
    val primaryButtonText: String = "",
    val secondaryButtonText: String = "",
)
