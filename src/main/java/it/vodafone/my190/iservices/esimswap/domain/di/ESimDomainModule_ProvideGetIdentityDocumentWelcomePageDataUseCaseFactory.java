/*
 * Makes GetIdentityDocumentWelcomePageDataUseCase available for injection by asking
 * ESimDomainModule to build it from an ESimSwapWelcomePageRepository and a
 * WelcomePageDataModelToUiStateMapper. The module instance and both providers are captured at
 * construction. Each get resolves the two providers and passes them, with the module, to the
 * static proxy, which invokes the module method and checks its result for null.
 */
package it.vodafone.my190.iservices.esimswap.domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetIdentityDocumentWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimDomainModule_ProvideGetIdentityDocumentWelcomePageDataUseCaseFactory implements Factory<GetIdentityDocumentWelcomePageDataUseCase> {
  /**
   * The module instance is shared by every get call, so any state it carries is seen by each use
   * case it builds.
   */
  private final ESimDomainModule module;

  private final Provider<ESimSwapWelcomePageRepository> repositoryProvider;

  private final Provider<WelcomePageDataModelToUiStateMapper> mapperProvider;

  public ESimDomainModule_ProvideGetIdentityDocumentWelcomePageDataUseCaseFactory(
      ESimDomainModule module,
      Provider<ESimSwapWelcomePageRepository> repositoryProvider,
      Provider<WelcomePageDataModelToUiStateMapper> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetIdentityDocumentWelcomePageDataUseCase get() {
    // The two providers are queried in argument order, repository then mapper, and the module
    // method runs once per call.
    return proxyProvideGetIdentityDocumentWelcomePageDataUseCase(module, repositoryProvider.get(), mapperProvider.get());
  }

  /**
   * The proxy is static so it can be used without a factory instance, but it still needs a
   * non-null module because the provide call is made on it.
   */
  public static GetIdentityDocumentWelcomePageDataUseCase proxyProvideGetIdentityDocumentWelcomePageDataUseCase(
      ESimDomainModule instance, ESimSwapWelcomePageRepository repository,
      WelcomePageDataModelToUiStateMapper mapper) {
    // Whatever the module returns goes through Preconditions.checkNotNullFromProvides, so any change to how this use case
    // is built belongs in the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideGetIdentityDocumentWelcomePageDataUseCase(repository, mapper));
  }
}
