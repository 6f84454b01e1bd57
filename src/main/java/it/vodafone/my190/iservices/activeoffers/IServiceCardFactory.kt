/*
 * Builds the card model for one offer of a SIM or landline item. It first works out a deep-link
 * URL from the offer and the item's msisdn. It then maps the offer's fields to card fields and
 * hands each counter to CounterItemFactory. The same URL is stored as anchorUrl and run by
 * DeepLinkExecutor when the card's action is clicked.
 */
package it.vodafone.my190.iservices.activeoffers

import it.vodafone.common.locale.formatWithSuffix
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard
import it.vodafone.my190.iservices.activeoffers.models.ProductItemType
import it.vodafone.my190.iservices.activeoffers.models.ProductType
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class IServiceCardFactory(
    private val counterItemFactory: CounterItemFactory,
    private val deepLinkExecutor: DeepLinkExecutor,
) {

    private fun buildOfferUrl(
        msisdn: String,
        offer: Offer,
    ): String {
        // An offer with a non-empty nested offers list links to OTHER_SERVICES; a null or empty
        // list links to PRODUCT_DETAIL. Both links carry the offer id and the msisdn as query
        // values.
        return if (!offer.offers.isNullOrEmpty()) {
            buildUri(
                AnchorURIManager.NativeId.OTHER_SERVICES,
                mapOf(
                    "identifier" to offer.id,
                    "x-m" to msisdn,
                ),
            ).toString()
        } else {
            buildUri(
                AnchorURIManager.NativeId.PRODUCT_DETAIL,
                mapOf(
                    "identifier" to offer.id,
                    "x-m" to msisdn,
                ),
            ).toString()
        }
    }

    fun createIServiceCard(
        item: Item,
        offer: Offer,
    ): IServiceCard {
        // The URL is built once, so anchorUrl and the click lambda always hold the same string.
        // The lambda captures it and only runs the deep link when the action is clicked. Null
        // counters give an empty counter list. Price is converted to a Double and formatted with
        // two decimals and a euro suffix.
        val url = buildOfferUrl(item.msisdn, offer)
        // The type and itemType when-expressions have no else branch. A new Offer or Item
        // subtype will not compile until it is mapped here. Null price, dates and descriptions
        // become empty strings.
        return IServiceCard(
            id = offer.id,
            title = offer.name,
            icon = "",
            type = when (offer) {
                is Offer.Addon -> ProductType.Addon
                is Offer.BasePlan -> ProductType.BasePlan
                is Offer.PPUPlan -> ProductType.PPUPlan
            },
            price = offer.price?.value?.let { it.toDouble().formatWithSuffix("€", 2) } ?: "",
            frequency = offer.price?.recurringChargePeriod ?: "",
            activationDate = offer.activationDate ?: "",
            expirationDate = offer.expirationDate ?: "",
            isDeactivable = offer.deactivationInfo?.canBeDeactivated ?: false,
            description = offer.description ?: "",
            secondaryDescription = offer.secondaryDescription ?: "",
            counterItems = offer.counters.orEmpty().map { counterItemFactory.createCounterItem(item, it) },
            anchorUrl = url,
            onCardActionClicked = { deepLinkExecutor.executeAnchor(url) },
            itemType = when (item) {
                is Item.Sim -> ProductItemType.Sim
                is Item.Landline -> ProductItemType.Landline
            },
            discountInfo = offer.discountInfo,
        )
    }
}
