/*
 * Copies description, discounts and disclaimer from a discount API model into DiscountInfo, or
 * returns null for a null model.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.DiscountInfo
import it.vodafone.my190.user.item.data.source.remote.model.DiscountInfoApiModel

class DiscountSectionFactory {
    fun createDiscountInfo(apiModel: DiscountInfoApiModel?): DiscountInfo? {
        return if (apiModel != null) {
            // The discounts list is handed over without conversion, so its element type is shared
            // by the API and domain models.
            return DiscountInfo(
                description = apiModel.description,
                discounts = apiModel.discounts,
                disclaimer = apiModel.disclaimer
            )
        } else {
            null
        }
    }
}
