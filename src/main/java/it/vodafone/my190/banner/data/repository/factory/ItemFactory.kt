/*
 * Maps an overlay item from the remote model to Item with no required fields, so any non-null
 * input produces an Item.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.my190.banner.data.models.Item
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class ItemFactory() {

    fun fromApiModel(apiModel: BannersApiModel.OverlayApiModel.ItemApiModel?): Item? {
        return apiModel?.let {
            Item(
                apiModel.images?.toList(),
                apiModel.title,
                apiModel.shortDescription,
                apiModel.longDescription,
                apiModel.itemType
            )
        }
    }
}
