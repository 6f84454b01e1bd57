package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerType

class GetDiscoveryCardUseCase(
    private val awsV2Repository: AWSBannerV2Repository,
    val dashboardBannerTaggingHelper: DashboardBannerTaggingHelper
) {

    /**
     * Sets the tagging banner type to DISCOVER before getDiscoveryCard runs. The result is whatever
     * getDiscoveryCard returns.
     */
    suspend operator fun invoke() = run {
        dashboardBannerTaggingHelper.bannerType = DashboardBannerType.DISCOVER
        awsV2Repository.getDiscoveryCard()
    }
}
