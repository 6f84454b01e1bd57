package it.vodafone.my190.dashboardlocal.domain.models.productselector

/**
 * Footer and bottom tabs use the same element type. The banner defaults to null.
 */
data class ProductSelectorItem(
    val banner: OmniTrackingBanner? = null,
    val header: ProductSelectorItemHeader,
    val content: ProductSelectorContent,
    val footer: List<ProductSelectorItemBottomTab>,
    val bottomTab: List<ProductSelectorItemBottomTab> = emptyList(),
    val onCardClick: (Any?) -> Unit
)
