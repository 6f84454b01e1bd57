/*
 * Exposes GetFiscalWelcomePageDataUseCase to the graph by delegating its construction to
 * ESimDomainModule.provideGetFiscalWelcomePageDataUseCase. The factory holds the module instance
 * plus providers for ESimSwapWelcomePageRepository and WelcomePageDataModelToUiStateMapper. On get
 * it resolves both providers and routes everything through the static proxy method, which calls
 * the module and rejects a null result.
 */
package it.vodafone.my190.iservices.esimswap.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDomainModule_ProvideGetFiscalWelcomePageDataUseCaseFactory implements Factory<GetFiscalWelcomePageDataUseCase> {
  /**
   * This is the module whose provide method actually builds the use case, and it must not be null
   * because the proxy calls a method on it.
   */
  private final ESimDomainModule module;

  private final Provider<ESimSwapWelcomePageRepository> repositoryProvider;

  private final Provider<WelcomePageDataModelToUiStateMapper> mapperProvider;

  public ESimDomainModule_ProvideGetFiscalWelcomePageDataUseCaseFactory(ESimDomainModule module,
      Provider<ESimSwapWelcomePageRepository> repositoryProvider,
      Provider<WelcomePageDataModelToUiStateMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetFiscalWelcomePageDataUseCase get() {
    // The repository is resolved before the mapper, and the module's provide method is invoked
    // again on every call to get.
    return proxyProvideGetFiscalWelcomePageDataUseCase(module, repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * Callers with a module and both dependencies in hand can call this directly, and a null from
   * the module makes checkNotNullFromProvides throw NullPointerException instead of handing null
   * to the graph.
   */
  public static GetFiscalWelcomePageDataUseCase proxyProvideGetFiscalWelcomePageDataUseCase(
      ESimDomainModule instance, ESimSwapWelcomePageRepository repository,
      WelcomePageDataModelToUiStateMapper mapper) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned. The repository
    // and mapper arrive already resolved from their providers.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFiscalWelcomePageDataUseCase(repository, mapper));
  }
}
