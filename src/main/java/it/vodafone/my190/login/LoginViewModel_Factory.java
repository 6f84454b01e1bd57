/*
 * Supplies LoginViewModel instances for dependency injection. The six providers are stored at
 * construction, either directly or through the static create. get resolves each provider at call
 * time and passes the results to newInstance, which calls the LoginViewModel constructor with the
 * same argument order. Because the providers are queried on every get, each view model receives
 * whatever each provider returns at that moment.
 */
package it.vodafone.my190.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider;

  private Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider;

  /**
   * Keeps the providers unresolved, so building the factory creates none of the dependencies.
   */
  public LoginViewModel_Factory(Provider<LiveEventManager> liveEventManagerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider,
      Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider) {
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.authenticationUseCaseFactoryProvider = authenticationUseCaseFactoryProvider;
    this.appAuthenticationResultHelperProvider = appAuthenticationResultHelperProvider;
  }

  /**
   * Works as a static alternative to the constructor with the same parameter order. It adds no
   * checks, so a null provider surfaces only when get calls it.
   */
  public static LoginViewModel_Factory create(Provider<LiveEventManager> liveEventManagerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider,
      Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider) {
    return new LoginViewModel_Factory(liveEventManagerProvider, storageManagerProvider, tealiumTrackerProvider, deepLinkExecutorProvider, authenticationUseCaseFactoryProvider, appAuthenticationResultHelperProvider);
  }

  @Override
  public LoginViewModel get() {
    // The providers are called in argument order: live event manager, storage manager, tracker,
    // deep-link executor, authentication use case factory, and result helper. If any call throws,
    // creation stops before the constructor runs.
    return newInstance(liveEventManagerProvider.get(), storageManagerProvider.get(), tealiumTrackerProvider.get(), deepLinkExecutorProvider.get(), authenticationUseCaseFactoryProvider.get(), appAuthenticationResultHelperProvider.get());
  }

  /**
   * Builds the view model from values that are already resolved and never touches the providers.
   */
  public static LoginViewModel newInstance(LiveEventManager liveEventManager,
      StorageManager storageManager, TealiumTracker tealiumTracker,
      DeepLinkExecutor deepLinkExecutor, AuthenticationUseCase.Factory authenticationUseCaseFactory,
      AppAuthenticationResultHelper appAuthenticationResultHelper) {
    return new LoginViewModel(liveEventManager, storageManager, tealiumTracker, deepLinkExecutor, authenticationUseCaseFactory, appAuthenticationResultHelper);
  }
}
