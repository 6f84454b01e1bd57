package it.vodafone.my190.iservices.esimswap.ui.junctionpage.views

/**
 * Defaults describe an empty, hidden sheet until a new state sets isVisible.
 */
data class SPIDBottomSheetUiState(
    val title: String = "",
    val items: List<String> = emptyList(),
    val isVisible: Boolean = false,
    val btnText: String = "",
)
