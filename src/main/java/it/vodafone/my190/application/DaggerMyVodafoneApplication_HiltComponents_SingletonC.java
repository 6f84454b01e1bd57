package it.vodafone.my190.application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import it.vodafone.common.DeviceInfo;
import it.vodafone.common.NetworkInfoHelper;
import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.anchors.data.source.AnchorsService;
import it.vodafone.my190.authentication.data.source.AuthenticationService;
import it.vodafone.my190.banner.data.sources.remote.BannerService;
import it.vodafone.my190.catalog.data.source.remote.CatalogService;
import it.vodafone.my190.consentsoppositions.data.datasources.remote.ConsentsOppositionsService;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.deeplinking.data.source.remote.DeepLinkService;
import it.vodafone.my190.device.data.source.DeviceService;
import it.vodafone.my190.di.CoroutineModule;
import it.vodafone.my190.di.CoroutineModule_ProvideIoCoroutineScopeFactory;
import it.vodafone.my190.di.CoroutineModule_ProvidesIoDispatcherFactory;
import it.vodafone.my190.domain.user.User;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.inappreview.InAppReviewManager;
import it.vodafone.my190.invoice.data.source.InvoiceService;
import it.vodafone.my190.iservices.deactivationsurvey.data.di.SurveyModule_ProvideRemoteDataSourceFactory;
import it.vodafone.my190.iservices.deactivationsurvey.data.di.SurveyModule_ProvideSurveyRepositoryFactory;
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository;
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderService;
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpService;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.multifactorauth.data.remote.api.MFARemoteDataSource;
import it.vodafone.my190.multifactorauth.data.remote.api.MFAService;
import it.vodafone.my190.multifactorauth.data.repository.MFARepository;
import it.vodafone.my190.network.ApiResponseAdapterFactory;
import it.vodafone.my190.network.di.NetworkModule_RetrofitFactory;
import it.vodafone.my190.network.di.NetworkModule_WidgetRetrofitFactory;
import it.vodafone.my190.network.di.ServiceModule_AnchorsServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_DeviceServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ESimOrderServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ESimOtpServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_InvoiceServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ItemServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_MFAServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_NewsServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ProvideDeepLinkServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ProvideGenericTutorialServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ProvideInAppReviewManagerFactory;
import it.vodafone.my190.network.di.ServiceModule_ResidualCreditServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_SmartBackupServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_UserItemServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_WidgetAuthenticationServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_WidgetMFAServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_WidgetResidualCreditServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ZeroRatingServiceFactory;
import it.vodafone.my190.network.interceptor.GenericErrorInterceptor;
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsService;
import it.vodafone.my190.pushnotification.AcousticUseCase;
import it.vodafone.my190.pushnotification.pushibm.AcousticEventClient;
import it.vodafone.my190.pushnotification.pushibm.AcousticRegistrationDetails;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.di.AcousticModule_ProvideIBMApiFactory;
import it.vodafone.my190.pushnotification.pushibm.repository.Api;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushServiceHelper;
import it.vodafone.my190.pushnotification.pushibm.view.MyMceBroadcastReceiver;
import it.vodafone.my190.pushnotification.pushibm.view.MyMceBroadcastReceiver_MembersInjector;
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager;
import it.vodafone.my190.quickactiondialog.basic.QuickActionDialogModelFactory;
import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditService;
import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupService;
import it.vodafone.my190.storage.di.StorageModule;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.tutorial.data.datasources.remote.GenericTutorialService;
import it.vodafone.my190.user.item.data.source.remote.ItemService;
import it.vodafone.my190.useritem.data.source.UserItemService;
import it.vodafone.my190.utils.AppUtils;
import it.vodafone.my190.utils.security.RootDetection;
import it.vodafone.my190.zerorating.ZeroRatingActivityLifecycleCallback;
import it.vodafone.my190.zerorating.ZeroRatingManager;
import it.vodafone.my190.zerorating.data.ZeroRatingRepository;
import it.vodafone.my190.zerorating.data.source.ZeroRatingService;
import it.vodafone.my190.zerorating.data.source.ZeroRatingSource;

