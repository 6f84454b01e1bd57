/*
 * Returns the overlay straight from the V2 repository without suspending and without passing any
 * user code.
 */
package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository

class GetOverlayUseCase(private val awsV2Repository: AWSBannerV2Repository) {

    operator fun invoke(): Overlay? {
        return awsV2Repository.getOverlay()
    }
}
