package it.vodafone.my190.dashboardlocal.domain.models.productselector

/**
 * Serves both footer buttons and bottom tabs. The handler receives the card position.
 */
data class ProductSelectorItemBottomTab(
    val text: String,
    val icon: String,
    val onButtonClick: (Int) -> Unit
)
