/*
 * Supplies ESimOtpRepository instances by resolving an ESimOtpRemoteDataSource and a
 * CoroutineDispatcher from two stored providers and handing both to the repository constructor.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpRemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimOtpRepository_Factory implements Factory<ESimOtpRepository> {
  private final Provider<ESimOtpRemoteDataSource> sourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ESimOtpRepository_Factory(Provider<ESimOtpRemoteDataSource> sourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sourceProvider = sourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ESimOtpRepository get() {
    // Java evaluates arguments left to right, so the source provider is asked before the
    // dispatcher provider, and each call builds a fresh repository.
    return newInstance(sourceProvider.get(), dispatcherProvider.get());
  }

  /**
   * This static entry point skips the providers for callers that already hold both dependencies,
   * and its parameter order follows the constructor: source, then dispatcher.
   */
  public static ESimOtpRepository newInstance(ESimOtpRemoteDataSource source,
      CoroutineDispatcher dispatcher) {
    return new ESimOtpRepository(source, dispatcher);
  }
}
