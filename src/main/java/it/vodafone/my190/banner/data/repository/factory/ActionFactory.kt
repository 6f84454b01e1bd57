/*
 * Turns the remote action model into the domain Action, or builds an Action from a destination
 * string alone, for the card, overlay and Tobi factories.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.my190.banner.data.models.Action
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class ActionFactory() {

    fun fromApiModel(apiModel: BannersApiModel.ActionApiModel?): Action? {

        // A destination is required, so an action without one maps to null; label, colours and URL
        // pass through even when null.
        return if (apiModel != null && apiModel.destination != null) {
            Action(
                apiModel.label,
                apiModel.destination,
                apiModel.backgroundColor,
                apiModel.fontColor,
                apiModel.borderColor,
                apiModel.actionURL
            )
        } else null
    }

    fun fromDestination(destination: String): Action {
        return Action(
            destination = destination
        )
    }
}
