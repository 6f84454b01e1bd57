package it.vodafone.my190.dashboardlocal.domain.models.productselector

/**
 * The banner defaults to null.
 */
data class ProductSelectorItem(
    val banner: OmniTrackingBanner? = null,
    val header: ProductSelectorItemHeader,
    val content: ProductSelectorContent,
    val footer: List<ProductSelectorItemFooter>,
    val bottomTab: List<ProductSelectorItemBottomTab> = emptyList(),
    val onCardClick: (Int) -> Unit
)
