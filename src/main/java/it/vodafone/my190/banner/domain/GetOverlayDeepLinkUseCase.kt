/*
 * Returns the overlay deep link straight from the V2 repository, synchronously and without passing
 * any user identifier.
 */
package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository

class GetOverlayDeepLinkUseCase(private val awsV2Repository: AWSBannerV2Repository) {

    operator fun invoke(): OverlayDeepLink? {
        return awsV2Repository.getOverlayDeepLink()
    }
}
