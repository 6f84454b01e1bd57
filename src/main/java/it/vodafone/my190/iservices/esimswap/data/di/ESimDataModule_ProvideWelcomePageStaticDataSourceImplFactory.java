/*
 * Supplies ESimSwapWelcomePageDataSource by passing the StringProvider from its provider to
 * ESimDataModule.createWelcomePageDataSource. The value is typed as the data source interface, so
 * consumers depend only on ESimSwapWelcomePageDataSource.
 */
package it.vodafone.my190.iservices.esimswap.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.iservices.esimswap.data.datasources.ESimSwapWelcomePageDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDataModule_ProvideWelcomePageStaticDataSourceImplFactory implements Factory<ESimSwapWelcomePageDataSource> {
  private final ESimDataModule module;

  private final Provider<StringProvider> providerProvider;

  public ESimDataModule_ProvideWelcomePageStaticDataSourceImplFactory(ESimDataModule module,
      Provider<StringProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ESimSwapWelcomePageDataSource get() {
    // The StringProvider is read from its provider on every call, and the module is asked for a
    // data source each time.
    return provideWelcomePageStaticDataSource(module, providerProvider.get());
  }

  public static ESimSwapWelcomePageDataSource provideWelcomePageStaticDataSource(
      ESimDataModule module, StringProvider provider) {
    // A null return from createWelcomePageDataSource makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(module.createWelcomePageDataSource(provider));
  }
}
