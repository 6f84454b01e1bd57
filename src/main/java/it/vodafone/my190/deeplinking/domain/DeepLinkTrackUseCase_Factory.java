/*
 * Supplies DeepLinkTrackUseCase objects to Dagger: get() resolves a CoroutineDispatcher and a
 * DeepLinkRepository from the injected providers and passes them to newInstance, which calls the
 * use case constructor. Nothing is kept between calls here; every get() constructs a fresh use
 * case from whatever the providers return at that moment.
 */
package it.vodafone.my190.deeplinking.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.data.DeepLinkRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkTrackUseCase_Factory implements Factory<DeepLinkTrackUseCase> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<DeepLinkRepository> repositoryProvider;

  public DeepLinkTrackUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeepLinkRepository> repositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeepLinkTrackUseCase get() {
    return newInstance(dispatcherProvider.get(), repositoryProvider.get());
  }

  // Static constructor path that can be used with already resolved dependencies, bypassing both
  // providers.
  public static DeepLinkTrackUseCase newInstance(CoroutineDispatcher dispatcher,
      DeepLinkRepository repository) {
    return new DeepLinkTrackUseCase(dispatcher, repository);
  }
}
