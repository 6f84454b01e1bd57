/*
 * A Dagger Factory for MainViewModelFactory with three ways in. get and provide use the Provider
 * fields held since construction, provideWithProviders resolves Providers passed to it, and
 * provideInstance takes services already resolved. Every path ends in provideInstance, which calls
 * the module's newPresenter and rejects a null result. MainActivityComponent skips the Provider
 * layer and calls provideInstance directly with services it has already checked.
 */
package it.vodafone.my190.presentation.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.presentation.main.MainViewModelFactory;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.pushibm.PushManager;

import javax.inject.Provider;

public final class MainPresenterProvider implements Factory<MainViewModelFactory> {
  private MainPresenterModule module;

  /**
   * Each Provider is queried once per get call, so a Provider that builds new objects gives every
   * factory its own instances.
   */
  private Provider<ApiClient> apiServiceProvider;

  private Provider<SessionManager> userRepositoryProvider;

  private Provider<NotificationsRepository> notificationsProvider;

  private Provider<ContractsRepository> analyticsProvider;

  private Provider<ImageDownloader> billingProvider;

  private Provider<RemoteHolder> contractProvider;

  private Provider<AvatarSource> locationProvider;

  private Provider<ServiceHolder> sessionProvider;

  private Provider<PushManager> pushProvider;

  private Provider<AppViewModel> appConfigProvider;

  /**
   * Stores the module and Providers as given, without null checks; a null one fails only when get
   * is called.
   */
  public MainPresenterProvider(
      MainPresenterModule module,
      Provider<ApiClient> apiServiceProvider,
      Provider<SessionManager> userRepositoryProvider,
      Provider<NotificationsRepository> notificationsProvider,
      Provider<ContractsRepository> analyticsProvider,
      Provider<ImageDownloader> billingProvider,
      Provider<RemoteHolder> contractProvider,
      Provider<AvatarSource> locationProvider,
      Provider<ServiceHolder> sessionProvider,
      Provider<PushManager> pushProvider,
      Provider<AppViewModel> appConfigProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationsProvider = notificationsProvider;
    this.analyticsProvider = analyticsProvider;
    this.billingProvider = billingProvider;
    this.contractProvider = contractProvider;
    this.locationProvider = locationProvider;
    this.sessionProvider = sessionProvider;
    this.pushProvider = pushProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Delegates to provide, so get and provide both return a new factory on each call.
   */
  @Override
  public MainViewModelFactory get() {
    return provide();
  }

  public MainViewModelFactory provide() {
    return provideWithProviders(
        module,
        apiServiceProvider,
        userRepositoryProvider,
        notificationsProvider,
        analyticsProvider,
        billingProvider,
        contractProvider,
        locationProvider,
        sessionProvider,
        pushProvider,
        appConfigProvider);
  }

  /**
   * Calls each Provider's get in parameter order, from apiServiceProvider to appConfigProvider,
   * before anything is built. If one throws, the later Providers are not asked and no factory is
   * created.
   */
  public static MainViewModelFactory provideWithProviders(
      MainPresenterModule module,
      Provider<ApiClient> apiServiceProvider,
      Provider<SessionManager> userRepositoryProvider,
      Provider<NotificationsRepository> notificationsProvider,
      Provider<ContractsRepository> analyticsProvider,
      Provider<ImageDownloader> billingProvider,
      Provider<RemoteHolder> contractProvider,
      Provider<AvatarSource> locationProvider,
      Provider<ServiceHolder> sessionProvider,
      Provider<PushManager> pushProvider,
      Provider<AppViewModel> appConfigProvider) {
    return provideInstance(
        module,
        apiServiceProvider.get(),
        userRepositoryProvider.get(),
        notificationsProvider.get(),
        analyticsProvider.get(),
        billingProvider.get(),
        contractProvider.get(),
        locationProvider.get(),
        sessionProvider.get(),
        pushProvider.get(),
        appConfigProvider.get());
  }

  /**
   * The parameters follow newPresenter's order one-to-one and are forwarded by position. The
   * services are not null-checked here, only the returned factory is. A null module fails with
   * NullPointerException on the newPresenter call.
   */
  public static MainViewModelFactory provideInstance(
      MainPresenterModule module,
      ApiClient apiService,
      SessionManager userRepository,
      NotificationsRepository notificationManager,
      ContractsRepository analyticsTracker,
      ImageDownloader billingRepository,
      RemoteHolder contractRepository,
      AvatarSource locationProvider,
      ServiceHolder sessionManager,
      PushManager pushManager,
      AppViewModel appConfig) {
    return Preconditions.checkNotNull(
        module.newPresenter(
            apiService,
            userRepository,
            notificationManager,
            analyticsTracker,
            billingRepository,
            contractRepository,
            locationProvider,
            sessionManager,
            pushManager,
            appConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
