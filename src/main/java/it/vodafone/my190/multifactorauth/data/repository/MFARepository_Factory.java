/*
 * Dagger factory for MFARepository that keeps providers for the remote data source and for an I/O
 * coroutine dispatcher. Each get asks both providers for a value and passes them to the repository
 * constructor. create builds the factory from providers, and newInstance builds a repository from
 * values already in hand.
 */
package it.vodafone.my190.multifactorauth.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.multifactorauth.data.remote.api.MFARemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFARepository_Factory implements Factory<MFARepository> {
  private Provider<MFARemoteDataSource> remoteDataSourceProvider;

  // The provider decides which dispatcher is used; this class only forwards it.
  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MFARepository_Factory(Provider<MFARemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MFARepository_Factory create(
      Provider<MFARemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MFARepository_Factory(remoteDataSourceProvider, ioDispatcherProvider);
  }

  @Override
  public MFARepository get() {
    // Both providers are asked again on each call, so whether a new data source comes back depends
    // on how they are bound, not on this factory.
    return newInstance(remoteDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  // Builds a repository without providers, for callers that already have both values.
  public static MFARepository newInstance(MFARemoteDataSource remoteDataSource,
      CoroutineDispatcher ioDispatcher) {
    return new MFARepository(remoteDataSource, ioDispatcher);
  }
}
