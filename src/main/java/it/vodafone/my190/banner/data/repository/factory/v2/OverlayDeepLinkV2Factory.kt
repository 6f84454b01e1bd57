/*
 * Builds an OverlayDeepLink from the destination of an overlay deep link's action, carrying the
 * icmp value along.
 */
package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel

/**
 * Factory per convertire ApiModel in model di dominio per OverlayDeepLink
 */
class OverlayDeepLinkV2Factory {
    fun fromApiModel(apiModel: AllBannerResponseApiModel.OverlayDeepLinkApiModel?): OverlayDeepLink? {
        // A null model, action or destination, or a blank destination such as "  ", yields null.
        return apiModel?.action?.destination
            ?.takeIf { it.isNotBlank() }
            ?.let { destination ->
                OverlayDeepLink(
                    deepLink = destination,
                    icmp = apiModel.icmp
                )
            }
    }
}
