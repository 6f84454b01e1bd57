/*
 * Creates RetrieveSPIDProvidersUseCase by passing the ESimSPIDRepository supplied by its provider
 * to the use case constructor.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveSPIDProvidersUseCase_Factory implements Factory<RetrieveSPIDProvidersUseCase> {
  private final Provider<ESimSPIDRepository> repositoryProvider;

  public RetrieveSPIDProvidersUseCase_Factory(Provider<ESimSPIDRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveSPIDProvidersUseCase get() {
    // Each get resolves the repository anew and returns a new use case, and this factory keeps no
    // reference to the objects it creates.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveSPIDProvidersUseCase newInstance(ESimSPIDRepository repository) {
    return new RetrieveSPIDProvidersUseCase(repository);
  }
}
