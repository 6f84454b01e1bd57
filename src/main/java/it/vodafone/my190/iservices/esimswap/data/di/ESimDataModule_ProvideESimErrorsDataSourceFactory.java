/*
 * Supplies ESimErrorsDataSource by calling ESimDataModule.createErrorsDataSource, which takes no
 * arguments, on the module instance passed to the constructor.
 */
package it.vodafone.my190.iservices.esimswap.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimErrorsDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDataModule_ProvideESimErrorsDataSourceFactory implements Factory<ESimErrorsDataSource> {
  private final ESimDataModule module;

  public ESimDataModule_ProvideESimErrorsDataSourceFactory(ESimDataModule module) {
    this.module = module;
  }

  @Override
  public ESimErrorsDataSource get() {
    return provideESimErrorsDataSource(module);
  }

  public static ESimErrorsDataSource provideESimErrorsDataSource(ESimDataModule module) {
    // A null from createErrorsDataSource makes checkNotNullFromProvides throw instead of handing
    // out null.
    return Preconditions.checkNotNullFromProvides(module.createErrorsDataSource());
  }
}
