/*
 * Supplies AWSBannerRepository instances to Dagger. The constructor stores five providers. get()
 * asks each provider for a value in the order dispatcher, storage manager, remote data source,
 * mutex, banners factory, and passes the values to newInstance, which forwards them unchanged to
 * the repository constructor. Every get() queries all providers again, so two repositories share a
 * dispatcher, mutex or data source only if the matching provider returns the same object.
 */
package it.vodafone.my190.banner.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.data.repository.factory.BannersFactory;
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource;
import it.vodafone.my190.storage.StorageManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AWSBannerRepository_Factory implements Factory<AWSBannerRepository> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

  // The Mutex comes from a provider like the other inputs, so repositories built by separate get()
  // calls are serialised by one lock only when this provider hands back a single shared Mutex.
  private Provider<Mutex> mutexProvider;

  private Provider<BannersFactory> bannersFactoryProvider;

  public AWSBannerRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider,
      Provider<Mutex> mutexProvider, Provider<BannersFactory> bannersFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.bannerRemoteDataSourceProvider = bannerRemoteDataSourceProvider;
    this.mutexProvider = mutexProvider;
    this.bannersFactoryProvider = bannersFactoryProvider;
  }

  @Override
  public AWSBannerRepository get() {
    return newInstance(dispatcherProvider.get(), storageManagerProvider.get(), bannerRemoteDataSourceProvider.get(), mutexProvider.get(), bannersFactoryProvider.get());
  }

  public static AWSBannerRepository newInstance(CoroutineDispatcher dispatcher,
      StorageManager storageManager, BannerRemoteDataSource bannerRemoteDataSource, Mutex mutex,
      BannersFactory bannersFactory) {
    return new AWSBannerRepository(dispatcher, storageManager, bannerRemoteDataSource, mutex, bannersFactory);
  }
}
