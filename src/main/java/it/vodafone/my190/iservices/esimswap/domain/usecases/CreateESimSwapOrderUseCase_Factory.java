/*
 * Provides CreateESimSwapOrderUseCase by taking an ESimOrderRepository from the stored provider
 * and passing it to the use case constructor.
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
public final class CreateESimSwapOrderUseCase_Factory implements Factory<CreateESimSwapOrderUseCase> {
  private final Provider<ESimOrderRepository> repositoryProvider;

  public CreateESimSwapOrderUseCase_Factory(Provider<ESimOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateESimSwapOrderUseCase get() {
    // The repository is fetched lazily at each call, and a new use case object is created every
    // time because newInstance calls new.
    return newInstance(repositoryProvider.get());
  }

  public static CreateESimSwapOrderUseCase newInstance(ESimOrderRepository repository) {
    return new CreateESimSwapOrderUseCase(repository);
  }
}
