/*
 * Binds one product selector item and its index into a no-argument click handler that passes the
 * item's banner, header and index to onCardClick.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import it.vodafone.my190.dashboardlocal.domain.models.productselector.OmniTrackingBanner
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader

// Forwards a card click to the 3-arg onCardClick.
private class DashboardItemProductSelectorContentUiCardClick(
    private val onCardClick: (OmniTrackingBanner, ProductSelectorItemHeader, Int) -> Unit,
    private val item: ProductSelectorItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // When banner is null, `?: return` leaves invoke before onCardClick is called, so a click
        // on an item with no banner does nothing.
        onCardClick(
            item.banner ?: return,
            item.header,
            index,
        )
    }
}
