/*
 * Factory for IdLoginJunctionPageViewModel that mixes injected and call-time values. Eight
 * dependencies come from providers stored by the constructor or create. The isFromProtectedSection
 * flag is instead supplied by the caller on each get. get() resolves every provider and passes the
 * flag first, then the eight values, to newInstance, which calls the ViewModel constructor in that
 * order. Because get takes an argument, the class does not implement Factory.
 * IdLoginJunctionPageViewModel_Factory_Impl adapts it to the IdLoginJunctionPageViewModel.Factory
 * interface.
 */
package it.vodafone.my190.login.identityprovider.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.domain.usecases.EnableBiometricsUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.IdLoginAuthenticationUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.LoginByIdentityProviderUseCase;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdJunctionPageDataProvider;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdLoginJunctionPageTaggingHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdLoginJunctionPageViewModel_Factory {
  private Provider<IdentityProvider> identityProvider2Provider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<LoginByIdentityProviderUseCase> loginByIdentityProviderUseCaseProvider;

  // A single dispatcher here, unlike BiometricsSettingViewModel, which takes separate main and io
  // dispatchers.
  private Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private Provider<IdLoginAuthenticationUseCase> idLoginAuthenticationUseCaseProvider;

  private Provider<EnableBiometricsUseCase> enableBiometricsUseCaseProvider;

  private Provider<IdJunctionPageDataProvider> idJunctionPageDataProvider2Provider;

  private Provider<IdLoginJunctionPageTaggingHelper> taggingHelperProvider;

  public IdLoginJunctionPageViewModel_Factory(Provider<IdentityProvider> identityProvider2Provider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<LoginByIdentityProviderUseCase> loginByIdentityProviderUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<IdLoginAuthenticationUseCase> idLoginAuthenticationUseCaseProvider,
      Provider<EnableBiometricsUseCase> enableBiometricsUseCaseProvider,
      Provider<IdJunctionPageDataProvider> idJunctionPageDataProvider2Provider,
      Provider<IdLoginJunctionPageTaggingHelper> taggingHelperProvider) {
    this.identityProvider2Provider = identityProvider2Provider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.loginByIdentityProviderUseCaseProvider = loginByIdentityProviderUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.idLoginAuthenticationUseCaseProvider = idLoginAuthenticationUseCaseProvider;
    this.enableBiometricsUseCaseProvider = enableBiometricsUseCaseProvider;
    this.idJunctionPageDataProvider2Provider = idJunctionPageDataProvider2Provider;
    this.taggingHelperProvider = taggingHelperProvider;
  }

  // Mirrors the constructor and keeps the provider order; the call-time flag is not part of it.
  public static IdLoginJunctionPageViewModel_Factory create(
      Provider<IdentityProvider> identityProvider2Provider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<LoginByIdentityProviderUseCase> loginByIdentityProviderUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<IdLoginAuthenticationUseCase> idLoginAuthenticationUseCaseProvider,
      Provider<EnableBiometricsUseCase> enableBiometricsUseCaseProvider,
      Provider<IdJunctionPageDataProvider> idJunctionPageDataProvider2Provider,
      Provider<IdLoginJunctionPageTaggingHelper> taggingHelperProvider) {
    return new IdLoginJunctionPageViewModel_Factory(identityProvider2Provider, deepLinkExecutorProvider, loginByIdentityProviderUseCaseProvider, coroutineDispatcherProvider, idLoginAuthenticationUseCaseProvider, enableBiometricsUseCaseProvider, idJunctionPageDataProvider2Provider, taggingHelperProvider);
  }

  // Example: create(true) on IdLoginJunctionPageViewModel.Factory arrives here as
  // isFromProtectedSection = true. The flag goes straight into the ViewModel beside one fresh
  // value from each of the eight providers.
  public IdLoginJunctionPageViewModel get(boolean isFromProtectedSection) {
    return newInstance(isFromProtectedSection, identityProvider2Provider.get(), deepLinkExecutorProvider.get(), loginByIdentityProviderUseCaseProvider.get(), coroutineDispatcherProvider.get(), idLoginAuthenticationUseCaseProvider.get(), enableBiometricsUseCaseProvider.get(), idJunctionPageDataProvider2Provider.get(), taggingHelperProvider.get());
  }

  // The flag comes first, followed by the eight dependencies in constructor order; keep this list
  // aligned with the constructor whenever it changes.
  public static IdLoginJunctionPageViewModel newInstance(boolean isFromProtectedSection,
      IdentityProvider identityProvider2, DeepLinkExecutor deepLinkExecutor,
      LoginByIdentityProviderUseCase loginByIdentityProviderUseCase,
      CoroutineDispatcher coroutineDispatcher,
      IdLoginAuthenticationUseCase idLoginAuthenticationUseCase,
      EnableBiometricsUseCase enableBiometricsUseCase,
      IdJunctionPageDataProvider idJunctionPageDataProvider2,
      IdLoginJunctionPageTaggingHelper taggingHelper) {
    return new IdLoginJunctionPageViewModel(isFromProtectedSection, identityProvider2, deepLinkExecutor, loginByIdentityProviderUseCase, coroutineDispatcher, idLoginAuthenticationUseCase, enableBiometricsUseCase, idJunctionPageDataProvider2, taggingHelper);
  }
}
