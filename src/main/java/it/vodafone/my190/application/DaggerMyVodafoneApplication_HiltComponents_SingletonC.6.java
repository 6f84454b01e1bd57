package it.vodafone.my190.application;

import android.app.Activity;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import it.vodafone.common.DisplayInfo;
import it.vodafone.my190.appsettings.AppSettingsManagerFactory;
import it.vodafone.my190.appupdate.MVAAppUpdateManager;
import it.vodafone.my190.authentication.data.AuthenticationRepository;
import it.vodafone.my190.authentication.data.source.AuthenticationDataSource;
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.view.AuthUIHelper;
import it.vodafone.my190.deeplinking.data.DeepLinkRepository;
import it.vodafone.my190.deeplinking.data.source.remote.DeepLinkRemoteDataSource;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.deeplinking.domain.DeepLinkTrackUseCase;
import it.vodafone.my190.device.data.repository.DeviceRepository;
import it.vodafone.my190.device.data.source.DeviceDataSource;
import it.vodafone.my190.device.domain.GetDeviceInfoUseCase;
import it.vodafone.my190.device.domain.SaveDeviceInfoUseCase;
import it.vodafone.my190.di.ActivityModule_ProvideIDSdkEventsManagerFactory;
import it.vodafone.my190.di.CoroutineModule_ProvidesIoDispatcherFactory;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.iservices.usecase.IServiceConsistencyCheckUseCase;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase;
import it.vodafone.my190.login.identityprovider.events.IDSdkEventsManager;
import it.vodafone.my190.main.AbstractMainActivity;
import it.vodafone.my190.main.AbstractMainActivity_MembersInjector;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.main.MainActivity_MembersInjector;
import it.vodafone.my190.main.MainViewModelFactory;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.swapsim.SwapSimRepository;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANavigationUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManagerFactory;
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory;
import it.vodafone.my190.navigation.di.NavigationManagerFactory;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.startup.StartupUseCase;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.user.item.data.repository.ItemRepository;
import it.vodafone.my190.user.item.domain.ItemUseCase;
import it.vodafone.my190.utils.ConnectivityHelper;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;

