/*
 * Builds DeleteAccountUseCase instances for the dependency graph by taking a UserUseCase and a
 * DeleteAccountRepository from their providers and passing them to the use case's constructor.
 * get() resolves both providers each time it runs and hands the results to the static newInstance.
 */
package it.vodafone.my190.deleteAccount.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deleteAccount.data.repository.DeleteAccountRepository;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountUseCase_Factory implements Factory<DeleteAccountUseCase> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<DeleteAccountRepository> repositoryProvider;

  public DeleteAccountUseCase_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<DeleteAccountRepository> repositoryProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    // Both providers are queried on every call, so each call returns a newly constructed use case
    // and nothing is cached here.
    return newInstance(userUseCaseProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that needs no providers, for callers that already hold both dependencies.
   */
  public static DeleteAccountUseCase newInstance(UserUseCase userUseCase,
      DeleteAccountRepository repository) {
    return new DeleteAccountUseCase(userUseCase, repository);
  }
}
