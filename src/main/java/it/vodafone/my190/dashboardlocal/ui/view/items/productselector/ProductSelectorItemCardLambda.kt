/*
 * Binds one item and its position into a no-argument callback that passes that index to the item's
 * onCardClick.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem

private class ProductSelectorItemCardLambda(
    private val item: ProductSelectorItem,
    private val index: Int,
) : (() -> Unit) {
    override fun invoke(): Unit {
        item.onCardClick.invoke(index)
    }
}
