/*
 * Builds the personalised banner row for the current number and returns an empty list when there
 * is no msisdn or the repository returns null. Unlike the discovery row, it keeps buildItems'
 * defaults: large cards, no elevation and no outer padding, with the msisdn as header and inside
 * the test tag.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.banner

import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase

class LatestForYouSectionFactory : DashboardSectionItemsFactory {
    override suspend fun create(useCase: DashboardSectionUseCase): List<HorizontalItemUIModel> {
        val msisdn = useCase.userUseCase.currentMsisdn ?: return emptyList()
        val headerText = msisdn
        val latestForYou = useCase.awsBannerRepository.getLatestForYou(msisdn)
            ?: return emptyList()

        val id = "SoloPerTe_MSISDN_$msisdn"

        return useCase.buildItems(
            items = latestForYou,
            isLandline = useCase.userUseCase.user.isLandline,
            headerText = headerText,
            testTagId = id
        )
    }
}
