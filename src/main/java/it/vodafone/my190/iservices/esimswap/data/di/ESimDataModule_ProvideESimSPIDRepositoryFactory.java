/*
 * Supplies ESimSPIDRepository by calling ESimDataModule.createSpidRepository with the same kinds
 * of inputs as the order repository binding: an ESimOrderRemoteDataSource and a
 * CoroutineDispatcher, each taken from its provider on every get. The static
 * provideESimSPIDRepository performs the call and rejects a null result.
 */
package it.vodafone.my190.iservices.esimswap.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDataModule_ProvideESimSPIDRepositoryFactory implements Factory<ESimSPIDRepository> {
  private final ESimDataModule module;

  private final Provider<ESimOrderRemoteDataSource> sourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ESimDataModule_ProvideESimSPIDRepositoryFactory(ESimDataModule module,
      Provider<ESimOrderRemoteDataSource> sourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ESimSPIDRepository get() {
    // The source and then the dispatcher are fetched each time a repository is requested; this
    // factory keeps nothing between calls.
    return provideESimSPIDRepository(module, sourceProvider.get(), dispatcherProvider.get());
  }

  public static ESimSPIDRepository provideESimSPIDRepository(ESimDataModule module,
      ESimOrderRemoteDataSource source, CoroutineDispatcher dispatcher) {
    // A null from createSpidRepository makes checkNotNullFromProvides throw, so consumers of this
    // binding never receive null.
    return Preconditions.checkNotNullFromProvides(module.createSpidRepository(source, dispatcher));
  }
}
