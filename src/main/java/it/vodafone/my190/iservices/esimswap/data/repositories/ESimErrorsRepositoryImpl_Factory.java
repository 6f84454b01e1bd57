/*
 * Builds an ESimErrorsRepositoryImpl for the dependency graph by taking one ESimErrorsDataSource
 * from its provider and passing it to the repository constructor.
 */
package it.vodafone.my190.iservices.esimswap.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimErrorsRepositoryImpl_Factory implements Factory<ESimErrorsRepositoryImpl> {
  private final Provider<ESimErrorsDataSource> sourceProvider;

  public ESimErrorsRepositoryImpl_Factory(Provider<ESimErrorsDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ESimErrorsRepositoryImpl get() {
    // The data source is resolved on every call, not in the constructor, and newInstance always
    // uses new, so each get returns a distinct repository.
    return newInstance(sourceProvider.get());
  }

  public static ESimErrorsRepositoryImpl newInstance(ESimErrorsDataSource source) {
    return new ESimErrorsRepositoryImpl(source);
  }
}
