/*
 * Extracts the deactivation status of a product into DeactivationInfo, or returns null for a null
 * product.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.DeactivationInfo
import it.vodafone.my190.user.item.data.source.remote.model.ProductApiModel

class DeactivationInfoFactory {
    fun createDeactivationInfo(productApiModel: ProductApiModel?): DeactivationInfo? {

        return if (productApiModel != null) {
            // Both flags default to false when absent, so an unknown state reads as not
            // deactivatable and not being deactivated; deactivationDate is copied as is.
            DeactivationInfo(
                canBeDeactivated = productApiModel.canBeDeactivated ?: false,
                deactivationDate = productApiModel.deactivationDate,
                isInDeactivation = productApiModel.isInDeactivation ?: false
            )
        } else {
            null
        }
    }
}
