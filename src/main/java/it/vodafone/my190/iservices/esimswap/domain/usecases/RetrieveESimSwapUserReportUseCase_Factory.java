/*
 * Produces RetrieveESimSwapUserReportUseCase instances, each wrapping the ESimOrderRepository
 * returned by the stored provider at the time get is called.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveESimSwapUserReportUseCase_Factory implements Factory<RetrieveESimSwapUserReportUseCase> {
  /**
   * Only the provider is stored, so the repository it stands for is resolved again on every get.
   */
  private final Provider<ESimOrderRepository> repositoryProvider;

  public RetrieveESimSwapUserReportUseCase_Factory(
      Provider<ESimOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveESimSwapUserReportUseCase get() {
    // This delegates to newInstance, which always constructs a fresh use case, so no instance is
    // shared between calls.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveESimSwapUserReportUseCase newInstance(ESimOrderRepository repository) {
    return new RetrieveESimSwapUserReportUseCase(repository);
  }
}
