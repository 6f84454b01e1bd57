package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerType

class GetLatestForYouUseCase(
    private val awsV2Repository: AWSBannerV2Repository,
    val dashboardBannerTaggingHelper: DashboardBannerTaggingHelper
) {

    /**
     * Sets the tagging banner type to LATEST4U before getLatestForYou runs. The result is
     * whatever that call returns.
     */
    suspend operator fun invoke() = run {
        dashboardBannerTaggingHelper.bannerType = DashboardBannerType.LATEST4U
        awsV2Repository.getLatestForYou()
    }
}
