/*
 * Supplies RetrieveChallengeUseCase by resolving an ESimOtpRepository from its provider and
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
public final class RetrieveChallengeUseCase_Factory implements Factory<RetrieveChallengeUseCase> {
  private final Provider<ESimOtpRepository> repositoryProvider;

  public RetrieveChallengeUseCase_Factory(Provider<ESimOtpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveChallengeUseCase get() {
    // Resolution happens per call rather than at construction, so every get yields a new use case
    // built on whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveChallengeUseCase newInstance(ESimOtpRepository repository) {
    return new RetrieveChallengeUseCase(repository);
  }
}
