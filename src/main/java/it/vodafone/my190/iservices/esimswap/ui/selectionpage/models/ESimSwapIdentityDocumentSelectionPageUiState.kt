/*
 * Snapshot of the selection page; its defaults give an empty page with the proceed button
 * disabled.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.models

data class ESimSwapIdentityDocumentSelectionPageUiState(
    val pageTitle: String = "",
    val cardTitle: String = "",
    val contentList: List<ToggleItemInfo> = emptyList(),
    val buttonText: String = "",
    val isButtonEnabled: Boolean = false,
)
