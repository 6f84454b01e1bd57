/*
 * Assembles ProductSelectorItem cards by handing each section to one of four injected factories.
 * createFamilyItem builds a family card from a ProductFamily, with no bottom tabs. createItem
 * builds a line card in a fixed order. It first records a voice product under the user's msisdn in
 * the tagging map. It then builds the header, content and footers, and gathers the item's offers
 * into bottom tabs. The same map goes to both the footers and the card click handler.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector

import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductFamily
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorContent
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemHeader
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.invoice.data.repository.model.Invoice
import it.vodafone.my190.residualcredit.ResidualCredit
import it.vodafone.my190.tealium.model.Product
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class ProductSelectorItemFactory(
    private val productSelectorHeaderFactory: ProductSelectorHeaderFactory,
    private val productSelectorContentFactory: ProductSelectorContentFactory,
    private val productSelectorFooterFactory: ProductSelectorFooterFactory,
    private val productSelectorBottomTabFactory: ProductSelectorBottomTabFactory
) {

    fun createFamilyItem(productFamily: ProductFamily) = ProductSelectorItem(
        header = productSelectorHeaderFactory.createFamilyHeader(),
        content = productSelectorContentFactory.createFamilyContent(productFamily),
        footer = productSelectorFooterFactory.buildFamilyFooters(productFamily),
        onCardClick = productSelectorFooterFactory.createFamilyClickHandler(productFamily)
    )

    fun createItem(
        userItem: UserItem,
        item: Item? = null,
        residualCredit: ResidualCredit? = null,
        offer: Offer? = null,
        anchor: Anchor? = null,
        invoice: Invoice? = null,
        productTaggingInfo: MutableMap<String, Any?> = mutableMapOf(),
        isFamilyMember: Boolean = false
    ): ProductSelectorItem {
        // This entry is written before the footer and click handler are built, so both get a map
        // that already holds this line. A map passed in by the caller is changed in place, and an
        // existing entry for the same msisdn is overwritten.
        productTaggingInfo[userItem.msisdn] = Product.createVoiceProduct(offer)

        // Only a landline item supplies a connection type; any other item, or no item, passes
        // null.
        val header = productSelectorHeaderFactory.createHeader(
            userItem,
            connectionType = (item as? Item.Landline)?.connectionType
        )
        val content = productSelectorContentFactory.createContent(
            userItem,
            residualCredit,
            offer,
            invoice
        )
        val footer = productSelectorFooterFactory.createFooters(
            userItem,
            anchor,
            productTaggingInfo,
            isFamilyMember
        )
        // Two clusters holding two and one offers give a flat list of three; a null item or null
        // cluster list gives an empty list.
        val offers = item?.offerClusters?.flatMap { it.offers } ?: emptyList()
        val bottomTab = productSelectorBottomTabFactory.buildTabs(userItem.msisdn, offers)

        // The tag comes from isLandline alone, not from the item's type.
        val eventTags = if (userItem.isLandline) "Fixed" else "Mobile"

        val onCartClick = productSelectorFooterFactory.createItemClickHandler(
            userItem,
            productTaggingInfo,
            isFamilyMember,
            eventTags
        )

        return ProductSelectorItem(
            header = header,
            content = content,
            footer = footer,
            bottomTab = bottomTab,
            onCardClick = onCartClick
        )
    }

    private companion object {
        private val className = ProductSelectorItemFactory::class.simpleName
    }

}
