/*
 * Builds RetrieveSPIDInitInfoUseCase from a single ESimSPIDRepository that is obtained through the
 * stored provider.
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
public final class RetrieveSPIDInitInfoUseCase_Factory implements Factory<RetrieveSPIDInitInfoUseCase> {
  private final Provider<ESimSPIDRepository> repositoryProvider;

  public RetrieveSPIDInitInfoUseCase_Factory(Provider<ESimSPIDRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveSPIDInitInfoUseCase get() {
    // The repository is resolved at call time, and each call creates a new use case around it
    // through newInstance.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveSPIDInitInfoUseCase newInstance(ESimSPIDRepository repository) {
    return new RetrieveSPIDInitInfoUseCase(repository);
  }
}
