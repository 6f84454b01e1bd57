/*
 * Implements the three-argument card-click function type as a single shared object, so the same
 * instance can be passed wherever a card-click handler is needed.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.productselector

import it.vodafone.my190.dashboardlocal.domain.models.productselector.OmniTrackingBanner
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader

// No-op card click used by the placeholder preview.
private object DashboardProductSelectorPlaceholderPreviewAction : (
    OmniTrackingBanner,
    ProductSelectorItemHeader,
    Int
) -> Unit {
    /**
     * The body is empty: banner, header and index are ignored and nothing changes.
     */
    override fun invoke(
        omniTrackingBanner: OmniTrackingBanner,
        itemHeader: ProductSelectorItemHeader,
        index: Int,
    ) {
    }
}
