/*
 * Builds the Overlay domain model from the remote overlay, handing header, items and actions to
 * their factories. An overlay needs both a name and an item list, although that list may still
 * come out empty after filtering.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.my190.banner.data.models.Action
import it.vodafone.my190.banner.data.models.Item
import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class OverlayFactory(
    private val headerFactory: HeaderFactory,
    private val itemFactory: ItemFactory,
    private val actionFactory: ActionFactory
) {

    fun fromApiModel(apiModel: BannersApiModel.OverlayApiModel?): Overlay? {
        return apiModel?.let {
            if (apiModel.name != null && apiModel.items != null) {
                // mapNotNull drops null entries and actions without destination; a null actions
                // list stays null, and a missing header leaves header null.
                Overlay(
                    apiModel.name,
                    apiModel.header?.let { headerFactory.fromApiModel(it) },
                    apiModel.items.mapNotNull { it?.let { itemFactory.fromApiModel(it) } } as ArrayList<Item>,
                    apiModel.actions?.mapNotNull { it?.let { actionFactory.fromApiModel(it) } } as ArrayList<Action>?,
                    apiModel.icmp
                )
            } else null
        }
    }
}
