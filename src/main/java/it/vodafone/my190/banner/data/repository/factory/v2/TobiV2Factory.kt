package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.banner.data.models.Tobi
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel
import it.vodafone.my190.mobileservices.remoteconfig.getDefaultAnchors

/**
 * Factory per convertire ApiModel in model di dominio per Tobi
 */
class TobiV2Factory(
    private val networkInfoHelper: NetworkInfoHelper,
    private val actionFactory: ActionV2Factory
) {

    fun fromApiModel(apiModel: AllBannerResponseApiModel.TobiApiModel?): Tobi? {
        // If the block yields null, the elvis below applies. So a null model, or one missing an
        // icon or a valid action, falls back to getDefaultAnchors().tobi when that is set.
        return apiModel?.let { model ->
            val action = actionFactory.fromApiModel(model.action)
            if (model.icon != null && action != null) {
                Tobi(
                    icon = networkInfoHelper.getNetworkStatusInfo(model.icon),
                    item = model.item,
                    action = action
                )
            } else {
                null
            }
        } ?: getDefaultAnchors()?.tobi?.let { tobi ->
            // Fallback sull'anchor di default configurato da remote config
            val defaultAction = actionFactory.fromDestination(tobi)
            // The fallback carries only an action whose destination is the tobi anchor string.
            // icon and item are not set.
            Tobi(action = actionFactory.fromDestination(defaultAction.destination))
        }
    }
}
