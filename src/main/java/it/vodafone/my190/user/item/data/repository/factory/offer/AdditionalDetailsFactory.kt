/*
 * Copies an additional-details API model field by field into the domain AdditionalDetails. The
 * result is null only when the model itself is null, since no single field is checked or given a
 * default.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer

import it.vodafone.my190.user.item.data.repository.model.offer.AdditionalDetails
import it.vodafone.my190.user.item.data.source.remote.model.ProductAdditionalDetailsApiModel

class AdditionalDetailsFactory {
    fun createAdditionalDetails(apiModel: ProductAdditionalDetailsApiModel?): AdditionalDetails? {
        return if (apiModel != null) {
            AdditionalDetails(
                anchor = apiModel.anchor,
                ctaLabel = apiModel.ctaLabel,
                description = apiModel.description,
                subtitle = apiModel.subtitle,
                title = apiModel.title
            )
        } else {
            null
        }
    }
}
