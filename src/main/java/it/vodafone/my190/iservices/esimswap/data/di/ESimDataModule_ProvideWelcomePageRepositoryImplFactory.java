/*
 * Supplies ESimSwapWelcomePageRepository by passing the ESimSwapWelcomePageDataSource from its
 * provider to ESimDataModule.createWelcomePageRepository. That source comes from the welcome page
 * static data source binding whenever it is wired to that factory.
 */
package it.vodafone.my190.iservices.esimswap.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.datasources.ESimSwapWelcomePageDataSource;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDataModule_ProvideWelcomePageRepositoryImplFactory implements Factory<ESimSwapWelcomePageRepository> {
  private final ESimDataModule module;

  private final Provider<ESimSwapWelcomePageDataSource> sourceProvider;

  public ESimDataModule_ProvideWelcomePageRepositoryImplFactory(ESimDataModule module,
      Provider<ESimSwapWelcomePageDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ESimSwapWelcomePageRepository get() {
    // The data source is requested anew on every call before the module builds the repository.
    return provideWelcomePageRepository(module, sourceProvider.get());
  }

  public static ESimSwapWelcomePageRepository provideWelcomePageRepository(ESimDataModule module,
      ESimSwapWelcomePageDataSource source) {
    // checkNotNullFromProvides throws on a null result from the module instead of handing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.createWelcomePageRepository(source));
  }
}
