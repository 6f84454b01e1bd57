/*
 * Dagger factory for MFAUserUseCase, built from a UserUseCase, an MFARepository, a StorageManager,
 * an I/O coroutine dispatcher and a coroutine Mutex. get pulls one value from each provider and
 * hands all five to newInstance, in the constructor's order.
 */
package it.vodafone.my190.multifactorauth.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.multifactorauth.data.repository.MFARepository;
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
public final class MFAUserUseCase_Factory implements Factory<MFAUserUseCase> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<MFARepository> repositoryProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The Mutex comes from a provider, so whether use cases share one lock depends on how that
  // provider is bound.
  private Provider<Mutex> mutexProvider;

  @Override
  public MFAUserUseCase get() {
    // All five providers are asked again on every call, and the values are passed in the order
    // newInstance declares.
    return newInstance(userUseCaseProvider.get(), repositoryProvider.get(), storageManagerProvider.get(), ioDispatcherProvider.get(), mutexProvider.get());
  }

  public static MFAUserUseCase newInstance(UserUseCase userUseCase, MFARepository repository,
      StorageManager storageManager, CoroutineDispatcher ioDispatcher, Mutex mutex) {
    return new MFAUserUseCase(userUseCase, repository, storageManager, ioDispatcher, mutex);
  }
}
