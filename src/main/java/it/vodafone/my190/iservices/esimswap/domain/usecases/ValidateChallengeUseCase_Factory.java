/*
 * Supplies ValidateChallengeUseCase by resolving an ESimOtpRepository from its provider and
 * passing it to the use case constructor.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOtpRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateChallengeUseCase_Factory implements Factory<ValidateChallengeUseCase> {
  private final Provider<ESimOtpRepository> repositoryProvider;

  public ValidateChallengeUseCase_Factory(Provider<ESimOtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ValidateChallengeUseCase get() {
    // The repository is looked up on each call, and newInstance always creates a new use case, so
    // callers never share one through this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ValidateChallengeUseCase newInstance(ESimOtpRepository repository) {
    return new ValidateChallengeUseCase(repository);
  }
}
