/*
 * Assembles an Overlay from an API overlay by handing the header, items and actions to
 * HeaderV2Factory, ItemV2Factory and ActionV2Factory, and copying icmp, nameStorage and item
 * directly.
 */
package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel

/**
 * Factory per convertire ApiModel in model di dominio per Overlay
 * Unisce sub-factory per convertire tutti gli elementi interni
 */
class OverlayV2Factory(
    private val headerFactory: HeaderV2Factory,
    private val itemFactory: ItemV2Factory,
    private val actionFactory: ActionV2Factory
) {

    fun fromApiModel(apiModel: AllBannerResponseApiModel.OverlayApiModel?): Overlay? {
        // Name and items are required, though an empty items list passes and yields an Overlay
        // with no items.
        if (apiModel?.name == null || apiModel.items == null) return null

        // Items and actions that convert to null are dropped, so an action with no destination
        // disappears, while a null actions list stays null.
        return Overlay(
            name = apiModel.name,
            header = headerFactory.fromApiModel(apiModel.header),
            items = apiModel.items.mapNotNull { itemFactory.fromApiModel(it) },
            actions = apiModel.actions?.mapNotNull { actionFactory.fromApiModel(it) },
            icmp = apiModel.icmp,
            nameStorage = apiModel.nameStorage,
            item = apiModel.item
        )
    }
}
