/*
 * Supplies ESimErrorsRepository by passing the ESimErrorsDataSource from its provider to
 * ESimDataModule.createErrorsRepository. The static provideESimErrorsRepository lets callers pass
 * both the module and the source directly, and it applies the same null check.
 */
package it.vodafone.my190.iservices.esimswap.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSource;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDataModule_ProvideESimErrorsRepositoryFactory implements Factory<ESimErrorsRepository> {
  private final ESimDataModule module;

  private final Provider<ESimErrorsDataSource> sourceProvider;

  public ESimDataModule_ProvideESimErrorsRepositoryFactory(ESimDataModule module,
      Provider<ESimErrorsDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ESimErrorsRepository get() {
    // The source provider is read on every call, so each repository gets whatever source that
    // provider returns at that time.
    return provideESimErrorsRepository(module, sourceProvider.get());
  }

  public static ESimErrorsRepository provideESimErrorsRepository(ESimDataModule module,
      ESimErrorsDataSource source) {
    // checkNotNullFromProvides throws if the module returns null, so consumers either get a
    // repository or an exception.
    return Preconditions.checkNotNullFromProvides(module.createErrorsRepository(source));
  }
}
