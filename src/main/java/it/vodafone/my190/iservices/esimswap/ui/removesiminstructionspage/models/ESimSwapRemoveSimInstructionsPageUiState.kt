/*
 * Holds the display text for the remove-SIM instructions page: a title, a card with a button, an
 * info card and a page button, all defaulting to empty.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.models

import it.vodafone.my190.designsystem.models.TitleDescription

data class ESimSwapRemoveSimInstructionsPageUiState(
    val pageTitle: String = "",
    val cardContentText: TitleDescription = TitleDescription("", ""),
    val cardButtonText: String = "",
    val infoCardText: TitleDescription = TitleDescription("", ""),
    val pageButtonText: String = ""
)
