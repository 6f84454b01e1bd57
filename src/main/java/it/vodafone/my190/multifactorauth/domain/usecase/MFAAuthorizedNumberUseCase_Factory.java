/*
 * Dagger factory for MFAAuthorizedNumberUseCase, built from an MFARepository provider and an I/O
 * coroutine dispatcher provider. get pulls one value from each provider and passes them,
 * repository first, to newInstance, which calls the constructor.
 */
package it.vodafone.my190.multifactorauth.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.multifactorauth.data.repository.MFARepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFAAuthorizedNumberUseCase_Factory implements Factory<MFAAuthorizedNumberUseCase> {
  private Provider<MFARepository> repositoryProvider;

  // Only forwarded to the use case; which dispatcher this is depends on the provider's binding.
  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MFAAuthorizedNumberUseCase_Factory(Provider<MFARepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MFAAuthorizedNumberUseCase_Factory create(
      Provider<MFARepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MFAAuthorizedNumberUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  @Override
  public MFAAuthorizedNumberUseCase get() {
    // Each call asks both providers again, so every use case gets whatever they return at that
    // moment.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  // Builds the use case from ready values; the order must match the constructor, repository first
  // and dispatcher second.
  public static MFAAuthorizedNumberUseCase newInstance(MFARepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new MFAAuthorizedNumberUseCase(repository, ioDispatcher);
  }
}
