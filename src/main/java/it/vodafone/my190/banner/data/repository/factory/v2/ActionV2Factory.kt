/*
 * Turns an API action into a domain Action with its fields copied unchanged, or builds an Action
 * from a bare destination string, as the default cards here do.
 */
package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.my190.banner.data.models.Action
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel

/**
 * Factory per convertire ApiModel in model di dominio per Action
 */
class ActionV2Factory {

    fun fromApiModel(apiModel: AllBannerResponseApiModel.ActionApiModel?): Action? {
        // Destination is the only required field: a null model or a null destination yields null,
        // whatever the other fields hold.
        return if (apiModel?.destination != null) {
            Action(
                label = apiModel.label,
                destination = apiModel.destination,
                backgroundColor = apiModel.backgroundColor,
                fontColor = apiModel.fontColor,
                borderColor = apiModel.borderColor,
                actionURL = apiModel.actionURL
            )
        } else {
            null
        }
    }

    fun fromDestination(destination: String): Action {
        return Action(destination = destination)
    }
}
