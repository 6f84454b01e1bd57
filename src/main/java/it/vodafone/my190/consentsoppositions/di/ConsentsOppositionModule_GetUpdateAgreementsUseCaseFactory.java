/*
 * Provides an UpdateAgreementsUseCase from a UserUseCase and an AgreementsRepository via
 * ConsentsOppositionModule.provideUpdateAgreementsUseCase. It takes the same two inputs as the
 * retrieve use-case factory. get fetches both from their providers on every call, and the static
 * helper checks the module's result for null.
 */
package it.vodafone.my190.consentsoppositions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.data.repositories.AgreementsRepository;
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsOppositionModule_GetUpdateAgreementsUseCaseFactory implements Factory<UpdateAgreementsUseCase> {
  private ConsentsOppositionModule module;

  private Provider<UserUseCase> uucProvider;

  private Provider<AgreementsRepository> repositoryProvider;

  @Override
  public UpdateAgreementsUseCase get() {
    // Arguments run left to right, so uucProvider.get is called before repositoryProvider.get on
    // every call.
    return provideUpdateAgreementsUseCase(module, uucProvider.get(), repositoryProvider.get());
  }

  public static UpdateAgreementsUseCase provideUpdateAgreementsUseCase(
      ConsentsOppositionModule instance, UserUseCase uuc, AgreementsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAgreementsUseCase(uuc, repository));
  }
}
