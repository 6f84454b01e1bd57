/*
 * Builds a domain AutoTopUp from its API model, with productOfferingId as the only field that must
 * be present.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.AutoTopUp
import it.vodafone.my190.user.item.data.source.remote.model.AutoTopUpApiModel

class AutoTopUpFactory {
    fun createAutoTopUp(apiModel: AutoTopUpApiModel?): AutoTopUp? {
        val productOfferingId = apiModel?.productOfferingId
        // A null model or a missing productOfferingId yields null; description, longDescription,
        // customerId, name and productType are copied without checks.
        return if (apiModel != null && productOfferingId != null) {
            AutoTopUp(
                description = apiModel.description,
                longDescription = apiModel.longDescription,
                productOfferingId = productOfferingId,
                customerId = apiModel.customerId,
                name = apiModel.name,
                productType = apiModel.productType,
            )
        } else {
            null
        }
    }
}
