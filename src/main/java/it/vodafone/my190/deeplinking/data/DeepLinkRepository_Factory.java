/*
 * Supplies DeepLinkRepository objects to Dagger: get() resolves a CoroutineDispatcher and a
 * DeepLinkRemoteDataSource from the two injected providers and passes them to newInstance, which
 * calls the repository constructor. Nothing is cached in this class, so every get() call asks both
 * providers again and constructs a new repository.
 */
package it.vodafone.my190.deeplinking.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.data.source.remote.DeepLinkRemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkRepository_Factory implements Factory<DeepLinkRepository> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<DeepLinkRemoteDataSource> sourceProvider;

  public DeepLinkRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeepLinkRemoteDataSource> sourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DeepLinkRepository get() {
    // The dispatcher is resolved before the data source, matching the constructor's parameter
    // order (dispatcher, source).
    return newInstance(dispatcherProvider.get(), sourceProvider.get());
  }

  public static DeepLinkRepository newInstance(CoroutineDispatcher dispatcher,
      DeepLinkRemoteDataSource source) {
    return new DeepLinkRepository(dispatcher, source);
  }
}
