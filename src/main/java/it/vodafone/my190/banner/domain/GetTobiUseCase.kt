/*
 * Returns the Tobi data directly from the V2 repository, with no user code passed in.
 */
package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.models.Tobi
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository

class GetTobiUseCase(private val awsV2Repository: AWSBannerV2Repository) {

    operator fun invoke(): Tobi? {
        return awsV2Repository.getTobi()
    }
}
