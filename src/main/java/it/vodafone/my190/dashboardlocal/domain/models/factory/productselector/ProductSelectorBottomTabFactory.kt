/*
 * Assembles the product selector's bottom tabs from remote-config tab entries and the user's
 * offers. Each entry has a keyword, and an offer maps to the first entry whose keyword appears in
 * its name, ignoring case. buildTabs puts an optional happy tab first, followed by one tab per
 * matching add-on offer in configured order. Each tab's click runs a deep link and, if it has a
 * non-empty action, sends a tracking event with its position.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector

import android.net.Uri
import android.util.Pair
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemBottomTab
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.appendQueryParams
import it.vodafone.my190.mobileservices.remoteconfig.getProductSelectorTabs
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.utils.replaceQueryParam

class ProductSelectorBottomTabFactory(
    private val deepLinkExecutor: DeepLinkExecutor,
    private val tealiumTracker: TealiumTracker,
) {
    fun buildTabs(msisdn: String, offers: List<Offer>): List<ProductSelectorItemBottomTab> {
        val tabs = buildList {
            createHappyTab()?.let { add(it) }
            addAll(createOfferTabs(msisdn, offers))
        }
        return tabs
    }

    /**
     * Read once when the factory is constructed; every lookup below searches this list in its
     * stored order.
     */
    private val tabs = getProductSelectorTabs()

    private fun createHappyTab(): ProductSelectorItemBottomTab? {
        val tab = findTabDto("happy") ?: return null
        val text = tab.title
        val icon = tab.icon
        val anchor = tab.anchor

        // The happy tab needs a config entry with a non-empty title, icon and anchor, or it is
        // left out; its click always tracks the action Happy.
        if (text.isNullOrEmpty() || icon.isNullOrEmpty() || anchor.isNullOrEmpty()) return null

        return ProductSelectorItemBottomTab(
            text = text,
            icon = icon,
            onButtonClick = { position ->
                deepLinkExecutor.executeAnchor(anchor)
                trackTabSelection(position = position, action = "Happy")
            }
        )
    }

    private fun createOfferTabs(
        msisdn: String,
        offers: List<Offer>
    ): List<ProductSelectorItemBottomTab> {
        // Only Addon offers count. The hasMatchingTab filter runs before sorting, so the first
        // call in findTabIndex finds an entry. distinctBy at the end keeps only the first tab for
        // each title, so offers whose names match the same entry collapse into one.
        return offers
            .filterIsInstance<Offer.Addon>()
            .filter { hasMatchingTab(it.name) }
            .sortedBy { findTabIndex(it.name) }
            .mapNotNull { offer ->
                val tab = findTabDto(offer.name) ?: return@mapNotNull null
                val text = tab.title
                val icon = tab.icon
                // The first non-null anchor among the offer's additional details wins over the
                // configured anchor.
                val anchor = offer.additionalDetails?.firstNotNullOfOrNull { it.anchor } ?: tab.anchor
                val action = tab.trackAction

                if (text.isNullOrEmpty() || icon.isNullOrEmpty() || anchor.isNullOrEmpty()) return@mapNotNull null

                // On click the anchor gets icmp=app_home appended and then goes through
                // replaceQueryParam with key x-m and the msisdn before it is executed. Tracking is
                // skipped when the config has no action.
                ProductSelectorItemBottomTab(
                    text = text,
                    icon = icon,
                    onButtonClick = { position ->
                        deepLinkExecutor.execute(
                            replaceQueryParam(
                                Uri.parse(anchor.appendQueryParams(Pair("icmp", "app_home"))),
                                replaceValue = true,
                                key = "x-m",
                                newValue = msisdn,
                            )
                        )
                        if (!action.isNullOrEmpty()) trackTabSelection(position, action)
                    }
                )
            }.distinctBy { it.text }
    }

    /**
     * A missing or non-numeric orderId counts as 0, so such entries sort ahead of positive ids;
     * sortedBy keeps the original offer order among ties.
     */
    private fun findTabIndex(name: String) = tabs.first { matchesKeyword(name, it.key) }.orderId?.toIntOrNull() ?: 0

    private fun findTabDto(name: String) = tabs.firstOrNull { matchesKeyword(name, it.key) }

    private fun hasMatchingTab(name: String) = tabs.any { matchesKeyword(name, it.key) }

    // Case-insensitive check whether the name contains the tab keyword.
    private fun matchesKeyword(name: String, keyword: String?): Boolean =
        if (keyword != null) name.contains(keyword, ignoreCase = true) else false

    private fun trackTabSelection(position: Int, action: String) {
        // The position is prefixed with PS, so position 2 becomes PS2 before it is joined with the
        // section name and the action.
        val finalAction = TrackerConstants.Action.join("Product selector", "PS$position", action)
        tealiumTracker.trackEvent("Home", finalAction, "Home", emptyMap())
    }
}
