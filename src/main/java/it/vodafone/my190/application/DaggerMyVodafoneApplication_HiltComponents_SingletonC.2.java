package it.vodafone.my190.application;

import android.app.Service;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import it.vodafone.common.AndroidPermissionsHelper;
import it.vodafone.common.InstalledAppChecker;
import it.vodafone.common.StringProvider;
import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.appupdate.MVAAppUpdateManager;
import it.vodafone.my190.appupdate.di.AppUpdateModule_AppUpdateManagerFactory;
import it.vodafone.my190.authentication.data.source.AuthenticationService;
import it.vodafone.my190.banner.data.repository.factory.ActionFactory;
import it.vodafone.my190.banner.data.repository.factory.BannersFactory;
import it.vodafone.my190.banner.data.repository.factory.DiscoverCardFactory;
import it.vodafone.my190.banner.data.repository.factory.HeaderFactory;
import it.vodafone.my190.banner.data.repository.factory.LatestForYouFactory;
import it.vodafone.my190.banner.data.repository.factory.OverlayDeepLinkFactory;
import it.vodafone.my190.banner.data.repository.factory.TaggingFactory;
import it.vodafone.my190.banner.data.repository.factory.v2.ActionV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.BannersV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.DiscoverCardV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.HeaderV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.LatestForYouV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.TobiV2Factory;
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource;
import it.vodafone.my190.banner.data.sources.remote.BannerService;
import it.vodafone.my190.banner.domain.PopulateTrackingDataUseCase;
import it.vodafone.my190.catalog.data.source.remote.CatalogRemoteDataSource;
import it.vodafone.my190.catalog.data.source.remote.CatalogService;
import it.vodafone.my190.consentsoppositions.data.datasources.remote.ConsentsOppositionsService;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.di.CoroutineModule;
import it.vodafone.my190.di.CoroutineModule_ProvideMutexFactory;
import it.vodafone.my190.di.CoroutineModule_ProvidesIoDispatcherFactory;
import it.vodafone.my190.di.IdentityProviderModule;
import it.vodafone.my190.di.RepositoryModule;
import it.vodafone.my190.domain.user.User;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.invoice.data.source.InvoiceRemoteSource;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.SSLPinningManager;
import it.vodafone.my190.model.net.interceptor.TemporaryRedirectInterceptor;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.network.di.NetworkModule_CacheFactory;
import it.vodafone.my190.network.di.NetworkModule_ChuckerCollectorFactory;
import it.vodafone.my190.network.di.NetworkModule_ChuckerInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_GsonConverterFactoryFactory;
import it.vodafone.my190.network.di.NetworkModule_HeaderInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_LoggingInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_OkHttpClientFactory;
import it.vodafone.my190.network.di.NetworkModule_PinningManagerFactory;
import it.vodafone.my190.network.di.NetworkModule_RetrofitWorkerFactory;
import it.vodafone.my190.network.di.NetworkModule_RxJava2CallAdapterFactoryFactory;
import it.vodafone.my190.network.di.NetworkModule_WidgetHeaderInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_WidgetOkHttpClientFactory;
import it.vodafone.my190.network.di.ServiceModule_AuthenticationServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_BannerServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_CatalogServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ConsentsOppositionsServiceFactory;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushService;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushService_MembersInjector;
import it.vodafone.my190.pushnotification.pushibm.view.MyMceBroadcastReceiver;
import it.vodafone.my190.room.CacheExpirationDao;
import it.vodafone.my190.room.GlideRepository;
import it.vodafone.my190.room.RoomDbInstance;
import it.vodafone.my190.storage.di.StorageModule;
import it.vodafone.my190.storage.di.StorageModule_GetCacheExpirationDaoFactory;
import it.vodafone.my190.storage.di.StorageModule_GetRoomDbInstanceFactory;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumHelper;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.tealium.remotecommand.AdobeRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.DataSetUpRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.SMAPIRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.SurveyDataRemoteCommand;
import it.vodafone.my190.tutorial.di.GenericTutorialModule;
import it.vodafone.my190.user.item.data.repository.factory.ItemFactory;
import it.vodafone.my190.user.item.data.repository.factory.ItemWarningFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.OfferClusterFactory;
import it.vodafone.my190.user.item.data.source.remote.ItemsRemoteSource;
import it.vodafone.my190.useritem.data.source.UserItemDataSource;
import it.vodafone.my190.utils.AppUtils;
import it.vodafone.my190.zerorating.ZeroRatingManager;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds the application-wide component and the service and activity-retained components built from
 * it. Every child component keeps a reference to the one SingletonCImpl, so bindings held there
 * are shared by all of them.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {
  /**
   * Application-wide component, one instance per MyVodafoneApplication. Provider fields are not
   * final because they are filled in by initialize after the constructor has stored the modules.
   */
  private static final class SingletonCImpl extends MyVodafoneApplication_HiltComponents.SingletonC {
    private Provider widgetOkHttpClientProvider;

    private Provider mvaAppUpdateManagerProvider;

    private Provider stringProviderProvider;

    private Provider temporaryRedirectInterceptorProvider;

    private Provider roomDbInstanceProvider;

    private Provider cacheExpirationDaoProvider;

    private Provider glideRepositoryProvider;

    private Provider dataSetUpRemoteCommandFactoryProvider;

    private Provider tealiumHelperProvider;

    private Provider userProvider;

    private Provider tealiumTrackerProvider;

    private Provider zeroRatingManagerProvider;

    private Provider gsonConverterFactoryProvider;

    private Provider rxJava2CallAdapterFactoryProvider;

    private Provider cacheProvider;

    private Provider loggingInterceptorProvider;

    private Provider headerInterceptorProvider;

    private Provider onActivityPerformerProvider;

    private Provider chuckerCollectorProvider;

    private Provider sslPinningManagerProvider;

    private Provider okHttpClientProvider;

    private Provider netConfigInfoProviderProvider;

    private Provider retrofitWorkerProvider;

    private Provider liveEventManagerProvider;

    private Provider mfaUserUseCaseProvider;

    /**
     * Self reference that is handed to child builders and SwitchingProvider so they resolve shared
     * bindings against this instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    private final StorageModule storageModule;

    private final ApplicationContextModule applicationContextModule;

    private final CoroutineModule coroutineModule;

    /**
     * Unscoped: every call builds a new AppUtils on the application context.
     */
    private AppUtils createAppUtils() {
      return new AppUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Static accessor so code outside this class reaches the provider through an impl instance
     * rather than the private field.
     */
    static Provider getNetConfigInfoProviderProvider(SingletonCImpl impl) {
      return impl.netConfigInfoProviderProvider;
    }

    /**
     * Not cached here: each call goes through retrofit() and ServiceModule again, and the same
     * applies to the other create*Service methods.
     */
    private AuthenticationService createAuthenticationService() {
      return ServiceModule_AuthenticationServiceFactory.authenticationService(retrofit());
    }

    static Provider getOnActivityPerformerProvider(SingletonCImpl impl) {
      return impl.onActivityPerformerProvider;
    }

    private BannerService createBannerService() {
      return ServiceModule_BannerServiceFactory.bannerService(retrofit());
    }

    static Provider getSslPinningManagerProvider(SingletonCImpl impl) {
      return impl.sslPinningManagerProvider;
    }

    private CatalogService createCatalogService() {
      return ServiceModule_CatalogServiceFactory.catalogService(retrofit());
    }

    static Provider getLiveEventManagerProvider(SingletonCImpl impl) {
      return impl.liveEventManagerProvider;
    }

    private ConsentsOppositionsService createConsentsOppositionsService() {
      return ServiceModule_ConsentsOppositionsServiceFactory.consentsOppositionsService(retrofit());
    }

    static StorageModule getStorageModule(SingletonCImpl impl) {
      return impl.storageModule;
    }

    /**
     * A new executor on every call, but it always gets the OnActivityPerformer from the shared
     * provider rather than a private copy.
     */
    private DeepLinkExecutor createDeepLinkExecutor() {
      return new DeepLinkExecutor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          (OnActivityPerformer) onActivityPerformerProvider.get());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on every call; each ServiceC it builds reads its bindings from this
      // singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void inject(MyVodafoneApplication application) {
      injectMyVodafoneApplication(application);
    }

    @Override
    public Set getEmptySet() {
      // Immutable, so callers cannot add to the returned set.
      return ImmutableSet.of();
    }

    @Override
    public GlideRepository glideRepository() {
      return (GlideRepository) glideRepositoryProvider.get();
    }

    @Override
    public HiltWorkerFactory workerFactory() {
      // Built with an empty map, so no worker factories are registered, and a new
      // HiltWorkerFactory is made on every call.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    @Override
    public void inject(MyMceBroadcastReceiver receiver) {
      injectMyMceBroadcastReceiver(receiver);
    }

    @Override
    public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * The modules are stored in fields before initialize runs, so the static accessors that
     * SwitchingProvider uses return the modules and not null.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CoroutineModule coroutineModuleParam, StorageModule storageModuleParam) {
      this.storageModule = storageModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.coroutineModule = coroutineModuleParam;
      initialize(applicationContextModuleParam, coroutineModuleParam, storageModuleParam);
    }

    // Builds the singleton binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
            // Builds GlideRepository over the DAO from case 1, which in turn needs the Room
            // instance from case 2. Each step is resolved through its provider, not constructed
            // inline.
            return (T) new GlideRepository((CacheExpirationDao) SingletonCImpl.getCacheExpirationDaoProvider(singletonCImpl).get());
          case 1:
            return (T) StorageModule_GetCacheExpirationDaoFactory.getCacheExpirationDao(SingletonCImpl.getStorageModule(singletonCImpl),
                (RoomDbInstance) SingletonCImpl.getRoomDbInstanceProvider(singletonCImpl).get());
          case 2:
            return (T) StorageModule_GetRoomDbInstanceFactory.getRoomDbInstance(SingletonCImpl.getStorageModule(singletonCImpl),
                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 3:
            // Takes the helper and the User from their providers, so it uses whatever instance
            // those providers hand out. The other arguments come from accessors on the impl.
            return (T) new TealiumTracker((TealiumHelper) SingletonCImpl.getTealiumHelperProvider(singletonCImpl).get(),
                (User) SingletonCImpl.getUserProvider(singletonCImpl).get(), SingletonCImpl.getRootDetection(singletonCImpl),
                SingletonCImpl.getAppUtils(singletonCImpl), SingletonCImpl.getDeviceInfo(singletonCImpl));
          case 4:
            // Three remote commands are constructed fresh here. DataSetUpRemoteCommand comes only
            // as a factory, because that command needs a TealiumHelper and the helper is still
            // being built.
            return (T) new TealiumHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                new SMAPIRemoteCommand(), new AdobeRemoteCommand(),
                (DataSetUpRemoteCommand.Factory) SingletonCImpl.getDataSetUpRemoteCommandFactoryProvider(singletonCImpl).get(),
                new SurveyDataRemoteCommand());
          case 5:
            // The command is created later, once a TealiumHelper exists, by passing that helper
            // into create. This breaks the cycle between the helper and the command.
            return (T) new DataSetUpRemoteCommand.Factory() {
              @Override
              public DataSetUpRemoteCommand create(TealiumHelper helper) {
                return new DataSetUpRemoteCommand(helper);
              }
            };
          case 6:
            return (T) new User();
          case 7:
            return (T) new ZeroRatingManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getZeroRatingActivityLifecycleCallback(singletonCImpl));
          case 8:
            return (T) NetworkModule_GsonConverterFactoryFactory.gsonConverterFactory();
          case 9:
            return (T) NetworkModule_RxJava2CallAdapterFactoryFactory.rxJava2CallAdapterFactory();
          case 10:
            // Main client. It shares the cache, logging, redirect, Chucker and pinning providers
            // with the widget client in case 23. Only the header interceptor differs.
            return (T) NetworkModule_OkHttpClientFactory.okHttpClient((Cache) SingletonCImpl.getCacheProvider(singletonCImpl).get(),
                (HttpLoggingInterceptor) SingletonCImpl.getLoggingInterceptorProvider(singletonCImpl).get(),
                (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(),
                (TemporaryRedirectInterceptor) SingletonCImpl.getTemporaryRedirectInterceptorProvider(singletonCImpl).get(),
                SingletonCImpl.getGenericErrorInterceptor(singletonCImpl),
                (ChuckerInterceptor) SingletonCImpl.getChuckerInterceptorProvider(singletonCImpl).get(),
                (SSLPinningManager) SingletonCImpl.getSslPinningManagerProvider(singletonCImpl).get());
          case 11:
            return (T) NetworkModule_CacheFactory.cache(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 12:
            return (T) NetworkModule_LoggingInterceptorFactory.loggingInterceptor();
          case 13:
            // Same arguments as the widget header interceptor in case 24, but built through a
            // separate module method, so the two interceptors are distinct bindings.
            return (T) NetworkModule_HeaderInterceptorFactory.headerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                SingletonCImpl.getDeviceInfo(singletonCImpl));
          case 14:
            return (T) new TemporaryRedirectInterceptor();
          case 15:
            return (T) new OnActivityPerformer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 16:
            return (T) NetworkModule_ChuckerInterceptorFactory.chuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (ChuckerCollector) SingletonCImpl.getChuckerCollectorProvider(singletonCImpl).get());
          case 17:
            return (T) NetworkModule_ChuckerCollectorFactory.chuckerCollector(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 18:
            return (T) NetworkModule_PinningManagerFactory.pinningManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 19:
            return (T) new NetConfigInfoProvider();
          case 20:
            // Wraps the component's Retrofit, obtained through getRetrofit, for the worker
            // binding.
            return (T) NetworkModule_RetrofitWorkerFactory.retrofitWorker(SingletonCImpl.getRetrofit(singletonCImpl));
          case 21:
            return (T) new LiveEventManager();
          case 22:
            // The IO dispatcher and the Mutex both come from CoroutineModule, so which mutex
            // instance is shared depends on that module.
            return (T) new MFAUserUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getMfaRepository(singletonCImpl),
                StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)),
                CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)));
          case 23:
            // Widget client. It must keep its own header interceptor from case 24. Pointing it at
            // case 13 would send the main app's headers.
            return (T) NetworkModule_WidgetOkHttpClientFactory.widgetOkHttpClient((Cache) SingletonCImpl.getCacheProvider(singletonCImpl).get(),
                (HttpLoggingInterceptor) SingletonCImpl.getLoggingInterceptorProvider(singletonCImpl).get(),
                (HeaderInterceptor) SingletonCImpl.getWidgetHeaderInterceptorProvider(singletonCImpl).get(),
                (TemporaryRedirectInterceptor) SingletonCImpl.getTemporaryRedirectInterceptorProvider(singletonCImpl).get(),
                SingletonCImpl.getGenericErrorInterceptor(singletonCImpl),
                (ChuckerInterceptor) SingletonCImpl.getChuckerInterceptorProvider(singletonCImpl).get(),
                (SSLPinningManager) SingletonCImpl.getSslPinningManagerProvider(singletonCImpl).get());
          case 24:
            return (T) NetworkModule_WidgetHeaderInterceptorFactory.widgetHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                SingletonCImpl.getDeviceInfo(singletonCImpl));
          case 25:
            // Uses the Play Core AppUpdateManager from case 26 and the shared OnActivityPerformer,
            // the same one DeepLinkExecutor receives.
            return (T) new MVAAppUpdateManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (AppUpdateManager) SingletonCImpl.getAppUpdateManagerProvider(singletonCImpl).get(),
                (OnActivityPerformer) SingletonCImpl.getOnActivityPerformerProvider(singletonCImpl).get());
          case 26:
            return (T) AppUpdateModule_AppUpdateManagerFactory.appUpdateManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 27:
            return (T) new StringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          default:
            // Reached only if a provider is created with an id that has no case. The id is carried
            // in the error.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one Android Service. It adds field injection for SilentPushService on top of the
   * singleton's bindings.
   */
  private static final class ServiceCImpl extends MyVodafoneApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Sets the application context and IbmUtils on the service's fields and returns the same
     * instance.
     */
    private SilentPushService injectSilentPushService(SilentPushService service) {
      SilentPushService_MembersInjector.injectContext(service,
          ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
      SilentPushService_MembersInjector.injectIbmUtils(service, SingletonCImpl.getIbmUtils(singletonCImpl));
      return service;
    }

    @Override
    public void injectService(SilentPushService service) {
      injectSilentPushService(service);
    }

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Component that lives as long as an activity's retained scope. Repositories held here are
   * shared by every consumer within that scope.
   */
  private static final class ActivityRetainedCImpl extends MyVodafoneApplication_HiltComponents.ActivityRetainedC {
    private Provider activityRetainedLifecycleProvider;

    private Provider bannerRepositoryProvider;

    private Provider catalogRepositoryProvider;

    private Provider invoiceRepositoryProvider;

    private Provider itemsRepositoryProvider;

    private Provider userItemRepositoryProvider;

    private Provider userRepositoryProvider;

    private Provider authenticationRepositoryProvider;

    private Provider consentsOppositionsRepositoryProvider;

    private Provider identityProviderRepositoryProvider;

    private Provider tutorialRepositoryProvider;

    private Provider permissionsRepositoryProvider;

    private Provider installedAppsRepositoryProvider;

    /**
     * Self reference passed to SwitchingProvider together with the singleton, so bindings from
     * both levels can be resolved.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final IdentityProviderModule identityProviderModule;

    private final GenericTutorialModule genericTutorialModule;

    private final RepositoryModule repositoryModule;

    /**
     * Static accessors let SwitchingProvider reach the private factory methods through an impl
     * instance.
     */
    static OverlayV2Factory getOverlayV2Factory(ActivityRetainedCImpl impl) {
      return impl.overlayV2Factory();
    }

    static PopulateTrackingDataUseCase getPopulateTrackingDataUseCase(ActivityRetainedCImpl impl) {
      return impl.populateTrackingDataUseCase();
    }

    static TobiV2Factory getTobiV2Factory(ActivityRetainedCImpl impl) {
      return impl.tobiV2Factory();
    }

    static UserItemDataSource getUserItemDataSource(ActivityRetainedCImpl impl) {
      return impl.userItemDataSource();
    }

    private AndroidPermissionsHelper androidPermissionsHelper() {
      return new AndroidPermissionsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    /**
     * Unscoped: a new data source is built on each call around the banner service from the
     * singleton.
     */
    private BannerRemoteDataSource bannerRemoteDataSource() {
      return new BannerRemoteDataSource(SingletonCImpl.getBannerService(singletonCImpl));
    }

    /**
     * Each call builds a complete new tree of banner factories, with fresh OverlayDeepLinkFactory
     * and TaggingFactory instances. Nothing in the tree is shared between calls.
     */
    private BannersFactory bannersFactory() {
      return new BannersFactory(discoverCardFactory(), latestForYouFactory(), overlayFactory(),
          new OverlayDeepLinkFactory(), new TaggingFactory(), tobiFactory());
    }

    /**
     * V2 counterpart of bannersFactory. It is built only from the discover-card and latest-for-you
     * V2 factories.
     */
    private BannersV2Factory bannersV2Factory() {
      return new BannersV2Factory(discoverCardV2Factory(), latestForYouV2Factory());
    }

    private CatalogRemoteDataSource catalogRemoteDataSource() {
      return new CatalogRemoteDataSource(SingletonCImpl.getCatalogService(singletonCImpl));
    }

    private DiscoverCardFactory discoverCardFactory() {
      // Gets its own ActionFactory. The one inside latestForYouFactory is a separate instance.
      return new DiscoverCardFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionFactory());
    }

    private DiscoverCardV2Factory discoverCardV2Factory() {
      return new DiscoverCardV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionV2Factory());
    }

    private HeaderFactory headerFactory() {
      return new HeaderFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl));
    }

    private HeaderV2Factory headerV2Factory() {
      return new HeaderV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl));
    }

    /**
     * DoubleCheck caches the first object each provider returns, so every repository exists at
     * most once per ActivityRetainedCImpl. Nothing is built until the first get call.
     */
    private void initialize(GenericTutorialModule genericTutorialModuleParam,
        IdentityProviderModule identityProviderModuleParam, RepositoryModule repositoryModuleParam,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
      bannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 1));
      catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 2));
      invoiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 3));
      itemsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 4));
      // The id passed to SwitchingProvider chooses the binding, not the order of these lines. This
      // field uses id 6 and the next one uses id 5, so keep each id with its field when
      // reordering.
      userItemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 6));
      userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 5));
      authenticationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 7));
      consentsOppositionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 8));
      identityProviderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 9));
      tutorialRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 10));
      permissionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 11));
      installedAppsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 12));
    }

    private InstalledAppChecker installedAppChecker() {
      return new InstalledAppChecker(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    private InvoiceRemoteSource invoiceRemoteSource() {
      return new InvoiceRemoteSource(SingletonCImpl.getInvoiceService(singletonCImpl));
    }

    /**
     * Builds a new offer-cluster factory and a new warning factory on every call.
     */
    private ItemFactory itemFactory() {
      return new ItemFactory(offerClusterFactory(), new ItemWarningFactory());
    }

    private ItemsRemoteSource itemsRemoteSource() {
      return new ItemsRemoteSource(SingletonCImpl.getItemsService(singletonCImpl));
    }

    private LatestForYouFactory latestForYouFactory() {
      return new LatestForYouFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionFactory());
    }

    private LatestForYouV2Factory latestForYouV2Factory() {
      return new LatestForYouV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionV2Factory());
    }

    private OfferClusterFactory offerClusterFactory() {
      return new OfferClusterFactory(offerFactory());
    }
  }
}
