/*
 * Holds one horizontal dashboard card and its layout settings. A click first records tracking,
 * then opens the card's destination.
 */
package it.vodafone.my190.dashboardlocal.domain.models.banners

import android.util.Pair
import it.vodafone.my190.banner.data.models.DashboardHorizontalItem
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.appendQueryParams

class HorizontalItemUIModel(
    val item: DashboardHorizontalItem,
    private val position: Int,
    private val dashboardBannerTaggingHelper: DashboardBannerTaggingHelper,
    private val deepLinkExecutor: DeepLinkExecutor,
    var properties: ItemProperties,
    var icon: Int? = null,
    var serviceNumber: String? = null,
    val testTagId: String? = null,
) : ItemHeaderInterface {

    /**
     * Does nothing if the item has no action or destination. Tracking is skipped only when
     * bannerType is null; navigation still happens.
     */
    fun onItemClicked() {
        item.action?.destination?.let {
            (dashboardBannerTaggingHelper.bannerType)?.let { type ->
                dashboardBannerTaggingHelper.trackCardClick(
                    item.name, position,
                    type
                )
            }
            // Adds the item's icmp value to the destination as a query parameter, then executes
            // the anchor.
            deepLinkExecutor.executeAnchor(it.appendQueryParams(Pair("icmp", item.icmp)))
        }
    }
}
