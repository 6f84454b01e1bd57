/*
 * Exposes the banner repository to view-model and activity components as the AWSBannerV2Repository
 * interface, backed by AWSBannerV2RepositoryImpl. Its eleven collaborators, including the remote
 * data source, the banner, tobi and overlay factories, tracking, user, app-check and permission
 * helpers, come from elsewhere in the graph. Consumers depend only on the interface, so the
 * implementation can be swapped here without touching them.
 */
package it.vodafone.my190.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import it.vodafone.common.AndroidPermissionsHelper
import it.vodafone.common.InstalledAppChecker
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository
import it.vodafone.my190.banner.data.repository.AWSBannerV2RepositoryImpl
import it.vodafone.my190.banner.data.repository.factory.v2.BannersV2Factory
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayDeepLinkV2Factory
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayV2Factory
import it.vodafone.my190.banner.data.repository.factory.v2.TobiV2Factory
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource
import it.vodafone.my190.banner.domain.PopulateTrackingDataUseCase
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.storage.StorageManager
import kotlinx.coroutines.sync.Mutex

/**
 * Installed in both components, so a view model and an activity can each request the repository,
 * and each gets its own instance.
 */
@Module
@InstallIn(ViewModelComponent::class, ActivityComponent::class)
class RepositoryModule {

    /**
     * The unqualified Mutex resolves to CoroutineModule.provideMutex, which is unscoped, so every
     * repository built here holds a lock of its own rather than one shared across repositories.
     * The populateTrackingDataUseCase parameter is passed on under the name
     * populateTrackingUseCase.
     */
    @Provides
    fun provideAWSBannerV2Repository(
        bannerRemoteDataSource: BannerRemoteDataSource,
        bannersFactory: BannersV2Factory,
        storageManager: StorageManager,
        bannersMutex: Mutex,
        tobiV2Factory: TobiV2Factory,
        overlayV2Factory: OverlayV2Factory,
        overlayDeepLinkV2Factory: OverlayDeepLinkV2Factory,
        populateTrackingDataUseCase: PopulateTrackingDataUseCase,
        userUseCase: UserUseCase,
        installedAppChecker: InstalledAppChecker,
        androidPermissionsHelper: AndroidPermissionsHelper
    ): AWSBannerV2Repository = AWSBannerV2RepositoryImpl(
        bannerRemoteDataSource = bannerRemoteDataSource,
        bannersFactory = bannersFactory,
        storageManager = storageManager,
        bannersMutex = bannersMutex,
        tobiV2Factory = tobiV2Factory,
        overlayV2Factory = overlayV2Factory,
        overlayDeepLinkV2Factory = overlayDeepLinkV2Factory,
        populateTrackingUseCase = populateTrackingDataUseCase,
        userUseCase = userUseCase,
        installedAppChecker = installedAppChecker,
        androidPermissionsHelper = androidPermissionsHelper
    )

}
