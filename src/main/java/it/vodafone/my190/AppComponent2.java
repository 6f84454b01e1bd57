/*
 * Dagger component that wires AppModule, AppModule2 and the network AppModule into the objects the
 * app asks for, and injects fields into a few Android classes. Builder.build requires an AppModule
 * and creates the other two modules with their no-argument constructors when they are missing.
 * initialize then builds the provider graph in dependency order. Providers wrapped in DoubleCheck
 * create their object once per component and hand back that same object afterwards. The unwrapped
 * providers and the static createInstance-style calls in the provide methods build a new object on
 * every request.
 */
package it.vodafone.my190;

import it.vodafone.my190.application.MyVodafoneApplication;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import it.vodafone.my190.callintercept.ActivityFieldInjector;
import it.vodafone.my190.callintercept.OutgoingCallActivity;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.domain.config.ConfigSource;
import it.vodafone.my190.domain.counters.CounterManagerContract;
import it.vodafone.my190.domain.config2.ConfigFetcher;
import it.vodafone.my190.domain.flow.ContractsRepository;
import it.vodafone.my190.domain.image.ImageDownloader;
import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.profile.ProfileLoader;
import it.vodafone.my190.domain.probe.Refreshable;
import it.vodafone.my190.domain.remote.RemoteHolder;
import it.vodafone.my190.domain.service.ServiceHolder;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.domain.sync.ProfileSyncTask;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.di.module.AppModuleProvideFactory;
import it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsLoader;
import it.vodafone.my190.model.net.ApiClient;
import it.vodafone.my190.model.net.interceptor.DeviceHeaderInterceptor;
import it.vodafone.my190.presentation.dialog.ContentIdDialog;
import it.vodafone.my190.presentation.dialog.ContentIdDialogInjector;
import it.vodafone.my190.presentation.notifications.NotificationsRepository;
import it.vodafone.my190.presentation.tutorial.TutorialPresenter;
import it.vodafone.my190.presentation.tutorial.TutorialPresenterInjector;
import it.vodafone.my190.presentation.welcome.WelcomeRetryFragment;
import it.vodafone.my190.presentation.welcome.WelcomeTermsFragment;
import it.vodafone.my190.pushibm.PushManager;
import it.vodafone.my190.ui.cortana.CortanaDialog;
import it.vodafone.my190.ui.cortana.CortanaDialogInjector;
import it.vodafone.my190.widget.StartupFlow;
import it.vodafone.my190.widget.WidgetServiceInjector;
import it.vodafone.my190.widget.WidgetUpdateService;
import it.vodafone.my190.widget.config.WidgetConfig;

import javax.inject.Provider;

public final class AppComponent2 implements AppComponent {
  /**
   * The required AppModule; provideContext reads it directly instead of going through
   * provideContextProvider.
   */
  private AppModule module;

  /**
   * AppModule2, passed to the static factory calls that build the unscoped objects in the provide
   * and inject methods.
   */
  private AppModule2 appModule;

  /**
   * Not wrapped in DoubleCheck, so each get asks the module for the Context again.
   */
  private ContextFactory provideContextProvider;

  /**
   * Cached interceptor from provideHeaderInterceptor; it feeds provideDatabaseServiceProvider and
   * is returned by provideDeviceHeaderInterceptor.
   */
  private Provider<DeviceHeaderInterceptor> provideHttpClientProvider;

  /**
   * Cached main ApiClient built on provideHttpClientProvider's interceptor; most provide methods
   * and the ContentIdDialog injection share this one instance.
   */
  private Provider<ApiClient> provideDatabaseServiceProvider;

  private Provider<AppViewModel> provideHelperFactoryProvider;

  /**
   * A single cached AvatarSource; the application, OutgoingCallActivity and CortanaDialog all
   * receive this same object.
   */
  private Provider<AvatarSource> provideProfileSourceProvider;

  private Provider<WidgetConfig> provideWidgetFactoryProvider;

  /**
   * Cached ApiClient built from the cached WidgetConfig; obtainInteractor uses it together with
   * that config.
   */
  private Provider<ApiClient> provideWidgetServiceProvider;

  /**
   * Unscoped, so on its own it would ask AppModule2 for a session on every get.
   */
  private SessionManagerFactory provideMainServiceProvider;

  /**
   * Cached, so the SessionManager it was built with is taken only once, at its first get.
   */
  private Provider<PlaceholderResolver> provideRepositoryProvider;

  /**
   * A second interceptor, built by the call-intercept module method and kept apart from
   * provideHttpClientProvider; only injectOutgoingCall uses it.
   */
  private Provider<DeviceHeaderInterceptor> provideApiClientProvider;

