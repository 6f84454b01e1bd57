package it.vodafone.my190.application;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import it.vodafone.common.StringProvider;
import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment;
import it.vodafone.my190.base.BaseFragment;
import it.vodafone.my190.base.BaseFragment_MembersInjector;
import it.vodafone.my190.consentsoppositions.ui.oppositions.views.OppositionsFragment;
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment;
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment_MembersInjector;
import it.vodafone.my190.enrichment.view.EnrichmentPlusFragment;
import it.vodafone.my190.enrichment.view.EnrichmentPlusFragment_MembersInjector;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.home.HomeFragment_MembersInjector;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.hybrid.HybridFragment_MembersInjector;
import it.vodafone.my190.hybrid.HybridViewModelFactory;
import it.vodafone.my190.hybrid.bridge.MVAJSBridge;
import it.vodafone.my190.hybrid.bridge.WebAppInterface;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.ESimManageFirstJunctionPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.ESimManageUnInstallationFragment;
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.ESimSwapJunctionPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.ESimSwapRemoveSimInstructionsPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.ScanDocumentFragment;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.ESimSwapIdentityDocumentSelectionPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.ESimSwapSimPhotoInstructionsPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSPIDSummaryPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSummaryPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapFiscalCodeWelcomePageFragment;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapIdentityDocumentWelcomePageFragment;
import it.vodafone.my190.iservices.infosim.InfoSimFragment;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment_MembersInjector;
import it.vodafone.my190.iservices.otherservices.OtherServicesFragment;
import it.vodafone.my190.login.LoginFragment;
import it.vodafone.my190.login.LoginFragment_MembersInjector;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.views.junctionpage.IdLoginJunctionPageFragment;
import it.vodafone.my190.login.identityprovider.views.junctionpage.IdLoginJunctionPageFragment_MembersInjector;
import it.vodafone.my190.multifactorauth.ui.info.MFAInfoFragment;
import it.vodafone.my190.multifactorauth.ui.info.MFAInfoFragment_MembersInjector;
import it.vodafone.my190.multifactorauth.ui.info.MFAInfoViewModelFactory;
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyFragment;
import it.vodafone.my190.multifactorauth.ui.login.MFALoginFragment;
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionFragment;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpFragment;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsFragment_MembersInjector;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersFragment;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersFragment_MembersInjector;
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryFragment;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.otp.view.AbstractOtpFragment_MembersInjector;
import it.vodafone.my190.overlay.OverlayDialog;
import it.vodafone.my190.paymentmethods.PaymentMethodsFragment;
import it.vodafone.my190.paymentmethods.details.PaymentMethodDetailsAbsFragment;
import it.vodafone.my190.presentation.dialog.ContentIdDialogFragment;
import it.vodafone.my190.presentation.error.ErrorFragment;
import it.vodafone.my190.presentation.menu.MenuFragment;
import it.vodafone.my190.presentation.menu.MenuFragment_MembersInjector;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment_MembersInjector;
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.termsandconditions.TermsAndConditionsFragment;
import it.vodafone.my190.userInfo.domain.UserInfoFragment;
import it.vodafone.my190.welcome.ui.WelcomeFragment;
import it.vodafone.mynews.article.NewsArticleFragment;
import it.vodafone.mynews.article.NewsArticleFragment_MembersInjector;
import it.vodafone.mynews.article.viewModel.NewsArticleViewModelFactory;
import it.vodafone.mynews.landing.NewsLandingFragment;

