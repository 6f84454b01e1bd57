/*
 * Contract for building a dashboard section's horizontal item list from a DashboardSectionUseCase,
 * as a suspending call.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.banner

import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase

interface DashboardSectionItemsFactory {
    suspend fun create(useCase: DashboardSectionUseCase): List<HorizontalItemUIModel>

    object TestTags
}
