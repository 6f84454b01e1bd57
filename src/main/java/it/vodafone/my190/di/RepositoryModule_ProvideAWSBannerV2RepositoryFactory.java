/*
 * Supplies the AWSBannerV2Repository by gathering eleven provider-backed inputs and handing them,
 * together with the RepositoryModule fixed at construction, to the module's
 * provideAWSBannerV2Repository method. The inputs are the remote banner data source, four
 * banner-related factory objects, the storage manager, a Mutex, the tracking-data use case, the
 * user use case, an installed-app checker and a permissions helper. get() resolves every provider
 * in constructor order and forwards the values to the static provideAWSBannerV2Repository, which
 * applies the null check before returning.
 */
package it.vodafone.my190.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.AndroidPermissionsHelper;
import it.vodafone.common.InstalledAppChecker;
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;
import it.vodafone.my190.banner.data.repository.factory.v2.BannersV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayDeepLinkV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.TobiV2Factory;
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource;
import it.vodafone.my190.banner.domain.PopulateTrackingDataUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAWSBannerV2RepositoryFactory implements Factory<AWSBannerV2Repository> {
  /**
   * Held directly, not through a provider, so the same RepositoryModule receives every
   * provideAWSBannerV2Repository call made through this factory.
   */
  private final RepositoryModule module;

  private final Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

  private final Provider<BannersV2Factory> bannersV2FactoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Has the same type that CoroutineModule_ProvideMutexFactory yields; this factory does not
   * decide whether separate repositories see the same lock.
   */
  private final Provider<Mutex> mutexProvider;

  private final Provider<TobiV2Factory> tobiV2FactoryProvider;

  private final Provider<OverlayV2Factory> overlayV2FactoryProvider;

  private final Provider<OverlayDeepLinkV2Factory> overlayDeepLinkV2FactoryProvider;

  private final Provider<PopulateTrackingDataUseCase> populateTrackingDataUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<InstalledAppChecker> installedAppCheckerProvider;

  private final Provider<AndroidPermissionsHelper> androidPermissionsHelperProvider;

  /**
   * Each of the twelve arguments is stored unchanged and no provider is queried until get() runs,
   * so building this factory creates no dependency.
   */
  public RepositoryModule_ProvideAWSBannerV2RepositoryFactory(RepositoryModule module,
      Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider,
      Provider<BannersV2Factory> bannersV2FactoryProvider,
      Provider<StorageManager> storageManagerProvider, Provider<Mutex> mutexProvider,
      Provider<TobiV2Factory> tobiV2FactoryProvider,
      Provider<OverlayV2Factory> overlayV2FactoryProvider,
      Provider<OverlayDeepLinkV2Factory> overlayDeepLinkV2FactoryProvider,
      Provider<PopulateTrackingDataUseCase> populateTrackingDataUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<InstalledAppChecker> installedAppCheckerProvider,
      Provider<AndroidPermissionsHelper> androidPermissionsHelperProvider) {
    this.module = module;
    this.bannerRemoteDataSourceProvider = bannerRemoteDataSourceProvider;
    this.bannersV2FactoryProvider = bannersV2FactoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mutexProvider = mutexProvider;
    this.tobiV2FactoryProvider = tobiV2FactoryProvider;
    this.overlayV2FactoryProvider = overlayV2FactoryProvider;
    this.overlayDeepLinkV2FactoryProvider = overlayDeepLinkV2FactoryProvider;
    this.populateTrackingDataUseCaseProvider = populateTrackingDataUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.installedAppCheckerProvider = installedAppCheckerProvider;
    this.androidPermissionsHelperProvider = androidPermissionsHelperProvider;
  }

  @Override
  public AWSBannerV2Repository get() {
    // Every call queries all eleven providers and calls the module method again, so any
    // construction work those providers or the module do happens once per get() call.
    return provideAWSBannerV2Repository(module, bannerRemoteDataSourceProvider.get(), bannersV2FactoryProvider.get(), storageManagerProvider.get(), mutexProvider.get(), tobiV2FactoryProvider.get(), overlayV2FactoryProvider.get(), overlayDeepLinkV2FactoryProvider.get(), populateTrackingDataUseCaseProvider.get(), userUseCaseProvider.get(), installedAppCheckerProvider.get(), androidPermissionsHelperProvider.get());
  }

  /**
   * Usable without a factory instance: callers that already hold a module and all eleven
   * dependencies get the repository through the same null-checked path.
   */
  public static AWSBannerV2Repository provideAWSBannerV2Repository(RepositoryModule instance,
      BannerRemoteDataSource bannerRemoteDataSource, BannersV2Factory bannersV2Factory,
      StorageManager storageManager, Mutex mutex, TobiV2Factory tobiV2Factory,
      OverlayV2Factory overlayV2Factory, OverlayDeepLinkV2Factory overlayDeepLinkV2Factory,
      PopulateTrackingDataUseCase populateTrackingDataUseCase, UserUseCase userUseCase,
      InstalledAppChecker installedAppChecker, AndroidPermissionsHelper androidPermissionsHelper) {
    // A null return from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides, so callers of get() never receive null.
    return (AWSBannerV2Repository) Preconditions.checkNotNullFromProvides(instance.provideAWSBannerV2Repository(bannerRemoteDataSource, bannersV2Factory, storageManager, mutex, tobiV2Factory, overlayV2Factory, overlayDeepLinkV2Factory, populateTrackingDataUseCase, userUseCase, installedAppChecker, androidPermissionsHelper));
  }
}
