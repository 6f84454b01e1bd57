/*
 * Builds the discovery carousel for the current number. It reads the msisdn from the user use
 * case, fetches discovery banners for it and turns them into small, elevated cards through
 * buildItems.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.banner

import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase
import it.vodafone.my190.dashboardlocal.ui.view.items.banner.CardSize

class DiscoverySectionFactory : DashboardSectionItemsFactory {
    override suspend fun create(useCase: DashboardSectionUseCase): List<HorizontalItemUIModel> {
        // A missing current number or a null repository result ends in an empty list, so the
        // section has no items.
        val msisdn = useCase.userUseCase.currentMsisdn ?: return emptyList()
        val discovery = useCase.awsBannerRepository.getDiscovery(msisdn)
            ?: return emptyList()

        val id = "ScopriDiPiu_MSISDN_$msisdn"

        return useCase.buildItems(
            items = discovery,
            cardSize = CardSize.SMALL,
            elevation = 4,
            isLandline = useCase.userUseCase.user.isLandline,
            headerText = msisdn,
            paddingStart = 4,
            testTagId = id
        )
    }
}