/**
 * Outer holder for the component implementations. Only the fragment-level component appears here;
 * it reaches the wider scopes through the references it keeps.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {

    /**
     * Fragment-level component. It resolves each dependency from the scope that owns it:
     * singleton, activity-retained or activity. Fragments under the same activity therefore draw
     * on the same parent components rather than building their own.
     */
    private static final class FragmentCImpl extends MyVodafoneApplication_HiltComponents.FragmentC {
        /**
         * The provider fields are raw Providers, so every get() result is cast at the call site. A
         * binding of the wrong type fails with a ClassCastException during injection, not at build
         * time.
         */
        private Provider assistedFactoryProvider;
        private Provider smsOtpFactoryProvider;
        /**
         * hybridViewModelFactoryProvider, mvaJsBridgeFactoryProvider, factoryProvider and
         * newsArticleViewModelFactoryProvider are dereferenced directly in the inject methods.
         * Each must be assigned before the first injection of a fragment that reads it, or
         * injection throws a NullPointerException.
         */
        private Provider hybridViewModelFactoryProvider;
        private Provider mvaJsBridgeFactoryProvider;
        private Provider factoryProvider;
        private Provider stickyFeedFactoryProvider;
        private Provider newsArticleViewModelFactoryProvider;
        private Provider bindingFactoryProvider;
        private Provider injectedFactoryProvider;
        /**
         * Self-reference kept alongside the parent references.
         */
        private final FragmentCImpl fragmentCImpl = this;
        /**
         * Parent components are final and shared with every fragment this component injects.
         * Anything taken from them lives as long as that scope, not as long as the fragment.
         */
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        /**
         * The four BaseFragment fields are live event manager, Tealium tracker, deep-link executor
         * and string provider. Fragments that extend BaseFragment get them first, then their own
         * fields. Keep this order when adding subclass fields, so subclass setters can rely on the
         * base fields already being present.
         */
        private ESimSwapSummaryPageFragment injectESimSwapSummaryPageFragment2(ESimSwapSummaryPageFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * This fragment receives none of the BaseFragment fields. It gets only the OTP delegate
         * through AbstractOtpFragment's injector, plus its own deep-link executor and auth UI
         * helper.
         */
        private EnrichmentPlusFragment injectEnrichmentPlusFragment2(EnrichmentPlusFragment instance) {
            // getSmsOtpDelegate() is called once per injection. MFAOtpFragment is served by the
            // same call.
            AbstractOtpFragment_MembersInjector.injectSmsOtpDelegate(instance, getSmsOtpDelegate());
            EnrichmentPlusFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            // The auth UI helper comes from the activity component, so it belongs to the hosting
            // activity.
            EnrichmentPlusFragment_MembersInjector.injectAuthUIHelper(instance, ActivityCImpl.authUIHelper(activityCImpl));
            return instance;
        }

        private ErrorFragment injectErrorFragment2(ErrorFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * LiveEventManager is set twice here: once through BaseFragment's injector and once
         * through HomeFragment's own. Both read the same singleton provider with a separate get()
         * call.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            HomeFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            // EventPriorityManager comes from the activity-retained scope. It is shared by
            // HomeFragment and LocalDashboardFragment under the same retained scope.
            HomeFragment_MembersInjector.injectEventPriorityManager(instance, (EventPriorityManager) ActivityRetainedCImpl.eventPriorityManagerProvider(activityRetainedCImpl).get());
            return instance;
        }

        /**
         * HybridFragment has the widest set of dependencies. They mix singleton, activity and
         * activity-retained scopes with per-injection objects. A new HybridFragment instance gets
         * fresh per-injection objects, but shares the scoped ones.
         */
        private HybridFragment injectHybridFragment2(HybridFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            // Assisted factory: the fragment supplies its runtime arguments when it builds the
            // view model, so only the factory is injected.
            HybridFragment_MembersInjector.injectViewModelFactory(instance, (HybridViewModelFactory.AssistedFactory) hybridViewModelFactoryProvider.get());
            HybridFragment_MembersInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
            // As in HomeFragment, the live event manager is injected again through the subclass
            // injector after the BaseFragment one.
            HybridFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            HybridFragment_MembersInjector.injectTealiumJSBridge(instance, getTealiumJSBridge());
            // A new WebAppInterface is constructed on every injection, so no two HybridFragment
            // instances share one.
            HybridFragment_MembersInjector.injectWebAppInterface(instance, new WebAppInterface());
            HybridFragment_MembersInjector.injectWebViewPinningUtils(instance, getWebViewPinningUtils());
            // The JS bridge is injected as a factory. The fragment builds the bridge itself, once
            // it has the objects the bridge needs.
            HybridFragment_MembersInjector.injectJsBridgeFactory(instance, (MVAJSBridge.Factory) mvaJsBridgeFactoryProvider.get());
            HybridFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
            // The MFA manager and web view helper come from the activity component. They are tied
            // to the hosting activity, not the application.
            HybridFragment_MembersInjector.injectMfaManager(instance, ActivityCImpl.mfaManager(activityCImpl));
            HybridFragment_MembersInjector.injectIbmUtils(instance, SingletonCImpl.ibmUtils(singletonCImpl));
            HybridFragment_MembersInjector.injectWebViewHelper(instance, ActivityCImpl.webViewHelper(activityCImpl));
            HybridFragment_MembersInjector.injectOnActivityPerformer(instance, (OnActivityPerformer) SingletonCImpl.onActivityPerformerProvider(singletonCImpl).get());
            // The URL resolver is obtained from the singleton component on each injection, not
            // kept in a field here.
            HybridFragment_MembersInjector.injectHybridUrlResolver(instance, SingletonCImpl.hybridUrlResolver(singletonCImpl));
            return instance;
        }

        /**
         * IBM push presenter and IBM utils are injected after the BaseFragment fields.
         */
        private IBMWebviewFragment injectIBMWebviewFragment2(IBMWebviewFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            IBMWebviewFragment_MembersInjector.injectIbmPushPresenter(instance, getIBMPushPresenter());
            IBMWebviewFragment_MembersInjector.injectIbmUtils(instance, SingletonCImpl.ibmUtils(singletonCImpl));
            return instance;
        }

        private IdLoginJunctionPageFragment injectIdLoginJunctionPageFragment2(IdLoginJunctionPageFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            // IdentityProvider is read from the activity-retained scope. Under Hilt that scope
            // outlives activity recreation, so the fragment sees the same value after a
            // configuration change.
            IdLoginJunctionPageFragment_MembersInjector.injectIdentityProvider(instance, (IdentityProvider) ActivityRetainedCImpl.identityProviderProvider(activityRetainedCImpl).get());
            return instance;
        }

        private InfoSimFragment injectInfoSimFragment2(InfoSimFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * LocalDashboardFragment does not receive the BaseFragment fields. It uses only its own
         * injector for these three dependencies.
         */
        private LocalDashboardFragment injectLocalDashboardFragment2(LocalDashboardFragment instance) {
            LocalDashboardFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            LocalDashboardFragment_MembersInjector.injectEventPriorityManager(instance, (EventPriorityManager) ActivityRetainedCImpl.eventPriorityManagerProvider(activityRetainedCImpl).get());
            LocalDashboardFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            return instance;
        }

        /**
         * The only dependency set here is the deep-link executor.
         */
        private LocalIServiceFragment injectLocalIServiceFragment2(LocalIServiceFragment instance) {
            LocalIServiceFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            return instance;
        }

        private LoginFragment injectLoginFragment2(LoginFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            LoginFragment_MembersInjector.injectAuthUIHelper(instance, ActivityCImpl.authUIHelper(activityCImpl));
            // The storage manager is built by calling the module's provide method directly with
            // the application context on every injection. No provider field sits in between.
            LoginFragment_MembersInjector.injectStorageManager(instance, StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.applicationContext(singletonCImpl)));
            return instance;
        }

        /**
         * Only the MFA info view-model factory is set, through a setter-style injector method. No
         * BaseFragment fields are injected.
         */
        private MFAInfoFragment injectMFAInfoFragment2(MFAInfoFragment instance) {
            MFAInfoFragment_MembersInjector.setInfoViewModelFactory(instance, (MFAInfoViewModelFactory.AssistedFactory) factoryProvider.get());
            return instance;
        }

        /**
         * MFALoginFragment receives only the four BaseFragment fields.
         */
        private MFALoginFragment injectMFALoginFragment2(MFALoginFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * The MFA manager comes from the activity component, as it does for MFASettingsFragment
         * and HybridFragment.
         */
        private MFANumbersFragment injectMFANumbersFragment2(MFANumbersFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            MFANumbersFragment_MembersInjector.setMfaManager(instance, ActivityCImpl.mfaManager(activityCImpl));
            return instance;
        }

        /**
         * This fragment receives only the OTP delegate. No BaseFragment fields are set.
         */
        private MFAOtpFragment injectMFAOtpFragment2(MFAOtpFragment instance) {
            AbstractOtpFragment_MembersInjector.injectSmsOtpDelegate(instance, getSmsOtpDelegate());
            return instance;
        }

        private MFASettingsFragment injectMFASettingsFragment2(MFASettingsFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            MFASettingsFragment_MembersInjector.setMfaManager(instance, ActivityCImpl.mfaManager(activityCImpl));
            return instance;
        }

        /**
         * MenuFragment sets the live event manager again through its own injector. It also gets a
         * placeholder replacer and the user use case from the singleton component.
         */
        private MenuFragment injectMenuFragment2(MenuFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.deepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
            MenuFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.liveEventManagerProvider(singletonCImpl).get());
            MenuFragment_MembersInjector.injectPlaceHolderReplacer(instance, getPlaceHolderReplacer());
            MenuFragment_MembersInjector.injectUserUseCase(instance, SingletonCImpl.userUseCase(singletonCImpl));
            return instance;
        }

        /**
         * Only the assisted view-model factory is injected. The fragment creates its view model
         * with runtime arguments.
         */
        private NewsArticleFragment injectNewsArticleFragment2(NewsArticleFragment instance) {
            NewsArticleFragment_MembersInjector.injectViewModelFactory(instance, (NewsArticleViewModelFactory.AssistedFactory) newsArticleViewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Each public inject method forwards to its private counterpart. The counterpart returns
         * the same instance, and that return value is ignored here.
         */
        @Override
        public void injectNotificationFlowFragment(NotificationFlowFragment notificationFlowFragment) {
            injectNotificationFlowFragment2(notificationFlowFragment);
        }

        @Override
        public void injectESimManageUnInstallationFragment(ESimManageUnInstallationFragment eSimManageUnInstallationFragment) {
            injectESimManageUnInstallationFragment2(eSimManageUnInstallationFragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
            injectLoginFragment2(loginFragment);
        }

        @Override
        public void injectMFAOtpFragment(MFAOtpFragment mFAOtpFragment) {
            injectMFAOtpFragment2(mFAOtpFragment);
        }

        @Override
        public void injectScanDocumentFragment(ScanDocumentFragment scanDocumentFragment) {
            injectScanDocumentFragment2(scanDocumentFragment);
        }

        @Override
        public void injectBannerOverlayFragment(BannerOverlayFragment bannerOverlayFragment) {
            injectBannerOverlayFragment2(bannerOverlayFragment);
        }

        @Override
        public void injectNewsLandingFragment(NewsLandingFragment newsLandingFragment) {
            injectNewsLandingFragment2(newsLandingFragment);
        }

        @Override
        public void injectSmartPowerConsumptionFragment(SmartPowerConsumptionFragment smartPowerConsumptionFragment) {
            injectSmartPowerConsumptionFragment2(smartPowerConsumptionFragment);
        }

        @Override
        public void injectESimSwapIdentityDocumentSelectionPageFragment(ESimSwapIdentityDocumentSelectionPageFragment eSimSwapIdentityDocumentSelectionPageFragment) {
            injectESimSwapIdentityDocumentSelectionPageFragment2(eSimSwapIdentityDocumentSelectionPageFragment);
        }

        @Override
        public void injectOtherServicesFragment(OtherServicesFragment otherServicesFragment) {
            injectOtherServicesFragment2(otherServicesFragment);
        }

        @Override
        public void injectIBMWebviewFragment(IBMWebviewFragment iBMWebviewFragment) {
            injectIBMWebviewFragment2(iBMWebviewFragment);
        }

        @Override
        public void injectPaymentMethodDetailsAbsFragment(PaymentMethodDetailsAbsFragment paymentMethodDetailsAbsFragment) {
            injectPaymentMethodDetailsAbsFragment2(paymentMethodDetailsAbsFragment);
        }

        @Override
        public void injectLocalIServiceFragment(LocalIServiceFragment localIServiceFragment) {
            injectLocalIServiceFragment2(localIServiceFragment);
        }

        @Override
        public void injectESimSwapSPIDSummaryPageFragment(ESimSwapSPIDSummaryPageFragment eSimSwapSPIDSummaryPageFragment) {
            injectESimSwapSPIDSummaryPageFragment2(eSimSwapSPIDSummaryPageFragment);
        }

        /**
         * Injects only the four BaseFragment fields, for a fragment typed as plain BaseFragment.
         */
        @Override
        public void injectBaseFragment(BaseFragment baseFragment) {
            injectBaseFragment2(baseFragment);
        }

        /**
         * Empty body: this component sets nothing on MFANumberSelectionFragment, so the call has
         * no effect.
         */
        @Override
        public void injectMFANumberSelectionFragment(MFANumberSelectionFragment mFANumberSelectionFragment) {
        }

        @Override
        public void injectESimOtpFragment(ESimOtpFragment eSimOtpFragment) {
            injectESimOtpFragment2(eSimOtpFragment);
        }

        @Override
        public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
            injectNotificationsFragment2(notificationsFragment);
        }

        @Override
        public void injectPaymentMethodsFragment(PaymentMethodsFragment paymentMethodsFragment) {
            injectPaymentMethodsFragment2(paymentMethodsFragment);
        }

        /**
         * Empty body: MFAInsertManuallyFragment receives no fields from this component.
         */
        @Override
        public void injectMFAInsertManuallyFragment(MFAInsertManuallyFragment mFAInsertManuallyFragment) {
        }

        @Override
        public void injectESimSwapRemoveSimInstructionsPageFragment(ESimSwapRemoveSimInstructionsPageFragment eSimSwapRemoveSimInstructionsPageFragment) {
            injectESimSwapRemoveSimInstructionsPageFragment2(eSimSwapRemoveSimInstructionsPageFragment);
        }

        @Override
        public void injectOppositionsFragment(OppositionsFragment oppositionsFragment) {
            injectOppositionsFragment2(oppositionsFragment);
        }

        @Override
        public void injectNewsArticleFragment(NewsArticleFragment newsArticleFragment) {
            injectNewsArticleFragment2(newsArticleFragment);
        }

        @Override
        public void injectStickyFeedFragment(StickyFeedFragment stickyFeedFragment) {
            injectStickyFeedFragment2(stickyFeedFragment);
        }

        @Override
        public void injectLocalDashboardFragment(LocalDashboardFragment localDashboardFragment) {
            injectLocalDashboardFragment2(localDashboardFragment);
        }

        @Override
        public void injectESimSwapIdentityDocumentWelcomePageFragment(ESimSwapIdentityDocumentWelcomePageFragment eSimSwapIdentityDocumentWelcomePageFragment) {
            injectESimSwapIdentityDocumentWelcomePageFragment2(eSimSwapIdentityDocumentWelcomePageFragment);
        }

        /**
         * The ViewModel factory factory is taken from the activity component, so fragments use the
         * same default ViewModel factories as their activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            return activityCImpl.getInternalFactoryFactory();
        }

        @Override
        public void injectMFALoginFragment(MFALoginFragment mFALoginFragment) {
            injectMFALoginFragment2(mFALoginFragment);
        }

        @Override
        public void injectESimSwapSimPhotoInstructionsPageFragment(ESimSwapSimPhotoInstructionsPageFragment eSimSwapSimPhotoInstructionsPageFragment) {
            injectESimSwapSimPhotoInstructionsPageFragment2(eSimSwapSimPhotoInstructionsPageFragment);
        }

        @Override
        public void injectSimSelectorFragment(SimSelectorFragment simSelectorFragment) {
            injectSimSelectorFragment2(simSelectorFragment);
        }

        @Override
        public void injectUserInfoFragment(UserInfoFragment userInfoFragment) {
            injectUserInfoFragment2(userInfoFragment);
        }

        @Override
        public void injectContentIdDialogFragment(ContentIdDialogFragment contentIdDialogFragment) {
            injectContentIdDialogFragment2(contentIdDialogFragment);
        }

        /**
         * Empty body: MFASummaryFragment receives no fields from this component.
         */
        @Override
        public void injectMFASummaryFragment(MFASummaryFragment mFASummaryFragment) {
        }

        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
            injectWelcomeFragment2(welcomeFragment);
        }

        @Override
        public void injectTutorialFragment(TutorialFragment tutorialFragment) {
            injectTutorialFragment2(tutorialFragment);
        }

        @Override
        public void injectESimManageFirstJunctionPageFragment(ESimManageFirstJunctionPageFragment eSimManageFirstJunctionPageFragment) {
            injectESimManageFirstJunctionPageFragment2(eSimManageFirstJunctionPageFragment);
        }

        @Override
        public void injectESimSwapJunctionPageFragment(ESimSwapJunctionPageFragment eSimSwapJunctionPageFragment) {
            injectESimSwapJunctionPageFragment2(eSimSwapJunctionPageFragment);
        }

        @Override
        public void injectTermsAndConditionsFragment(TermsAndConditionsFragment termsAndConditionsFragment) {
            injectTermsAndConditionsFragment2(termsAndConditionsFragment);
        }

        @Override
        public void injectOverlayDialog(OverlayDialog overlayDialog) {
            injectOverlayDialog2(overlayDialog);
        }

        @Override
        public void injectIdLoginJunctionPageFragment(IdLoginJunctionPageFragment idLoginJunctionPageFragment) {
            injectIdLoginJunctionPageFragment2(idLoginJunctionPageFragment);
        }

        @Override
        public void injectESimSwapFiscalCodeWelcomePageFragment(ESimSwapFiscalCodeWelcomePageFragment eSimSwapFiscalCodeWelcomePageFragment) {
            injectESimSwapFiscalCodeWelcomePageFragment2(eSimSwapFiscalCodeWelcomePageFragment);
        }
    }
}
