/*
 * Turns an item and its offer into the OtherServicesInfo shown on the other-services screen. It
 * pairs a header from OtherServicesHeaderFactory with one card for each entry of offer.offers.
 */
package it.vodafone.my190.iservices.otherservices

import it.vodafone.my190.iservices.activeoffers.IServiceCardFactory
import it.vodafone.my190.iservices.otherservices.models.OtherServicesInfo
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class OtherServicesFactory(
    private val otherServicesHeaderFactory: OtherServicesHeaderFactory,
    private val iServiceCardFactory: IServiceCardFactory
) {
    fun createInfo(item: Item, offer: Offer) = OtherServicesInfo(
        header = otherServicesHeaderFactory.createHeader(offer),
        otherServicesCards = offer.offers?.map { iServiceProductDetailWrapper ->
            iServiceCardFactory.createIServiceCard(item, iServiceProductDetailWrapper)
        } ?: emptyList()
    )
}
