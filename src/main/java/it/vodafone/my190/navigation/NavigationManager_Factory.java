/*
 * Builds NavigationManager objects whose first two constructor arguments, a MainActivity and a raw
 * HashMap, come from the caller at build time, while the other seven come from providers held by
 * the factory. The constructor only stores the seven providers and queries none of them. Each
 * get() call asks every provider again and then calls newInstance, which passes all nine values to
 * the NavigationManager constructor in a fixed order. It does not implement Dagger's Factory,
 * whose get() takes no arguments; NavigationManagerFactory_Impl wraps it and forwards to
 * get(MainActivity, HashMap) instead.
 */
package it.vodafone.my190.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.iservices.usecase.IServiceConsistencyCheckUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;

import java.util.HashMap;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 *
 * DI bean for the NavigationManager class
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationManager_Factory {
  // The seven provider fields are declared in the same order as their values are passed to
  // newInstance.
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<IServiceConsistencyCheckUseCase> iServiceConsistencyCheckUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<GetSharedCodeUseCase> getSharedCodeUseCaseProvider;

  private final Provider<WebPagesQueryParamUtils> webPagesQueryParamUtilsProvider;

  private final Provider<LiveEventManager> liveEventManagerProvider;

  public NavigationManager_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<IServiceConsistencyCheckUseCase> iServiceConsistencyCheckUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<GetSharedCodeUseCase> getSharedCodeUseCaseProvider,
      Provider<WebPagesQueryParamUtils> webPagesQueryParamUtilsProvider,
      Provider<LiveEventManager> liveEventManagerProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.iServiceConsistencyCheckUseCaseProvider = iServiceConsistencyCheckUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.getSharedCodeUseCaseProvider = getSharedCodeUseCaseProvider;
    this.webPagesQueryParamUtilsProvider = webPagesQueryParamUtilsProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  // Static, so callers that already hold every dependency can build a manager without a factory
  // instance. Each call creates a new NavigationManager and nothing is cached. mapSpecial is a raw
  // HashMap, so any key and value types pass through unchecked.
  public static NavigationManager newInstance(MainActivity mainActivity,
      HashMap mapSpecial, UserUseCase userUseCase,
      IServiceConsistencyCheckUseCase iserviceConsistencyCheckUseCase,
      CoroutineScope coroutineScope, CoroutineDispatcher coroutineDispatcher,
      GetSharedCodeUseCase getSharedCodeUseCase, WebPagesQueryParamUtils webPagesQueryParamUtils,
      LiveEventManager liveEventManager) {
    return new NavigationManager(mainActivity, mapSpecial, userUseCase, iserviceConsistencyCheckUseCase, coroutineScope, coroutineDispatcher, getSharedCodeUseCase, webPagesQueryParamUtils, liveEventManager);
  }

  // The caller's mainActivity and mapSpecial go first, then one value from each provider. Java
  // evaluates arguments left to right, so if a provider throws, the later providers are never
  // asked and no manager is built.
  public NavigationManager get(MainActivity mainActivity, HashMap mapSpecial) {
    return newInstance(mainActivity, mapSpecial, userUseCaseProvider.get(), iServiceConsistencyCheckUseCaseProvider.get(), coroutineScopeProvider.get(), coroutineDispatcherProvider.get(), getSharedCodeUseCaseProvider.get(), webPagesQueryParamUtilsProvider.get(), liveEventManagerProvider.get());
  }
}
