/*
 * Supplies ESimOrderRepository by calling ESimDataModule.createOrderRepository with a remote order
 * data source and a coroutine dispatcher, each fetched from its provider on every get. The static
 * bindESimOrderRepository makes that call and passes the result through checkNotNullFromProvides,
 * so consumers of this binding receive the module's repository or an exception.
 */
package it.vodafone.my190.iservices.esimswap.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDataModule_BindESimOrderRepositoryFactory implements Factory<ESimOrderRepository> {
  private final ESimDataModule module;

  private final Provider<ESimOrderRemoteDataSource> sourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ESimDataModule_BindESimOrderRepositoryFactory(ESimDataModule module,
      Provider<ESimOrderRemoteDataSource> sourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ESimOrderRepository get() {
    // Both providers are read in argument order, source first and then dispatcher, each time a
    // repository is requested.
    return bindESimOrderRepository(module, sourceProvider.get(), dispatcherProvider.get());
  }

  public static ESimOrderRepository bindESimOrderRepository(ESimDataModule module,
      ESimOrderRemoteDataSource source, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws if createOrderRepository returns null, so a null repository
    // is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(module.createOrderRepository(source, dispatcher));
  }
}
