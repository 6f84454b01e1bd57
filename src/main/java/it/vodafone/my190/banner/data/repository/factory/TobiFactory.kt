/*
 * Builds the Tobi entry from the remote model, which needs both an icon and an action with a
 * destination. When the remote entry is missing or incomplete, it falls back to the tobi
 * destination from getDefaultAnchors and yields a Tobi with only an action; if that default is
 * absent too, the result is null.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.banner.data.models.Tobi
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel
import it.vodafone.my190.mobileservices.remoteconfig.getDefaultAnchors

class TobiFactory(
    private val networkInfoHelper: NetworkInfoHelper,
    private val actionFactory: ActionFactory
) {

    fun fromApiModel(apiModel: BannersApiModel.TobiApiModel?): Tobi? {
        return apiModel?.let {
            val action = apiModel.action?.let {
                actionFactory.fromApiModel(apiModel.action)
            }

            val tobi: Tobi? = if (apiModel.icon != null && action != null) {
                Tobi(
                    icon = networkInfoHelper.getNetworkStatusInfo(apiModel.icon),
                    action = action
                )
            } else {
                null
            }
            // Because the let returns this value, a null here also triggers the fallback below,
            // not only a null apiModel.
            tobi
        } ?: getDefaultAnchors()?.tobi?.let {
            // The default anchor string becomes the destination; the second fromDestination call
            // keeps that same destination, and icon is left to the Tobi constructor default.
            val action = actionFactory.fromDestination(it)
            Tobi(
                action = actionFactory.fromDestination(action.destination))

        }
    }
}
