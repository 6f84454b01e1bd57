/*
 * Immutable state for a bottom sheet: title, title-description items, button label and visibility.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.views

import it.vodafone.my190.designsystem.models.TitleDescription

data class SPIDBottomSheetUiState(
    val title: String = "",
    val items: List<TitleDescription> = emptyList(),

    val isVisible: Boolean = false,
    val btnText: String = "",
)
