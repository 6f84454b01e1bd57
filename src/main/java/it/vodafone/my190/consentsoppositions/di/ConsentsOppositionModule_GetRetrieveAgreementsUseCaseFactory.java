/*
 * Provides a RetrieveAgreementsUseCase by handing a UserUseCase and an AgreementsRepository to
 * ConsentsOppositionModule.provideRetrieveAgreementsUseCase. get pulls both dependencies from
 * their providers on each call and passes them, together with the module, to the static helper,
 * which rejects a null result.
 */
package it.vodafone.my190.consentsoppositions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.consentsoppositions.data.repositories.AgreementsRepository;
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsOppositionModule_GetRetrieveAgreementsUseCaseFactory implements Factory<RetrieveAgreementsUseCase> {
  private ConsentsOppositionModule module;

  private Provider<UserUseCase> uucProvider;

  private Provider<AgreementsRepository> repositoryProvider;

  @Override
  public RetrieveAgreementsUseCase get() {
    // Java evaluates arguments left to right, so uucProvider is asked before repositoryProvider,
    // once each per get.
    return provideRetrieveAgreementsUseCase(module, uucProvider.get(), repositoryProvider.get());
  }

  public static RetrieveAgreementsUseCase provideRetrieveAgreementsUseCase(
      ConsentsOppositionModule instance, UserUseCase uuc, AgreementsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrieveAgreementsUseCase(uuc, repository));
  }
}
