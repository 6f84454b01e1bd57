/*
 * Builds the other-services header from an offer, using its name as the description, an empty
 * icon, and its price formatted with a euro suffix.
 */
package it.vodafone.my190.iservices.otherservices

import it.vodafone.common.locale.formatWithSuffix
import it.vodafone.my190.iservices.otherservices.models.OtherServicesHeader
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

class OtherServicesHeaderFactory {
    fun createHeader(offer: Offer) = OtherServicesHeader(
        icon = "",
        description = offer.name,
        price = offer.price?.value?.let { it.toDouble().formatWithSuffix("\u20ac", 2) }
            ?: ""
    )
}
