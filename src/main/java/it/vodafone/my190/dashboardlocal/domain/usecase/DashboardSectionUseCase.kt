/*
 * Drives one horizontal dashboard section. loadItems hands the whole use case to an items factory,
 * which can read the header and the public repository, user, tagging and deep-link properties, but
 * not the private network helper or the factory itself. onPageChanged reports swipes to the
 * tagging helper. The class, loadItems, onPageChanged and sectionHeader are open, so subclasses
 * may override them.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.banner.data.repository.AWSBannerRepository
import it.vodafone.my190.dashboardlocal.domain.models.banners.HorizontalItemUIModel
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.DashboardSectionItemsFactory
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase

open class DashboardSectionUseCase(
    val awsBannerRepository: AWSBannerRepository,
    val userUseCase: UserUseCase,
    private val networkInfoHelper: NetworkInfoHelper,
    val dashboardBannerTaggingHelper: DashboardBannerTaggingHelper,
    val deepLinkExecutor: DeepLinkExecutor,
    private val itemsFactory: DashboardSectionItemsFactory,
    open val sectionHeader: SectionHeader,
) : DashboardSectionInterface<List<HorizontalItemUIModel>> {

    /**
     * The factory receives this instance, so a subclass's overridden sectionHeader is the one it
     * sees.
     */
    open suspend fun loadItems(): List<HorizontalItemUIModel> {
        return itemsFactory.create(this)
    }

    /**
     * The page indices are forwarded unchanged, with no range check here.
     */
    open fun onPageChanged(currentPage: Int, destinationPage: Int) {
        dashboardBannerTaggingHelper.onCardSwiped(
            currentPage = currentPage,
            destinationPage = destinationPage
        )
    }
}