/**
 * Root Dagger component holder for the application; the nested component classes reach shared
 * dependencies through SingletonCImpl's static accessors, so renaming one of those accessors
 * breaks every caller here.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {

    /**
     * View-model-level component. Only its class-name key table appears here.
     */
    private static final class ViewModelCImpl extends MyVodafoneApplication_HiltComponents.ViewModelC {

        @IdentifierNameString
        private static final class LazyClassKeyProvider {
            /**
             * Each value must be the exact fully qualified name of a view model class, with dots
             * as package separators; a nested class would need a '$'. Keys are compared as plain
             * strings.
             */
            static String eSimSwapIdentityDocumentWelcomePageViewModel = "it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel";
            static String genericTutorialViewModel = "it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel";
            static String newsViewModel = "it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel";
            static String manageESimOsSelectionViewModel = "it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel";
            static String localDashboardViewModel = "it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel";
            static String tutorialViewModel = "it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel";
            static String mfaLoginViewModel = "it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel";
            static String eSimManageSameDeviceInstructionsPageViewModel = "it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel";
            static String paymentMethodsViewModel = "it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel";
            static String userInfoViewModel = "it.vodafone.my190.userInfo.domain.UserInfoViewModel";
            static String eSimSwapIdentityDocumentSelectionPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel";
            static String smartBackupLandingPageViewModel = "it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel";
            static String otpViewModel = "it.vodafone.my190.presentation.otp.OtpViewModel";
            static String activeOffersViewModel = "it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel";
            static String enrichmentPlusViewModel = "it.vodafone.my190.enrichment.view.EnrichmentPlusViewModel";
            static String termsAndConditionsViewModel = "it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel";
            static String eSimSwapSPIDSummaryPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel";
            static String activeOffersDetailsViewModel = "it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel";
            static String refreshInfoSimTabSharedViewModel = "it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel";
            static String agreementsJunctionViewModel = "it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel";
            static String mfaNumbersViewModel = "it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel";
            static String mfaLandingPageViewModel = "it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageViewModel";
            static String errorViewModel = "it.vodafone.my190.presentation.error.ErrorViewModel";
            static String eSimSwapRemoveSimInstructionsPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel";
            static String newsCategoriesContainerViewModel = "it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel";
            static String surveyRetentionPageViewModel = "it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel";
            static String biometricsSettingViewModel = "it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel";
            static String idLoginJunctionPageViewModel = "it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel";
            static String mfaInsertManuallyViewModel = "it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyViewModel";
            static String otherServicesViewModel = "it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel";
            static String mfaNumberSelectionViewModel = "it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionViewModel";
            static String eSimSwapStartFlowViewModel = "it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel";
            static String overlayViewModel = "it.vodafone.my190.overlay.viewmodels.OverlayViewModel";
            static String privacyAndPolicyViewModel = "it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyViewModel";
            static String accountsAndPreferencesViewModel = "it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel";
            static String preferencesViewModel = "it.vodafone.my190.preferences.PreferencesViewModel";
            static String mfaSettingsViewModel = "it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel";
            static String consentsViewModel = "it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel";
            static String manageESimViewModel = "it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel";
            static String eSimInstallationViewModel = "it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel";
            static String eSimSwapJunctionPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel";
            static String eSimManageDetailsPageViewModel = "it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel";
            static String eSimManageFirstJunctionViewModel = "it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel";
            static String mfaSummaryViewModel = "it.vodafone.my190.multifactorauth.ui.summary.MFASummaryViewModel";
            static String infoSimViewModel = "it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel";
            static String scanDocumentViewModel = "it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel";
            static String welcomeViewModel = "it.vodafone.my190.welcome.ui.WelcomeViewModel";
            static String eSimManageUnInstallationViewModel = "it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel";
            static String eSimSwapSPIDProvidersViewModel = "it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel";
            static String eSimManageSecondJunctionViewModel = "it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel";
            static String eSimSwapSimPhotoInstructionsPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel";
            static String eSimOtpViewModel = "it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel";
            static String homeViewModel = "it.vodafone.my190.home.HomeViewModel";
            static String menuViewModel = "it.vodafone.my190.presentation.menu.MenuViewModel";
            static String oppositionsViewModel = "it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel";
            static String eSimSwapFiscalWelcomePageViewModel = "it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel";
            static String countersListViewModel = "it.vodafone.my190.counters.counterslist.CountersListViewModel";
            static String eSimSwapSummaryPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel";
            static String notificationFlowViewModel = "it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel";
            static String notificationsViewModel = "it.vodafone.my190.notification.notifications.NotificationsViewModel";
            static String localIServiceViewModel = "it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel";
            static String bannerOverlayViewModel = "it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel";
            static String deactivationSurveyViewModel = "it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel";
            static String simSelectorViewModel = "it.vodafone.my190.presentation.simselector.SimSelectorViewModel";
            static String paymentMethodDetailsViewModel = "it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel";
            static String mfaOtpViewModel = "it.vodafone.my190.multifactorauth.ui.otp.MFAOtpViewModel";
            static String iServiceSharedViewModel = "it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel";
            static String loginViewModel = "it.vodafone.my190.login.LoginViewModel";
        }
    }

    /**
     * Activity-level component. It reads singletons from singletonCImpl and retained-scope objects
     * from activityRetainedCImpl, and builds everything else fresh for this activity.
     */
    private static final class ActivityCImpl extends MyVodafoneApplication_HiltComponents.ActivityC {

        /**
         * The seven Provider fields stay null until initialize runs. Any create method or accessor
         * that dereferences them before then throws NullPointerException.
         */
        private Provider mfaNavigationManagerFactoryProvider;

        private Provider mfaNavigationViewModelFactoryProvider;

        /**
         * This is the only provider wrapped in DoubleCheck. Its value is created at most once per
         * activity component even under concurrent get calls.
         */
        private Provider activityScopedProvider;

        /**
         * SingleCheck caches the first value, but two threads calling get at the same moment may
         * each build one. Use it only where a duplicate instance is harmless.
         */
        private Provider cachedProvider;

        private Provider mainViewModelFactoryProvider;

        private Provider appSettingsManagerFactoryProvider;

        private Provider navigationManagerFactoryProvider;

        /**
         * Alias of this, handed to every SwitchingProvider so it can call back into this
         * component's private state.
         */
        private final ActivityCImpl activityCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The concrete activity this component serves. Only the IDSdkEventsManager factory reads
         * it, so that manager is tied to this activity instance.
         */
        private final Activity activity;

        /**
         * Unscoped: every call builds a new AuthUIHelper. Its three collaborators come from the
         * singleton component, so they are shared across instances.
         */
        private AuthUIHelper createAuthUIHelper() {
            return new AuthUIHelper(((LiveEventManager)SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get()), SingletonCImpl.getQuickActionDialogManager(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        /**
         * New data source per call, wrapping the two singleton authentication services.
         */
        private AuthenticationDataSource createAuthenticationDataSource() {
            return new AuthenticationDataSource(SingletonCImpl.getAuthenticationService(singletonCImpl), SingletonCImpl.getWidgetAuthenticationService(singletonCImpl));
        }

        /**
         * Builds a fresh data source each time. Two repositories obtained this way never share
         * one.
         */
        private AuthenticationRepository createAuthenticationRepository() {
            return new AuthenticationRepository(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), createAuthenticationDataSource());
        }

        /**
         * Built on the application context rather than on this.activity, so the helper does not
         * hold a reference to the activity.
         */
        private ConnectivityHelper createConnectivityHelper() {
            return new ConnectivityHelper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        /**
         * Runs on the singleton IO scope, while the track use case below takes the IO dispatcher
         * instead. Each of the two gets its own DeepLinkRepository instance.
         */
        private DeepLinkAnchorStatsUseCase createDeepLinkAnchorStatsUseCase() {
            return new DeepLinkAnchorStatsUseCase(SingletonCImpl.getIoScope(singletonCImpl), createDeepLinkRepository());
        }

        private DeepLinkRemoteDataSource createDeepLinkRemoteDataSource() {
            return new DeepLinkRemoteDataSource(SingletonCImpl.getDeepLinkService(singletonCImpl));
        }

        /**
         * Not cached. For example, building both deep link use cases creates two repositories and
         * two remote data sources.
         */
        private DeepLinkRepository createDeepLinkRepository() {
            return new DeepLinkRepository(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), createDeepLinkRemoteDataSource());
        }

        /**
         * Receives the IO dispatcher from the coroutine module on every call instead of holding a
         * stored reference.
         */
        private DeepLinkTrackUseCase createDeepLinkTrackUseCase() {
            return new DeepLinkTrackUseCase(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), createDeepLinkRepository());
        }

        private DeviceDataSource createDeviceDataSource() {
            return new DeviceDataSource(SingletonCImpl.getDeviceService(singletonCImpl));
        }

        private DeviceRepository createDeviceRepository() {
            return new DeviceRepository(createDeviceDataSource());
        }

        /**
         * Application-context based, like ConnectivityHelper. A new DisplayInfo is built for each
         * GetDeviceInfoUseCase.
         */
        private DisplayInfo createDisplayInfo() {
            return new DisplayInfo(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        private GetDeviceInfoUseCase createGetDeviceInfoUseCase() {
            return new GetDeviceInfoUseCase(SingletonCImpl.getDeviceInfo(singletonCImpl), createDisplayInfo(), createAcousticRegistrationClient(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), SingletonCImpl.getAppUtils(singletonCImpl), createAndroidPermissionUtils());
        }

        /**
         * IdentityProvider comes from the retained component, so it outlives a configuration
         * change of this activity. NetConfigInfoProvider is read through the singleton's provider.
         */
        private GetSharedCodeUseCase createGetSharedCodeUseCase() {
            return new GetSharedCodeUseCase(((IdentityProvider)ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get()), ((NetConfigInfoProvider)SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get()));
        }

        /**
         * Calls the module method directly with the activity. Each call yields whatever that
         * method returns; nothing is cached in this class.
         */
        private IDSdkEventsManager createIDSdkEventsManager() {
            return ActivityModule_ProvideIDSdkEventsManagerFactory.proxyProvideIDSdkEventsManager(activity);
        }

        /**
         * Needs a fresh ItemUseCase. The ItemRepository behind it comes from the retained
         * provider, not from this class.
         */
        private IServiceConsistencyCheckUseCase createIServiceConsistencyCheckUseCase() {
            return new IServiceConsistencyCheckUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), createItemUseCase());
        }

        private ItemUseCase createItemUseCase() {
            return new ItemUseCase(((ItemRepository)ActivityRetainedCImpl.getItemRepositoryProvider(activityRetainedCImpl).get()));
        }

        /**
         * Requires initialize to have run, because it reads two of the provider fields. Each
         * injection gets its own MFAManager, while both factories come from SingleCheck providers.
         */
        private MFAManager createMFAManager() {
            return new MFAManager(SingletonCImpl.getQuickActionDialogManager(singletonCImpl), ((MFANavigationManagerFactory)mfaNavigationManagerFactoryProvider.get()), ((MFANavigationViewModelFactory.AssistedFactory)mfaNavigationViewModelFactoryProvider.get()), ((MFAUserUseCase)SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get()), SingletonCImpl.getUserUseCase(singletonCImpl));
        }

        private MFANavigationUseCase createMFANavigationUseCase() {
            return new MFANavigationUseCase(SingletonCImpl.getUserUseCase(singletonCImpl));
        }

        /**
         * Builds a new device repository and a new GetDeviceInfoUseCase chain on every call,
         * including a new DisplayInfo.
         */
        private SaveDeviceInfoUseCase createSaveDeviceInfoUseCase() {
            return new SaveDeviceInfoUseCase(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), createDeviceRepository(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), createGetDeviceInfoUseCase());
        }

        private SimNotificationsUseCase createSimNotificationsUseCase() {
            return new SimNotificationsUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        /**
         * RemoteConfigUseCase is constructed inline with no dependencies, so each StartupUseCase
         * gets its own. The save-device-info chain is rebuilt per call as well.
         */
        private StartupUseCase createStartupUseCase() {
            return new StartupUseCase(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), createSaveDeviceInfoUseCase(), SingletonCImpl.getAcousticUseCase(singletonCImpl), ((TealiumTracker)SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get()), new RemoteConfigUseCase());
        }

        /**
         * RetrofitWorker and TealiumTracker are read from singleton providers, so a new repository
         * reuses whatever those providers return.
         */
        private SwapSimRepository createSwapSimRepository() {
            return new SwapSimRepository(((RetrofitWorker)SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get()), ((TealiumTracker)SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get()));
        }

        private SwapSimUseCase createSwapSimUseCase() {
            return new SwapSimUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), createAppSettingsUseCase(), createSwapSimRepository(), SingletonCImpl.getIbmUtils(singletonCImpl));
        }

        private WebPagesQueryParamUtils createWebPagesQueryParamUtils() {
            return new WebPagesQueryParamUtils(SingletonCImpl.getUserUseCase(singletonCImpl), ((TealiumTracker)SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get()));
        }

        /**
         * Must run once, before either inject method or the static accessors are used. The
         * argument is not read here, because this.activity is already set.
         */
        private void initialize(final Activity activityParam) {
            // The trailing int picks which binding the SwitchingProvider builds. Ids 0 to 6 must
            // stay unique and match SwitchingProvider's cases; a wrong id yields a wrongly typed
            // object and fails at the cast in the caller.
            this.mfaNavigationManagerFactoryProvider = SingleCheck.provider(new SwitchingProvider<MFANavigationManagerFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
            this.mfaNavigationViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MFANavigationViewModelFactory.AssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
            // Id 3 is scoped to the activity. The value is created on first get, not during
            // initialize.
            this.activityScopedProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
            // Id 4 has no declared type here, so callers cast whatever it returns.
            this.cachedProvider = SingleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
            // Assigned after ids 3 and 4. The assignment is lazy, but any provider whose get reads
            // these fields must be assigned before that get runs.
            this.mainViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MainViewModelFactory.AssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
            this.appSettingsManagerFactoryProvider = SingleCheck.provider(new SwitchingProvider<AppSettingsManagerFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
            this.navigationManagerFactoryProvider = SingleCheck.provider(new SwitchingProvider<NavigationManagerFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
        }

        /**
         * Field injection for a bare AbstractMainActivity. The call order matches MainActivity's
         * injector for the shared fields, and each call builds new AuthUIHelper, MFAManager and
         * GetSharedCodeUseCase instances.
         */
        private AbstractMainActivity injectAbstractMainActivity(AbstractMainActivity instance) {
            AbstractMainActivity_MembersInjector.injectTealiumTracker(instance, ((TealiumTracker)SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectLiveEventManager(instance, ((LiveEventManager)SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectQuickActionDialogManager(instance, SingletonCImpl.getQuickActionDialogManager(singletonCImpl));
            AbstractMainActivity_MembersInjector.injectAuthUIHelper(instance, createAuthUIHelper());
            AbstractMainActivity_MembersInjector.injectMfaManager(instance, createMFAManager());
            AbstractMainActivity_MembersInjector.injectMfaUserUseCase(instance, ((MFAUserUseCase)SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectUserUseCase(instance, SingletonCImpl.getUserUseCase(singletonCImpl));
            AbstractMainActivity_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            AbstractMainActivity_MembersInjector.injectEventPriorityManager(instance, ((EventPriorityManager)ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get()));
            AbstractMainActivity_MembersInjector.injectAppUpdateManager(instance, ((MVAAppUpdateManager)SingletonCImpl.getAppUpdateManagerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectIdentityProvider(instance, ((IdentityProvider)ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get()));
            AbstractMainActivity_MembersInjector.injectStorageManager(instance, StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
            AbstractMainActivity_MembersInjector.injectGetSharedCodeUseCase(instance, createGetSharedCodeUseCase());
            AbstractMainActivity_MembersInjector.injectNetConfigInfoProvider(instance, ((NetConfigInfoProvider)SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get()));
            return instance;
        }

        /**
         * MainActivity repeats every superclass injection before its own, because it inherits
         * those fields. Adding a dependency to AbstractMainActivity means adding it in both
         * methods.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            AbstractMainActivity_MembersInjector.injectTealiumTracker(instance, ((TealiumTracker)SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectLiveEventManager(instance, ((LiveEventManager)SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectQuickActionDialogManager(instance, SingletonCImpl.getQuickActionDialogManager(singletonCImpl));
            AbstractMainActivity_MembersInjector.injectAuthUIHelper(instance, createAuthUIHelper());
            AbstractMainActivity_MembersInjector.injectMfaManager(instance, createMFAManager());
            AbstractMainActivity_MembersInjector.injectMfaUserUseCase(instance, ((MFAUserUseCase)SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectUserUseCase(instance, SingletonCImpl.getUserUseCase(singletonCImpl));
            AbstractMainActivity_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            AbstractMainActivity_MembersInjector.injectEventPriorityManager(instance, ((EventPriorityManager)ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get()));
            AbstractMainActivity_MembersInjector.injectAppUpdateManager(instance, ((MVAAppUpdateManager)SingletonCImpl.getAppUpdateManagerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectIdentityProvider(instance, ((IdentityProvider)ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get()));
            AbstractMainActivity_MembersInjector.injectStorageManager(instance, StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
            AbstractMainActivity_MembersInjector.injectGetSharedCodeUseCase(instance, createGetSharedCodeUseCase());
            AbstractMainActivity_MembersInjector.injectNetConfigInfoProvider(instance, ((NetConfigInfoProvider)SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get()));
            // Provider fields read here are null unless initialize has run.
            MainActivity_MembersInjector.injectMainViewModelFactory(instance, ((MainViewModelFactory.AssistedFactory)this.mainViewModelFactoryProvider.get()));
            // EventPriorityManager is injected twice, once into the superclass field and once into
            // MainActivity's own, both from the same retained provider.
            MainActivity_MembersInjector.injectEventPriorityManager(instance, ((EventPriorityManager)ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get()));
            MainActivity_MembersInjector.injectAppSettingsManagerFactory(instance, ((AppSettingsManagerFactory)this.appSettingsManagerFactoryProvider.get()));
            MainActivity_MembersInjector.injectNavigationManagerFactory(instance, ((NavigationManagerFactory)this.navigationManagerFactoryProvider.get()));
            MainActivity_MembersInjector.injectWebPagesQueryParamUtils(instance, createWebPagesQueryParamUtils());
            // A new IDSdkEventsManager is created for each injection, built from this component's
            // activity.
            MainActivity_MembersInjector.injectIdSdkEventsManager(instance, createIDSdkEventsManager());
            return instance;
        }

        /**
         * Static accessor so other nested classes can read the private field. It returns null
         * before initialize.
         */
        static Provider getCachedProvider(ActivityCImpl impl) {
            return impl.cachedProvider;
        }

        static Provider getActivityScopedProvider(ActivityCImpl impl) {
            return impl.activityScopedProvider;
        }

        /**
         * Builds a new helper on every call. Callers that need one shared instance must keep the
         * result themselves.
         */
        static AppAuthenticationResultHelper getAuthenticationResultHelper(ActivityCImpl impl) {
            return impl.createAppAuthenticationResultHelper();
        }
    }
}
