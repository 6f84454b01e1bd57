/*
 * Creates ESimSPIDRepositoryImpl objects by pairing an ESimOrderRemoteDataSource with a
 * CoroutineDispatcher, both taken from providers that the constructor only stores.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSPIDRepositoryImpl_Factory implements Factory<ESimSPIDRepositoryImpl> {
  private final Provider<ESimOrderRemoteDataSource> sourceProvider;

  /**
   * The provider is kept unresolved, so whatever dispatcher it is bound to is looked up only when
   * get runs, not when this factory is built.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ESimSPIDRepositoryImpl_Factory(Provider<ESimOrderRemoteDataSource> sourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ESimSPIDRepositoryImpl get() {
    // Each call resolves both providers again, source first, and constructs a new repository, and
    // nothing is cached in this factory.
    return newInstance(sourceProvider.get(), dispatcherProvider.get());
  }

  public static ESimSPIDRepositoryImpl newInstance(ESimOrderRemoteDataSource source,
      CoroutineDispatcher dispatcher) {
    return new ESimSPIDRepositoryImpl(source, dispatcher);
  }
}
