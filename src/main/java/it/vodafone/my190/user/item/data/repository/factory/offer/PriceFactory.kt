/*
 * Builds a domain price from the remote one, carrying over its value and recurring charge period.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.Price
import it.vodafone.my190.user.item.data.source.remote.model.PriceApiModel

class PriceFactory {
    fun createPrice(priceApiModel: PriceApiModel?): Price? {
        priceApiModel?.let {
            // A missing value means no price at all, even if a charge period is present.
            priceApiModel.value?.let {
                return Price(
                    recurringChargePeriod = priceApiModel.recurringChargePeriod,
                    value = priceApiModel.value,
                )
            }
        }
        return null
    }
}
