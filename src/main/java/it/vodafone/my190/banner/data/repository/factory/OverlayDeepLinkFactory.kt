/*
 * Reduces the remote overlay deep link to its action destination and icmp value.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class OverlayDeepLinkFactory() {

    fun fromApiModel(apiModel: BannersApiModel.OverlayDeepLinkApiModel?): OverlayDeepLink? {
        return apiModel?.let {
            // A null, empty or whitespace-only destination yields null; for example "  " fails
            // isNotBlank, so BannersFactory leaves overlayDeepLink unset.
            if (apiModel.action?.destination != null && apiModel.action.destination.isNotBlank()) {
                OverlayDeepLink(apiModel.action.destination, apiModel.icmp)
            } else null

        }
    }
}
