/*
 * Builds MainViewModelFactory objects by combining twenty injected dependencies with two values
 * known only at call time, a MainView and an IdentityProvider. The constructor stores one
 * javax.inject Provider per dependency without resolving any of them. Each create call then
 * resolves every provider through get and hands the results, together with the two runtime values,
 * to the static newInstance, which forwards all twenty-two values to the MainViewModelFactory
 * constructor. The assisted factory implementation calls create, so this class is where the
 * runtime arguments meet the injected graph.
 */
package it.vodafone.my190.main;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.deeplinking.domain.DeepLinkTrackUseCase;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMDeepLinkUseCase;
import it.vodafone.my190.startup.StartupUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.utils.security.RootDetection;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModelFactory_Factory {
  /**
   * These twenty Provider fields are written only by the constructor and are read on each create
   * call; nothing else in the class reassigns them.
   */
  private Provider<Application> applicationProvider;

  private Provider<RetrofitWorker> retrofitWorkerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<MFAUserUseCase> mfaUserUseCaseProvider;

  private Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider;

  private Provider<IBMDeepLinkUseCase> ibmDeepLinkUseCaseProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<EventPriorityManager> eventPriorityManagerProvider;

  private Provider<SwapSimUseCase> swapSimUseCaseProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  private Provider<StartupUseCase> startupUseCaseProvider;

  private Provider<RootDetection> rootDetectionProvider;

  private Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider;

  private Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<IBMUtils> ibmUtilsProvider;

  private Provider<DeepLinkAnchorStatsUseCase> deepLinkAnchorStatsUseCaseProvider;

  private Provider<DeepLinkTrackUseCase> deepLinkTrackUseCaseProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is built until the
   * first create. Arguments are not checked, so a null provider surfaces as a NullPointerException
   * at the first create call rather than here.
   */
  public MainViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<RetrofitWorker> retrofitWorkerProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<MFAUserUseCase> mfaUserUseCaseProvider,
      Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider,
      Provider<IBMDeepLinkUseCase> ibmDeepLinkUseCaseProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<EventPriorityManager> eventPriorityManagerProvider,
      Provider<SwapSimUseCase> swapSimUseCaseProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<StartupUseCase> startupUseCaseProvider,
      Provider<RootDetection> rootDetectionProvider,
      Provider<AuthenticationUseCase.Factory> authenticationUseCaseFactoryProvider,
      Provider<AppAuthenticationResultHelper> appAuthenticationResultHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider, Provider<IBMUtils> ibmUtilsProvider,
      Provider<DeepLinkAnchorStatsUseCase> deepLinkAnchorStatsUseCaseProvider,
      Provider<DeepLinkTrackUseCase> deepLinkTrackUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.retrofitWorkerProvider = retrofitWorkerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.mfaUserUseCaseProvider = mfaUserUseCaseProvider;
    this.simNotificationsUseCaseProvider = simNotificationsUseCaseProvider;
    this.ibmDeepLinkUseCaseProvider = ibmDeepLinkUseCaseProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.eventPriorityManagerProvider = eventPriorityManagerProvider;
    this.swapSimUseCaseProvider = swapSimUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.startupUseCaseProvider = startupUseCaseProvider;
    this.rootDetectionProvider = rootDetectionProvider;
    this.authenticationUseCaseFactoryProvider = authenticationUseCaseFactoryProvider;
    this.appAuthenticationResultHelperProvider = appAuthenticationResultHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
    this.deepLinkAnchorStatsUseCaseProvider = deepLinkAnchorStatsUseCaseProvider;
    this.deepLinkTrackUseCaseProvider = deepLinkTrackUseCaseProvider;
  }

  /**
   * Calls get on all twenty providers on every invocation, in the order listed, and places
   * mainView second and identityProvider last to match the parameter order of newInstance. Whether
   * two create calls receive the same dependency object or fresh ones depends on how each provider
   * is bound, not on this method. If any get throws, no factory is built and the exception reaches
   * the caller.
   */
  public MainViewModelFactory create(MainView mainView, IdentityProvider identityProvider) {
    return newInstance(
        applicationProvider.get(),
        mainView,
        retrofitWorkerProvider.get(),
        userUseCaseProvider.get(),
        mfaUserUseCaseProvider.get(),
        simNotificationsUseCaseProvider.get(),
        ibmDeepLinkUseCaseProvider.get(),
        liveEventManagerProvider.get(),
        headerInterceptorProvider.get(),
        eventPriorityManagerProvider.get(),
        swapSimUseCaseProvider.get(),
        storageManagerProvider.get(),
        tealiumTrackerProvider.get(),
        startupUseCaseProvider.get(),
        rootDetectionProvider.get(),
        authenticationUseCaseFactoryProvider.get(),
        appAuthenticationResultHelperProvider.get(),
        deepLinkExecutorProvider.get(),
        ibmUtilsProvider.get(),
        deepLinkAnchorStatsUseCaseProvider.get(),
        deepLinkTrackUseCaseProvider.get(),
        identityProvider);
  }

  /**
   * Takes values that are already resolved, so a MainViewModelFactory can be built without any
   * Provider; it passes its twenty-two arguments unchanged to the constructor and adds no logic of
   * its own.
   */
  public static MainViewModelFactory newInstance(Application application, MainView mainView,
      RetrofitWorker retrofitWorker, UserUseCase userUseCase, MFAUserUseCase mfaUserUseCase,
      SimNotificationsUseCase simNotificationsUseCase, IBMDeepLinkUseCase ibmDeepLinkUseCase,
      LiveEventManager liveEventManager, HeaderInterceptor headerInterceptor,
      EventPriorityManager eventPriorityManager, SwapSimUseCase swapSimUseCase,
      StorageManager storageManager, TealiumTracker tealiumTracker, StartupUseCase startupUseCase,
      RootDetection rootDetection, AuthenticationUseCase.Factory authenticationUseCaseFactory,
      AppAuthenticationResultHelper authResultHelper, DeepLinkExecutor deepLinkExecutor,
      IBMUtils ibmUtils, DeepLinkAnchorStatsUseCase deepLinkAnchorStatsUseCase,
      DeepLinkTrackUseCase deepLinkTrackUseCase, IdentityProvider identityProvider) {
    // The argument order is the constructor's positional order. Adding a dependency means adding a
    // field, a constructor parameter, a get call in create and a parameter here, all at matching
    // positions.
    return new MainViewModelFactory(application, mainView, retrofitWorker, userUseCase, mfaUserUseCase, simNotificationsUseCase, ibmDeepLinkUseCase, liveEventManager, headerInterceptor, eventPriorityManager, swapSimUseCase, storageManager, tealiumTracker, startupUseCase, rootDetection, authenticationUseCaseFactory, authResultHelper, deepLinkExecutor, ibmUtils, deepLinkAnchorStatsUseCase, deepLinkTrackUseCase, identityProvider);
  }
}
