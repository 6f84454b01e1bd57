/*
 * Wires the dashboard's data and section logic into Hilt's singleton component. Each Retrofit
 * service is created from the injected Retrofit instance and wrapped by its repository
 * implementation. Two DashboardSectionUseCase bindings share one type, so qualifiers tell them
 * apart. Each binding pairs its own section factory with a SectionHeader from a matching qualified
 * provider. Both use-case providers set bannerType on the DashboardBannerTaggingHelper they
 * receive before building the use case; HorizontalItemUIModel reads that field when it tracks a
 * card click.
 */
package it.vodafone.my190.dashboardlocal.di

import com.lorrania.foundation.localization.VFGContentManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import it.vodafone.common.NetworkInfoHelper
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.repository.AWSBannerRepository
import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductFamilyService
import it.vodafone.my190.dashboardlocal.data.datasources.remote.ProductSelectorService
import it.vodafone.my190.dashboardlocal.data.repository.ProductFamilyRepository
import it.vodafone.my190.dashboardlocal.data.repository.ProductFamilyRepositoryImpl
import it.vodafone.my190.dashboardlocal.data.repository.ProductSelectorRepositoryImpl
import it.vodafone.my190.dashboardlocal.data.repository.ProductSelectorsRepository
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.DiscoverySectionFactory
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.LatestForYouSectionFactory
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerType
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getLatest4USectionHeaderLink
import javax.inject.Qualifier
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DashboardItemModule {
    /**
     * Binds the repository interface to its implementation, which wraps the Retrofit-generated
     * service provided below.
     */
    @Provides
    fun productFamilyRepository(
        productFamilyService: ProductFamilyService,
    ): ProductFamilyRepository = ProductFamilyRepositoryImpl(productFamilyService)

    /**
     * Returns the ProductFamilyService proxy that Retrofit generates from the injected instance.
     */
    @Provides
    fun productSelectorService(retrofitBuilder: Retrofit): ProductFamilyService =
        retrofitBuilder.create(ProductFamilyService::class.java)

    /**
     * The selector repository gets the Retrofit selector service from the next provider, plus the
     * use case and string provider it passes through unchanged.
     */
    @Provides
    fun productSelectorsRepository(
        productSelectorService: ProductSelectorService,
        selectProductSelectorUseCase: SelectProductSelectorUseCase,
        stringProvider: StringProvider
    ): ProductSelectorsRepository = ProductSelectorRepositoryImpl(
        productSelectorService = productSelectorService,
        selectProductSelectorUseCase = selectProductSelectorUseCase,
        stringProvider = stringProvider
    )

    @Provides
    fun productSelectorsService(retrofitBuilder: Retrofit): ProductSelectorService =
        retrofitBuilder.create(ProductSelectorService::class.java)

    /**
     * The provider is unscoped, so the title is looked up in the content manager again each time
     * this header is injected.
     */
    @DiscoverSectionHeader
    @Provides
    fun getDiscoverSectionHeader(): SectionHeader =
        SectionHeader(VFGContentManager.getValueById(R.string.dashboard_discover_card_title))

    @DiscoveryUseCase
    @Provides
    fun getDiscoveryUseCase(
        awsBannerRepository: AWSBannerRepository,
        userUseCase: UserUseCase,
        networkInfoHelper: NetworkInfoHelper,
        dashboardBannerTaggingHelper: DashboardBannerTaggingHelper,
        deepLinkExecutor: DeepLinkExecutor,
        itemsFactory: DiscoverySectionFactory,
        @DiscoverSectionHeader sectionHeader: SectionHeader
    ): DashboardSectionUseCase {
        // The helper's type is set before construction, so later card clicks are tracked as
        // DISCOVER.
        dashboardBannerTaggingHelper.bannerType = DashboardBannerType.DISCOVER
        return DashboardSectionUseCase(
            awsBannerRepository,
            userUseCase,
            networkInfoHelper,
            dashboardBannerTaggingHelper = dashboardBannerTaggingHelper,
            deepLinkExecutor = deepLinkExecutor,
            itemsFactory = itemsFactory,
            sectionHeader = sectionHeader
        )
    }

    /**
     * The title comes from local content. The optional link comes from remote config, and its
     * anchor is chosen per user segment when the link is clicked.
     */
    @Latest4uSectionHeader
    @Provides
    fun getLatest4USectionHeader(
        userUseCase: UserUseCase,
        deepLinkExecutor: DeepLinkExecutor,
        dashboardBannerTaggingHelper: DashboardBannerTaggingHelper
    ): SectionHeader {
        val title = VFGContentManager.getValueById(R.string.dashboard_latest_for_you_title)
        // If remote config has no link, run is skipped and the header has no link. Otherwise, the
        // IUser is read once here, and its segment is computed from it at each click: more than
        // one line gives multisim, then landline, then junior if notificationFlag is set, else
        // monosim. If no anchor id matches, an empty string is passed on.
        val link = getLatest4USectionHeaderLink()?.run {
            createSectionHeaderLink(
                this.title,
                userUseCase.user,
                this.anchors
            ) { title, anchor ->
                deepLinkExecutor.executeAnchor(anchor)
                // Tracking uses the title from remote config, not the local header title. It runs
                // after the anchor has been executed.
                dashboardBannerTaggingHelper.trackLatestForYouClick(title)
            }
        }
        // For example, with no remote link this yields SectionHeader(localTitle, null).
        return SectionHeader(title, link)
    }

    @LatestForYouUseCase
    @Provides
    fun getLatestForYouUseCase(
        awsBannerRepository: AWSBannerRepository,
        userUseCase: UserUseCase,
        networkInfoHelper: NetworkInfoHelper,
        dashboardBannerTaggingHelper: DashboardBannerTaggingHelper,
        deepLinkExecutor: DeepLinkExecutor,
        itemsFactory: LatestForYouSectionFactory,
        @Latest4uSectionHeader sectionHeader: SectionHeader,
    ): DashboardSectionUseCase {
        // Same wiring as the discovery use case, but the helper is typed LATEST4U and the header
        // comes from the Latest4uSectionHeader provider.
        dashboardBannerTaggingHelper.bannerType = DashboardBannerType.LATEST4U
        return DashboardSectionUseCase(
            awsBannerRepository,
            userUseCase,
            networkInfoHelper,
            dashboardBannerTaggingHelper = dashboardBannerTaggingHelper,
            deepLinkExecutor = deepLinkExecutor,
            itemsFactory = itemsFactory,
            sectionHeader = sectionHeader
        )
    }


    /**
     * These qualifiers let Dagger tell apart the two DashboardSectionUseCase bindings and the two
     * SectionHeader bindings. Every injection site must use the matching annotation.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DiscoveryUseCase

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class DiscoverSectionHeader

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class Latest4uSectionHeader

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class LatestForYouUseCase
}
