/*
 * Closed set of content variants a product selector card can show, which lets renderers branch
 * over every case with when.
 */
package it.vodafone.my190.dashboardlocal.domain.models.productselector

sealed class ProductSelectorContent {
    data object Error: ProductSelectorContent()

    data class Onboarding(
        val onboardingItem: ProductSelectorItemContent
    ): ProductSelectorContent()

    data class Family(
        val content: ProductSelectorItemContent
    ): ProductSelectorContent()

    data class Default(
        val basePlanItems: List<ProductSelectorItemContent>,
        val isLegacy: Boolean = false
    ): ProductSelectorContent()

    /**
     * Credit and base plan items are required here, while add-ons and invoice are optional and
     * default to null.
     */
    data class Roaming(
        val credit: ProductSelectorCredit,
        val basePlanItems: List<ProductSelectorItemContent>,
        val addonItems: List<ProductSelectorItemContent>? = null,
        val invoice: ProductSelectorItemContent? = null
    ): ProductSelectorContent()
}
