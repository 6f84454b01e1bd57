/*
 * Copies an API overlay item into an Item field by field, returning null only when the model
 * itself is null.
 */
package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.my190.banner.data.models.Item
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel

/**
 * Factory per convertire ApiModel in model di dominio per Item
 */
class ItemV2Factory {

    fun fromApiModel(apiModel: AllBannerResponseApiModel.OverlayApiModel.ItemApiModel?): Item? {
        if (apiModel == null) return null

        // toList gives the Item a List of the images, or null when the API sends none.
        return Item(
            images = apiModel.images?.toList(),
            title = apiModel.title,
            shortDescription = apiModel.shortDescription,
            longDescription = apiModel.longDescription,
            itemType = apiModel.itemType
        )
    }
}