  /**
   * Call-intercept ApiClient built on provideApiClientProvider; only OutgoingCallActivity receives
   * it.
   */
  private Provider<ApiClient> provideApiServiceProvider;

  /**
   * Private constructor; Builder.build is the only way to create a component.
   */
  private AppComponent2(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new StartupFlow on each call from the cached widget ApiClient and WidgetConfig.
   */
  private StartupFlow obtainInteractor() {
    return WidgetFactory.createInstance(appModule, provideWidgetServiceProvider.get(), provideWidgetFactoryProvider.get());
  }

  /**
   * Each provider has to be created after the providers it takes. For example,
   * DatabaseServiceFactory receives provideHttpClientProvider, and moving that line earlier would
   * pass null and fail at the first get.
   */
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appModule = builder.appModule;
    this.provideContextProvider = ContextFactory.create(builder.module);
    this.provideHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(builder.module, provideContextProvider));
    this.provideDatabaseServiceProvider = DoubleCheck.provider(DatabaseServiceFactory.create(builder.module, provideHttpClientProvider));
    // The network module is only read here to build the AppViewModel provider and is not stored in
    // a field.
    this.provideHelperFactoryProvider = DoubleCheck.provider(AppModuleProvideFactory.create(builder.networkModule));
    this.provideProfileSourceProvider = DoubleCheck.provider(AvatarSourceFactory.create(builder.appModule));
    this.provideWidgetFactoryProvider = DoubleCheck.provider(WidgetFactory2.create(builder.module));
    this.provideWidgetServiceProvider = DoubleCheck.provider(WidgetServiceFactory.create(builder.module, provideWidgetFactoryProvider));
    this.provideMainServiceProvider = SessionManagerFactory.create(builder.appModule);
    this.provideRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.module, provideMainServiceProvider));
    this.provideApiClientProvider = DoubleCheck.provider(ApiClientFactory.create(builder.module, provideContextProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.module, provideApiClientProvider));
  }

  @Override
  public Context provideContext() {
    // Calls the module directly, so the result matches provideContextProvider and has the same
    // null check.
    return ContextFactory.provideContext(module);
  }

  @Override
  public ContractsRepository provideWidgetService() {
    // Builds a new ContractsRepository on each call from the cached ApiClient, interceptor and
    // AppViewModel, plus a ServiceHolder created fresh by provideServiceHolder.
    return ContractsRepositoryFactory.createInstance(
        appModule,
        provideDatabaseServiceProvider.get(),
        provideHttpClientProvider.get(),
        provideHelperFactoryProvider.get(),
        provideServiceHolder());
  }

  @Override
  public SessionManager provideMainService() {
    // Nothing is cached here; AppModule2 is asked on every call.
    return SessionManagerFactory.proxyProvideUserSession(appModule);
  }

  @Override
  public NotificationsRepository provideNotificationsService() {
    // Each NotificationsRepository gets the cached ApiClient and a session requested from
    // AppModule2 at that moment.
    return NotificationsFactory.createInstance(
        appModule, provideDatabaseServiceProvider.get(), SessionManagerFactory.proxyProvideUserSession(appModule));
  }

  @Override
  public ImageDownloader provideImageDownloader() {
    return FeatureRepositoryFactory.provideFeatureRepositoryInstance(
        appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public RemoteHolder provideRemoteHolder() {
    return RemoteHolderFactory.createInstance(appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public Refreshable provideRefreshable() {
    return RefreshableFactory.createInstance(appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public MessagingService provideMessagingService() {
    // Passes a NotificationsRepository newly built by provideNotificationsService, not one shared
    // with other callers.
    return ActionUseCaseFactory.provideActionUseCaseInstance(
        appModule, provideDatabaseServiceProvider.get(), provideNotificationsService());
  }

  @Override
  public ConfigFetcher provideConfigFetcher() {
    return ConfigFetcherFactory.createInstance(appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public ProfileSyncTask provideProfileSyncTask() {
    return ProfileSyncTaskFactory.createInstance(appModule, SessionManagerFactory.proxyProvideUserSession(appModule), provideDatabaseServiceProvider.get());
  }

  @Override
  public AvatarSource provideAvatarSource() {
    return provideProfileSourceProvider.get();
  }

  @Override
  public CounterManagerContract provideCounterManager() {
    return CountersRepositoryFactory.provideCountersRepositoryInstance(
        appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public ApiClient provideApiClient() {
    // Returns the cached main ApiClient, not the call-intercept one held in
    // provideApiServiceProvider.
    return provideDatabaseServiceProvider.get();
  }

  @Override
  public DeviceHeaderInterceptor provideDeviceHeaderInterceptor() {
    return provideHttpClientProvider.get();
  }

  @Override
  public ServiceHolder provideServiceHolder() {
    return ServiceHolderFactory.createInstance(appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public PushManager providePushManager() {
    return PushManagerFactory.providePushManagerInstance(appModule);
  }

  @Override
  public WidgetConfig provideWidgetConfig() {
    return provideWidgetFactoryProvider.get();
  }

  @Override
  public ConfigSource provideConfigSource() {
    return ProfileStoreFactory.provideProfileStoreInstance(appModule, SessionManagerFactory.proxyProvideUserSession(appModule));
  }

  @Override
  public AppViewModel provideAppViewModel() {
    return provideHelperFactoryProvider.get();
  }

  @Override
  public PlaceholderResolver provideRouter() {
    return provideRepositoryProvider.get();
  }

  @Override
  public ProfileLoader provideProfileLoader() {
    return ProfileLoaderFactory.createInstance(appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public TermsAndConditionsLoader provideTermsAndConditionsLoader() {
    return TermsAndConditionsFactory.createInstance(appModule, provideDatabaseServiceProvider.get());
  }

  @Override
  public Notifier provideNotifier() {
    // Like provideMessagingService, this builds its own new NotificationsRepository.
    return NotificationUseCaseFactory.provideUseCase(
        appModule, provideDatabaseServiceProvider.get(), provideNotificationsService());
  }

  @Override
  public void inject(MyVodafoneApplication application) {
    injectApplication(application);
  }

  @Override
  public void inject(OutgoingCallActivity activity) {
    injectOutgoingCall(activity);
  }

  @Override
  public void inject(CortanaDialog dialog) {
    // Java picks the CortanaDialog overload of injectBase from the argument's static type.
    injectBase(dialog);
  }

  @Override
  public void inject(TutorialPresenter target) {
    injectTutorial(target);
  }

  @Override
  public void inject(ContentIdDialog target) {
    injectBase(target);
  }

  @Override
  public void inject(WidgetUpdateService target) {
    injectWidgetService(target);
  }

  /**
   * Empty body: this component injects nothing into WelcomeTermsFragment or WelcomeRetryFragment.
   */
  @Override
  public void inject(WelcomeTermsFragment target) {
  }

  @Override
  public void inject(WelcomeRetryFragment target) {
  }

  private MyVodafoneApplication injectApplication(MyVodafoneApplication instance) {
    // Stores the cached AvatarSource in ApplicationInjector's static field, replacing any earlier
    // value.
    ApplicationInjector.setSessionManager(instance, provideProfileSourceProvider.get());
    return instance;
  }

  private OutgoingCallActivity injectOutgoingCall(OutgoingCallActivity instance) {
    // The activity gets the shared AvatarSource and the call-intercept ApiClient and interceptor,
    // not the main pair.
    ActivityFieldInjector.setCallData(instance, provideProfileSourceProvider.get());
    ActivityFieldInjector.setNetworkConfig(instance, provideApiServiceProvider.get());
    ActivityFieldInjector.setLocationInfo(instance, provideApiClientProvider.get());
    return instance;
  }

  private CortanaDialog injectBase(CortanaDialog instance) {
    CortanaDialogInjector.injectIconProvider(instance, provideProfileSourceProvider.get());
    return instance;
  }

  private TutorialPresenter injectTutorial(TutorialPresenter instance) {
    // Each injected TutorialPresenter gets a newly created interactor.
    TutorialPresenterInjector.injectInteractor(instance, ImageFetcherFactory.createInstance(appModule));
    return instance;
  }

  private ContentIdDialog injectBase(ContentIdDialog instance) {
    // The dialog gets the same cached main ApiClient that provideApiClient returns.
    ContentIdDialogInjector.injectApiClient(instance, provideDatabaseServiceProvider.get());
    return instance;
  }

  private WidgetUpdateService injectWidgetService(WidgetUpdateService instance) {
    // Each injected WidgetUpdateService gets its own StartupFlow from obtainInteractor.
    WidgetServiceInjector.injectStartupFlow(instance, obtainInteractor());
    return instance;
  }

  /**
   * Only AppModule can be set; the setter named appModule fills the module field, and AppModule2
   * and the network module always come from their defaults unless already set.
   */
  public static final class Builder {
    private AppModule module;

    private AppModule2 appModule;

    private it.vodafone.my190.di.module.AppModule networkModule;

    private Builder() {
    }

    public AppComponent build() {
      // build throws if the appModule setter was never called.
      if(module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A missing AppModule2 is created with its no-argument constructor.
      if(appModule == null) {
        this.appModule = new AppModule2();
      }
      if(networkModule == null) {
        this.networkModule = new it.vodafone.my190.di.module.AppModule();
      }
      return new AppComponent2(this);
    }

    public Builder appModule(AppModule module) {
      // checkNotNull rejects a null argument right away, so build's check only catches a setter
      // that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