import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single-application dependency graph. Bindings held in provider fields are shared; every private
 * factory method below builds a new object graph each time it is called.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC
{
    /**
     * Entry point for assembling the component. Only the application context module must be
     * supplied by the caller.
     */
    public static Builder builder()
    {
        return new Builder();
    }

    /**
     * Collects the modules before the component is created. Each Builder is meant to be used for
     * one build() call.
     */
    public static final class Builder
    {
        private ApplicationContextModule applicationContextModule;

        private CoroutineModule coroutineModule;

        private StorageModule storageModule;

        public Builder setApplicationContextModule(final ApplicationContextModule applicationContextModule)
        {
            // Null is rejected here, at set time, rather than when build() runs.
            this.applicationContextModule = (ApplicationContextModule) Preconditions.b(applicationContextModule);
            return this;
        }

        public MyVodafoneApplication_HiltComponents.SingletonC build()
        {
            // Throws IllegalStateException if setApplicationContextModule was never called. Many
            // bindings below need that module, so building without it is not allowed.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            // No setter exists for this module, so build() always creates it with its no-argument
            // constructor.
            if (this.coroutineModule == null)
            {
                this.coroutineModule = new CoroutineModule();
            }
            // Same as the coroutine module: the storage module is always a fresh default instance.
            if (this.storageModule == null)
            {
                this.storageModule = new StorageModule();
            }
            return new SingletonCImpl(this.applicationContextModule, this.coroutineModule, this.storageModule);
        }

        private Builder()
        {
        }
    }

    /**
     * Holds one provider field per shared binding. Providers are raw types, so every get() result
     * is cast at the use site. If a SwitchingProvider id does not match the field that holds it,
     * that cast fails with a ClassCastException.
     */
    private static final class SingletonCImpl extends MyVodafoneApplication_HiltComponents.SingletonC
    {
        /**
         * The provider fields stay null until initialize() assigns them. No getter or factory
         * method may read them before that.
         */
        private Provider binding24Provider;

        private Provider widgetOkHttpClientProvider;

        private Provider binding22Provider;

        private Provider binding26Provider;

        private Provider binding25Provider;

        private Provider binding27Provider;

        private Provider binding2Provider;

        private Provider binding1Provider;

        private Provider binding0Provider;

        private Provider reusableBinding5Provider;

        private Provider binding4Provider;

        private Provider userProvider;

        private Provider tealiumTrackerProvider;

        private Provider gsonConverterFactoryProvider;

        private Provider rxJava2CallAdapterFactoryProvider;

        private Provider binding11Provider;

        private Provider binding12Provider;

        private Provider binding13Provider;

        private Provider binding14Provider;

        private Provider onActivityPerformerProvider;

        private Provider binding17Provider;

        private Provider binding16Provider;

        private Provider binding18Provider;

        private Provider okHttpClientProvider;

        private Provider netConfigProvider;

        private Provider zeroRatingManagerProvider;

        private Provider retrofitWorkerProvider;

        private Provider binding21Provider;

        /**
         * Passed to every SwitchingProvider so that each one can reach this component's fields and
         * factory methods.
         */
        private final SingletonCImpl self = this;

        private final StorageModule storageModule;

        private final ApplicationContextModule applicationContextModule;

        private final CoroutineModule coroutineModule;

        /**
         * The static accessors below take the component as a parameter. This lets other classes in
         * the package read private providers and call private factory methods.
         */
        static Provider getBinding27Provider(final SingletonCImpl impl)
        {
            return impl.binding27Provider;
        }

        /**
         * Like every remote service here, this one gets a newly built Retrofit from retrofit(),
         * not a shared instance.
         */
        private DeepLinkService deepLinkService()
        {
            return ServiceModule_ProvideDeepLinkServiceFactory.provideDeepLinkService(retrofit());
        }

        static Provider getBinding4Provider(final SingletonCImpl impl)
        {
            return impl.binding4Provider;
        }

        private DeviceInfo deviceInfo()
        {
            return new DeviceInfo(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static Provider getTealiumTrackerProvider(final SingletonCImpl impl)
        {
            return impl.tealiumTrackerProvider;
        }

        private DeviceService deviceService()
        {
            return ServiceModule_DeviceServiceFactory.deviceService(retrofit());
        }

        static Provider getBinding14Provider(final SingletonCImpl impl)
        {
            return impl.binding14Provider;
        }

        private ESimOrderService eSimOrderService()
        {
            return ServiceModule_ESimOrderServiceFactory.eSimOrderService(retrofit());
        }

        static Provider getUserProvider(final SingletonCImpl impl)
        {
            return impl.userProvider;
        }

        private ESimOtpService eSimOtpService()
        {
            return ServiceModule_ESimOtpServiceFactory.eSimOtpService(retrofit());
        }

        static Provider getBinding24Provider(final SingletonCImpl impl)
        {
            return impl.binding24Provider;
        }

        /**
         * Each call creates a new QuickActionDialogManager, and its dialog model factory, for this
         * interceptor. Only the activity performer is taken from a shared provider.
         */
        private GenericErrorInterceptor genericErrorInterceptor()
        {
            return new GenericErrorInterceptor(quickActionDialogManager(), (OnActivityPerformer) this.onActivityPerformerProvider.get());
        }

        static AcousticRegistrationDetails getAcousticRegistrationDetails(final SingletonCImpl impl)
        {
            return impl.acousticRegistrationDetails();
        }

        private GenericTutorialService genericTutorialService()
        {
            return ServiceModule_ProvideGenericTutorialServiceFactory.provideGenericTutorialService(retrofit());
        }

        static AcousticUseCase getAcousticUseCase(final SingletonCImpl impl)
        {
            return impl.acousticUseCase();
        }

        /**
         * Creates its own Api, AcousticRegistrationDetails and AcousticEventClient on every call.
         * Two IBMUtils objects from separate calls never share these parts.
         */
        private IBMUtils ibmUtils()
        {
            return new IBMUtils(ibmApi(), acousticRegistrationDetails(), acousticEventClient());
        }

        static AnchorsService getAnchorsService(final SingletonCImpl impl)
        {
            return impl.anchorsService();
        }

        private InAppReviewManager inAppReviewManager()
        {
            return ServiceModule_ProvideInAppReviewManagerFactory.provideInAppReviewManager((OnActivityPerformer) this.onActivityPerformerProvider.get());
        }

        static AppUtils getAppUtils(final SingletonCImpl impl)
        {
            return impl.createAppUtils();
        }

        /**
         * Assigns all 28 provider fields. Ids 0 to 27 are each used exactly once. Field names
         * carry their id except tealiumTracker (3), zeroRatingManager (7), gsonConverterFactory
         * (8), rxJava2CallAdapterFactory (9), okHttpClient (10), onActivityPerformer (15),
         * netConfig (19), retrofitWorker (20) and widgetOkHttpClient (23). A new binding needs a
         * fresh id and a matching case in SwitchingProvider.
         */
        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                final CoroutineModule coroutineModuleParam, final StorageModule storageModuleParam)
        {
            this.binding2Provider = DoubleCheck.b(new SwitchingProvider(this.self, 2));
            this.binding1Provider = DoubleCheck.b(new SwitchingProvider(this.self, 1));
            this.binding0Provider = DoubleCheck.b(new SwitchingProvider(this.self, 0));
            // This one binding uses SingleCheck instead of DoubleCheck. Under concurrent first
            // access it may run its factory more than once, but after that it keeps returning the
            // cached value.
            this.reusableBinding5Provider = SingleCheck.provider(new SwitchingProvider(this.self, 5));
            this.binding4Provider = DoubleCheck.b(new SwitchingProvider(this.self, 4));
            this.userProvider = DoubleCheck.b(new SwitchingProvider(this.self, 6));
            this.tealiumTrackerProvider = DoubleCheck.b(new SwitchingProvider(this.self, 3));
            this.gsonConverterFactoryProvider = DoubleCheck.b(new SwitchingProvider(this.self, 8));
            this.rxJava2CallAdapterFactoryProvider = DoubleCheck.b(new SwitchingProvider(this.self, 9));
            this.binding11Provider = DoubleCheck.b(new SwitchingProvider(this.self, 11));
            this.binding12Provider = DoubleCheck.b(new SwitchingProvider(this.self, 12));
            this.binding13Provider = DoubleCheck.b(new SwitchingProvider(this.self, 13));
            this.binding14Provider = DoubleCheck.b(new SwitchingProvider(this.self, 14));
            this.onActivityPerformerProvider = DoubleCheck.b(new SwitchingProvider(this.self, 15));
            this.binding17Provider = DoubleCheck.b(new SwitchingProvider(this.self, 17));
            this.binding16Provider = DoubleCheck.b(new SwitchingProvider(this.self, 16));
            this.binding18Provider = DoubleCheck.b(new SwitchingProvider(this.self, 18));
            this.okHttpClientProvider = DoubleCheck.b(new SwitchingProvider(this.self, 10));
            this.netConfigProvider = DoubleCheck.b(new SwitchingProvider(this.self, 19));
            this.zeroRatingManagerProvider = DoubleCheck.b(new SwitchingProvider(this.self, 7));
            this.retrofitWorkerProvider = DoubleCheck.b(new SwitchingProvider(this.self, 20));
            this.binding21Provider = DoubleCheck.b(new SwitchingProvider(this.self, 21));
            this.binding24Provider = DoubleCheck.b(new SwitchingProvider(this.self, 24));
            this.widgetOkHttpClientProvider = DoubleCheck.b(new SwitchingProvider(this.self, 23));
            this.binding22Provider = DoubleCheck.b(new SwitchingProvider(this.self, 22));
            this.binding26Provider = DoubleCheck.b(new SwitchingProvider(this.self, 26));
            this.binding25Provider = DoubleCheck.b(new SwitchingProvider(this.self, 25));
            this.binding27Provider = DoubleCheck.b(new SwitchingProvider(this.self, 27));
        }

        static AuthenticationService getAuthenticationService(final SingletonCImpl impl)
        {
            return impl.createAuthenticationService();
        }

        /**
         * Fills the receiver's members one by one. Only the RetrofitWorker is shared. The
         * UserUseCase, SilentPushServiceHelper, AcousticRegistrationDetails and IBMUtils are all
         * newly built. In total, one injection creates three separate IBMUtils objects: two inside
         * userUseCase() and one here.
         */
        private MyMceBroadcastReceiver injectMyMceBroadcastReceiver(final MyMceBroadcastReceiver instance)
        {
            MyMceBroadcastReceiver_MembersInjector.injectUserUseCase(instance, userUseCase());
            MyMceBroadcastReceiver_MembersInjector.injectRetrofitWorker(instance, (RetrofitWorker) this.retrofitWorkerProvider.get());
            MyMceBroadcastReceiver_MembersInjector.injectSilentPushServiceHelper(instance, silentPushServiceHelper());
            MyMceBroadcastReceiver_MembersInjector.injectAcousticRegistrationDetails(instance, acousticRegistrationDetails());
            MyMceBroadcastReceiver_MembersInjector.injectIbmUtils(instance, ibmUtils());
            return instance;
        }

        static BannerService getBannerService(final SingletonCImpl impl)
        {
            return impl.createBannerService();
        }

        /**
         * Both members come from the shared provider fields, not from private factory methods.
         */
        private MyVodafoneApplication injectMyVodafoneApplication(final MyVodafoneApplication instance)
        {
            MyVodafoneApplication_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) this.tealiumTrackerProvider.get());
            MyVodafoneApplication_MembersInjector.injectZeroRatingManager(instance, (ZeroRatingManager) this.zeroRatingManagerProvider.get());
            return instance;
        }

        static CatalogService getCatalogService(final SingletonCImpl impl)
        {
            return impl.createCatalogService();
        }

        private InvoiceService invoiceService()
        {
            return ServiceModule_InvoiceServiceFactory.invoiceService(retrofit());
        }

        static ConsentsOppositionsService getConsentsOppositionsService(final SingletonCImpl impl)
        {
            return impl.createConsentsOppositionsService();
        }

        /**
         * Builds a new scope on every call. The IO dispatcher is asked of the coroutine module
         * each time rather than cached here.
         */
        private CoroutineScope ioCoroutineScope()
        {
            return CoroutineModule_ProvideIoCoroutineScopeFactory
                    .provideIoCoroutineScope(this.coroutineModule, CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(this.coroutineModule));
        }

        static DeepLinkExecutor getDeepLinkExecutor(final SingletonCImpl impl)
        {
            return impl.createDeepLinkExecutor();
        }

        private ItemService itemService()
        {
            return ServiceModule_ItemServiceFactory.itemService(retrofit());
        }

        static DeepLinkService getDeepLinkService(final SingletonCImpl impl)
        {
            return impl.deepLinkService();
        }

        /**
         * Combines two MFA services backed by different Retrofit instances. The first uses the
         * main client, the second the widget client.
         */
        private MFARemoteDataSource mfaRemoteDataSource()
        {
            return new MFARemoteDataSource(mfaService(), widgetMFAService());
        }

        static DeviceInfo getDeviceInfo(final SingletonCImpl impl)
        {
            return impl.deviceInfo();
        }

        private MFARepository mfaRepository()
        {
            // The repository receives the IO dispatcher directly instead of a scope.
            return new MFARepository(mfaRemoteDataSource(), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(this.coroutineModule));
        }

        static DeviceService getDeviceService(final SingletonCImpl impl)
        {
            return impl.deviceService();
        }

        private MFAService mfaService()
        {
            return ServiceModule_MFAServiceFactory.mfaService(retrofit());
        }

        static ESimOrderService getESimOrderService(final SingletonCImpl impl)
        {
            return impl.eSimOrderService();
        }

        private NetworkInfoHelper networkInfoHelper()
        {
            return new NetworkInfoHelper(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static ESimOtpService getESimOtpService(final SingletonCImpl impl)
        {
            return impl.eSimOtpService();
        }

        private NewsService newsService()
        {
            return ServiceModule_NewsServiceFactory.newsService(retrofit());
        }

        static GenericErrorInterceptor getGenericErrorInterceptor(final SingletonCImpl impl)
        {
            return impl.genericErrorInterceptor();
        }

        /**
         * New on every call, including when it is built for genericErrorInterceptor(). Only the
         * tracker and the activity performer are shared.
         */
        private QuickActionDialogManager quickActionDialogManager()
        {
            return new QuickActionDialogManager(quickActionDialogModelFactory(), (TealiumTracker) this.tealiumTrackerProvider.get(),
                    (OnActivityPerformer) this.onActivityPerformerProvider.get());
        }

        static GenericTutorialService getGenericTutorialService(final SingletonCImpl impl)
        {
            return impl.genericTutorialService();
        }

        private QuickActionDialogModelFactory quickActionDialogModelFactory()
        {
            return new QuickActionDialogModelFactory(createDeepLinkExecutor());
        }

        static IBMUtils getIbmUtils(final SingletonCImpl impl)
        {
            return impl.ibmUtils();
        }

        private ResidualCreditService residualCreditService()
        {
            return ServiceModule_ResidualCreditServiceFactory.residualCreditService(retrofit());
        }

        static InAppReviewManager getInAppReviewManager(final SingletonCImpl impl)
        {
            return impl.inAppReviewManager();
        }

        /**
         * Builds a new Retrofit on each call. The converter factory, call adapter factory,
         * OkHttpClient and net config are shared across calls. The ApiResponseAdapterFactory is
         * newly created each time.
         */
        private Retrofit retrofit()
        {
            return NetworkModule_RetrofitFactory.retrofit((GsonConverterFactory) this.gsonConverterFactoryProvider.get(),
                    (RxJava2CallAdapterFactory) this.rxJava2CallAdapterFactoryProvider.get(), new ApiResponseAdapterFactory(),
                    (OkHttpClient) this.okHttpClientProvider.get(), (NetConfigInfoProvider) this.netConfigProvider.get());
        }

        static InvoiceService getInvoiceService(final SingletonCImpl impl)
        {
            return impl.invoiceService();
        }

        private RootDetection rootDetection()
        {
            return new RootDetection(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static CoroutineScope getIoCoroutineScope(final SingletonCImpl impl)
        {
            return impl.ioCoroutineScope();
        }

        private SilentPushServiceHelper silentPushServiceHelper()
        {
            return new SilentPushServiceHelper(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static ItemService getItemService(final SingletonCImpl impl)
        {
            return impl.itemService();
        }

        private SmartBackupService smartBackupService()
        {
            return ServiceModule_SmartBackupServiceFactory.smartBackupService(retrofit());
        }

        static MFARepository getMfaRepository(final SingletonCImpl impl)
        {
            return impl.mfaRepository();
        }

        private SurveyRepository surveyRepository()
        {
            // Takes nothing from this component. Both the data source and the repository come from
            // static module methods on every call.
            return SurveyModule_ProvideSurveyRepositoryFactory.provideSurveyRepository(SurveyModule_ProvideRemoteDataSourceFactory.provideRemoteDataSource());
        }

        static NetworkInfoHelper getNetworkInfoHelper(final SingletonCImpl impl)
        {
            return impl.networkInfoHelper();
        }

        private UserItemService userItemService()
        {
            return ServiceModule_UserItemServiceFactory.userItemService(retrofit());
        }

        static NewsService getNewsService(final SingletonCImpl impl)
        {
            return impl.newsService();
        }

        /**
         * Builds a complete dependency tree per call. acousticUseCase() creates one IBMUtils and
         * the last argument creates another, so a single UserUseCase holds references to two
         * separate IBMUtils objects.
         */
        private UserUseCase userUseCase()
        {
            return new UserUseCase(StorageModule_ProvideStorageManagerFactory.provideStorageManager(this.storageModule), (User) this.userProvider.get(),
                    acousticUseCase(), (TealiumTracker) this.tealiumTrackerProvider.get(), ibmUtils());
        }

        static QuickActionDialogManager getQuickActionDialogManager(final SingletonCImpl impl)
        {
            return impl.quickActionDialogManager();
        }

        /**
         * Widget-side services are built on widgetRetrofit(), so they use the widget OkHttpClient
         * rather than the main one.
         */
        private AuthenticationService widgetAuthenticationService()
        {
            return ServiceModule_WidgetAuthenticationServiceFactory.widgetAuthenticationService(widgetRetrofit());
        }

        static ResidualCreditService getResidualCreditService(final SingletonCImpl impl)
        {
            return impl.residualCreditService();
        }

        private MFAService widgetMFAService()
        {
            return ServiceModule_WidgetMFAServiceFactory.widgetMFAService(widgetRetrofit());
        }

        static Retrofit getRetrofit(final SingletonCImpl impl)
        {
            return impl.retrofit();
        }

        private ResidualCreditService widgetResidualCreditService()
        {
            return ServiceModule_WidgetResidualCreditServiceFactory.widgetResidualCreditService(widgetRetrofit());
        }

        static Provider getBinding26Provider(final SingletonCImpl impl)
        {
            return impl.binding26Provider;
        }

        static RootDetection getRootDetection(final SingletonCImpl impl)
        {
            return impl.rootDetection();
        }

        /**
         * Matches retrofit() argument for argument, except that it takes the widget OkHttpClient
         * and uses the widget factory method. Converter, call adapter and net config are shared
         * with the main Retrofit.
         */
        private Retrofit widgetRetrofit()
        {
            return NetworkModule_WidgetRetrofitFactory.widgetRetrofit((GsonConverterFactory) this.gsonConverterFactoryProvider.get(),
                    (RxJava2CallAdapterFactory) this.rxJava2CallAdapterFactoryProvider.get(), new ApiResponseAdapterFactory(),
                    (OkHttpClient) this.widgetOkHttpClientProvider.get(), (NetConfigInfoProvider) this.netConfigProvider.get());
        }

        static ApplicationContextModule getApplicationContextModule(final SingletonCImpl impl)
        {
            return impl.applicationContextModule;
        }

        static SmartBackupService getSmartBackupService(final SingletonCImpl impl)
        {
            return impl.smartBackupService();
        }

        /**
         * Creates the entire chain each time: service, source, repository and a new IO scope. Two
         * callbacks built from separate calls share none of these objects.
         */
        private ZeroRatingActivityLifecycleCallback zeroRatingActivityLifecycleCallback()
        {
            return new ZeroRatingActivityLifecycleCallback(zeroRatingRepository(), ioCoroutineScope());
        }

        static Provider getBinding11Provider(final SingletonCImpl impl)
        {
            return impl.binding11Provider;
        }

        static SurveyRepository getSurveyRepository(final SingletonCImpl impl)
        {
            return impl.surveyRepository();
        }

        private ZeroRatingRepository zeroRatingRepository()
        {
            return new ZeroRatingRepository(zeroRatingSource());
        }

        static Provider getBinding17Provider(final SingletonCImpl impl)
        {
            return impl.binding17Provider;
        }

        static UserItemService getUserItemService(final SingletonCImpl impl)
        {
            return impl.userItemService();
        }

        private ZeroRatingService zeroRatingService()
        {
            return ServiceModule_ZeroRatingServiceFactory.zeroRatingService(retrofit());
        }

        static Provider getBinding16Provider(final SingletonCImpl impl)
        {
            return impl.binding16Provider;
        }

        static UserUseCase getUserUseCase(final SingletonCImpl impl)
        {
            return impl.userUseCase();
        }

        private ZeroRatingSource zeroRatingSource()
        {
            return new ZeroRatingSource(zeroRatingService());
        }

        static CoroutineModule getCoroutineModule(final SingletonCImpl impl)
        {
            return impl.coroutineModule;
        }

        static AuthenticationService getWidgetAuthenticationService(final SingletonCImpl impl)
        {
            return impl.widgetAuthenticationService();
        }

        static Provider getReusableBinding5Provider(final SingletonCImpl impl)
        {
            return impl.reusableBinding5Provider;
        }

        static ResidualCreditService getWidgetResidualCreditService(final SingletonCImpl impl)
        {
            return impl.widgetResidualCreditService();
        }

        static Provider getBinding1Provider(final SingletonCImpl impl)
        {
            return impl.binding1Provider;
        }

        static ZeroRatingActivityLifecycleCallback getZeroRatingActivityLifecycleCallback(final SingletonCImpl impl)
        {
            return impl.zeroRatingActivityLifecycleCallback();
        }

        static Provider getBinding2Provider(final SingletonCImpl impl)
        {
            return impl.binding2Provider;
        }

        private AcousticEventClient acousticEventClient()
        {
            return new AcousticEventClient(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static Provider getBinding13Provider(final SingletonCImpl impl)
        {
            return impl.binding13Provider;
        }

        private AcousticRegistrationDetails acousticRegistrationDetails()
        {
            return new AcousticRegistrationDetails(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static Provider getBinding21Provider(final SingletonCImpl impl)
        {
            return impl.binding21Provider;
        }

        /**
         * Creates its own IBMUtils. It does not share the one a caller such as userUseCase() may
         * build alongside it.
         */
        private AcousticUseCase acousticUseCase()
        {
            return new AcousticUseCase(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule), ibmUtils());
        }

        static Provider getBinding12Provider(final SingletonCImpl impl)
        {
            return impl.binding12Provider;
        }

        private AnchorsService anchorsService()
        {
            return ServiceModule_AnchorsServiceFactory.anchorsService(retrofit());
        }

        static Provider getBinding22Provider(final SingletonCImpl impl)
        {
            return impl.binding22Provider;
        }

        /**
         * The Api comes from the application context module, not from either Retrofit built here.
         */
        private Api ibmApi()
        {
            return AcousticModule_ProvideIBMApiFactory.provideIBMApi(ApplicationContextModule_ProvideContextFactory.b(this.applicationContextModule));
        }

        static Provider getBinding25Provider(final SingletonCImpl impl)
        {
            return impl.binding25Provider;
        }
    }
}
