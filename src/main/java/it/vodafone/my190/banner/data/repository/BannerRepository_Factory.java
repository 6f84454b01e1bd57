/*
 * Supplies BannerRepository instances to Dagger from nine providers. They cover the coroutine
 * dispatcher, the permissions and network helpers, the remote banner source, the user and
 * SIM-notification use cases, storage, Tealium tracking and deep-link execution. The static
 * create() is a shortcut for the constructor, and both only store the providers. Each get() reads
 * all nine providers once and passes the values, in declaration order, to newInstance, which
 * forwards them to the BannerRepository constructor without checks.
 */
package it.vodafone.my190.banner.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.AndroidPermissionsHelper;
import it.vodafone.common.NetworkInfoHelper;
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerRepository_Factory implements Factory<BannerRepository> {
  // Every field holds a provider rather than a value, so each get() can receive fresh
  // dependencies.
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<AndroidPermissionsHelper> androidPermissionsHelperProvider;

  private Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  private Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  // Only stores the providers and reads none of them, so dependencies are resolved at each get()
  // and not when the factory is built.
  public BannerRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AndroidPermissionsHelper> androidPermissionsHelperProvider,
      Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<NetworkInfoHelper> networkInfoHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.androidPermissionsHelperProvider = androidPermissionsHelperProvider;
    this.bannerRemoteDataSourceProvider = bannerRemoteDataSourceProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.simNotificationsUseCaseProvider = simNotificationsUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.networkInfoHelperProvider = networkInfoHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  // Returns a new factory on every call rather than a shared one, so two create() calls with the
  // same providers give two independent factories.
  public static BannerRepository_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AndroidPermissionsHelper> androidPermissionsHelperProvider,
      Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<NetworkInfoHelper> networkInfoHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new BannerRepository_Factory(dispatcherProvider, androidPermissionsHelperProvider, bannerRemoteDataSourceProvider, userUseCaseProvider, simNotificationsUseCaseProvider, storageManagerProvider, tealiumTrackerProvider, networkInfoHelperProvider, deepLinkExecutorProvider);
  }

  @Override
  public BannerRepository get() {
    // Providers are called left to right, so any side effects of building a dependency happen in
    // this order. If a provider throws, the call stops before the repository is built and no later
    // provider is read.
    return newInstance(dispatcherProvider.get(), androidPermissionsHelperProvider.get(), bannerRemoteDataSourceProvider.get(), userUseCaseProvider.get(), simNotificationsUseCaseProvider.get(), storageManagerProvider.get(), tealiumTrackerProvider.get(), networkInfoHelperProvider.get(), deepLinkExecutorProvider.get());
  }

  // Static, so a caller that already holds the nine values can build a repository without a
  // factory. Nothing is validated here, so null arguments reach the BannerRepository constructor
  // as given.
  public static BannerRepository newInstance(CoroutineDispatcher dispatcher,
      AndroidPermissionsHelper androidPermissionsHelper,
      BannerRemoteDataSource bannerRemoteDataSource, UserUseCase userUseCase,
      SimNotificationsUseCase simNotificationsUseCase, StorageManager storageManager,
      TealiumTracker tealiumTracker, NetworkInfoHelper networkInfoHelper,
      DeepLinkExecutor deepLinkExecutor) {
    return new BannerRepository(dispatcher, androidPermissionsHelper, bannerRemoteDataSource, userUseCase, simNotificationsUseCase, storageManager, tealiumTracker, networkInfoHelper, deepLinkExecutor);
  }
}
