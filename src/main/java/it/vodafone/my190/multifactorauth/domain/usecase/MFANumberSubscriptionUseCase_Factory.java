/*
 * Dagger factory for MFANumberSubscriptionUseCase, which depends on a UserUseCase, an
 * MFARepository, a StorageManager and an I/O coroutine dispatcher. get takes one value from each
 * of the four providers and passes them to newInstance, which calls the constructor in the same
 * order.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFANumberSubscriptionUseCase_Factory implements Factory<MFANumberSubscriptionUseCase> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<MFARepository> repositoryProvider;

  private Provider<StorageManager> storageManagerProvider;

  // Only forwarded to the use case; the provider decides which dispatcher is used.
  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  @Override
  public MFANumberSubscriptionUseCase get() {
    // Arguments go in the constructor's order: user use case, repository, storage manager,
    // dispatcher. All four providers are asked again on each call.
    return newInstance(userUseCaseProvider.get(), repositoryProvider.get(), storageManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static MFANumberSubscriptionUseCase newInstance(UserUseCase userUseCase,
      MFARepository repository, StorageManager storageManager, CoroutineDispatcher ioDispatcher) {
    return new MFANumberSubscriptionUseCase(userUseCase, repository, storageManager, ioDispatcher);
  }
}
