/*
 * Supplies DeleteAccountUseCase objects by delegating to provideDeleteAccountUseCase on the held
 * DeleteAccountModule. get() first resolves a UserUseCase and a DeleteAccountRepositoryImpl from
 * the providers, then passes both to the module, and the module's return value is checked so that
 * a null use case causes an exception instead of being injected.
 */
package it.vodafone.my190.deleteAccount.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deleteAccount.data.repository.DeleteAccountRepositoryImpl;
import it.vodafone.my190.deleteAccount.domain.usecase.DeleteAccountUseCase;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountModule_GetDeleteAccountUseCaseFactory implements Factory<DeleteAccountUseCase> {
  // The module whose provideDeleteAccountUseCase method builds the use case; the same instance
  // serves every get() call.
  private DeleteAccountModule module;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<DeleteAccountRepositoryImpl> repositoryProvider;

  public DeleteAccountModule_GetDeleteAccountUseCaseFactory(DeleteAccountModule module,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<DeleteAccountRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.userUseCaseProvider = userUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // The user use case is resolved before the repository, in the order the module method expects
    // them.
    return proxyGetDeleteAccountUseCase(module, userUseCaseProvider.get(), repositoryProvider.get());
  }

  public static DeleteAccountUseCase proxyGetDeleteAccountUseCase(DeleteAccountModule instance,
      UserUseCase userUseCase, DeleteAccountRepositoryImpl repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never returns a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountUseCase(userUseCase, repository));
  }
}
