package it.vodafone.my190.application;
import android.view.View;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import it.vodafone.common.StringProvider;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesFragment;
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardView;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment;
import it.vodafone.my190.base.BaseFragment;
import it.vodafone.my190.base.BaseFragment_MembersInjector;
import it.vodafone.my190.consentsoppositions.ui.oppositions.views.OppositionsFragment;
import it.vodafone.my190.counters.view.CountersView;
import it.vodafone.my190.counters.view.NoBundleView;
import it.vodafone.my190.counters.view.PassionsView;
import it.vodafone.my190.counters.view.ThresholdTokenView;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.hybrid.GetHybridSessionUseCase;
import it.vodafone.my190.hybrid.HybridUseCase;
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment;
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment_MembersInjector;
import it.vodafone.my190.iservices.activeoffersdetails.ActiveOffersDetailsFragment;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.ScanDocumentFragment;
import it.vodafone.my190.iservices.otherservices.OtherServicesFragment;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment_MembersInjector;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.news.navigationcontainer.NewsContainerFragment;
import it.vodafone.my190.news.newscategories.NewsCategoriesContainerFragment;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment;
import it.vodafone.my190.notification.notificationflow.NotificationFlowFragment_MembersInjector;
import it.vodafone.my190.notification.notifications.NotificationsFragment;
import it.vodafone.my190.notification.notifications.NotificationsFragment_MembersInjector;
import it.vodafone.my190.otp.view.AbstractOtpFragment;
import it.vodafone.my190.otp.view.AbstractOtpFragment_MembersInjector;
import it.vodafone.my190.overlay.OverlayDialog;
import it.vodafone.my190.overlay.OverlayDialog_MembersInjector;
import it.vodafone.my190.paymentmethods.PaymentMethodsFragment;
import it.vodafone.my190.paymentmethods.details.PaymentMethodDetailsAbsFragment;
import it.vodafone.my190.paymentmethods.details.PaymentMethodDetailsAbsFragment_MembersInjector;
import it.vodafone.my190.preferences.PreferencesFragment;
import it.vodafone.my190.preferences.PreferencesFragment_MembersInjector;
import it.vodafone.my190.presentation.otp.OTPFragmentAbstract;
import it.vodafone.my190.presentation.otp.OTPFragmentAbstract_MembersInjector;
import it.vodafone.my190.presentation.otp.OtpFragment;
import it.vodafone.my190.presentation.otp.OtpFragment_MembersInjector;
import it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyFragment;
import it.vodafone.my190.pushnotification.pushibm.repository.IBMRepository;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMPushPresenter;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMPushUseCase;
import it.vodafone.my190.stickyfeed.domain.usecases.StickyFeedUseCase;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.utils.FileHelper;
import it.vodafone.mynews.landing.NewsLandingFragment;
import it.vodafone.mynews.landing.NewsLandingFragment_MembersInjector;
import it.vodafone.mynews.navigator.NewsNavigatorFragment;
import it.vodafone.mynews.navigator.NewsNavigatorFragment_MembersInjector;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModelFactory;
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment;
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment_MembersInjector;
import it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModelFactory;

@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {
  /**
   * Component for views attached to an activity. It keeps references to its parent components so
   * its injection methods can reach singleton-, retained- and activity-level bindings.
   */
  private static final class ViewCImpl extends MyVodafoneApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Each injectInto method is the entry point the view calls; the work is delegated to the
     * matching private injector.
     */
    @Override
    public void injectIntoStoriesCirclesView(StoriesCirclesView storiesCirclesView) {
      injectStoriesCirclesView(storiesCirclesView);
    }

    @Override
    public void injectIntoThresholdTokenView(ThresholdTokenView thresholdTokenView) {
      injectThresholdTokenView(thresholdTokenView);
    }

    @Override
    public void injectIntoPassionsView(PassionsView passionsView) {
      injectPassionsView(passionsView);
    }

    @Override
    public void injectIntoDiscoverCardView(DiscoverCardView discoverCardView) {
      injectDiscoverCardView(discoverCardView);
    }

    @Override
    public void injectIntoNoBundleView(NoBundleView noBundleView) {
      injectNoBundleView(noBundleView);
    }

    @Override
    public void injectIntoCountersView(CountersView countersView) {
      injectCountersView(countersView);
    }

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Component for one fragment. The Provider fields are set only by initialize, so initialize must
   * run before any injector or accessor reads them, or get() fails on a null field.
   */
  private static final class FragmentCImpl extends MyVodafoneApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * This is passed to every SwitchingProvider so that the bindings it builds can call back into
     * this fragment component's private factory methods.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private Provider smsOtpReceiverFactoryProvider;

    private Provider smsOtpFactoryProvider;

    private Provider hybridViewModelFactoryProvider;

    private Provider mvaJsBridgeFactoryProvider;

    private Provider factoryProvider;

    private Provider stickyFeedFactoryProvider;

    private Provider newsArticleViewModelFactoryProvider;

    private Provider newsNavigatorViewModelFactoryProvider;

    private Provider newsVideoStoryViewModelFactoryProvider;

    /**
     * Static accessors let other classes in this file read private members, such as a
     * SwitchingProvider building a binding by id.
     */
    static Provider accessSmsOtpReceiverFactoryProvider(FragmentCImpl impl) {
      return impl.smsOtpReceiverFactoryProvider;
    }

    /**
     * This returns a new HybridUseCase on every call, not a cached one, because
     * createHybridUseCase builds afresh each time.
     */
    static HybridUseCase accessHybridUseCase(FragmentCImpl impl) {
      return impl.createHybridUseCase();
    }

    static StickyFeedUseCase accessStickyFeedUseCase(FragmentCImpl impl) {
      return impl.stickyFeedUseCase();
    }

    /**
     * Only the four BaseFragment fields are set here, so this fragment gets nothing beyond the
     * base-class dependencies.
     */
    private NewsCategoriesContainerFragment injectNewsCategoriesContainerFragmentView(
        NewsCategoriesContainerFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the assisted view-model factory is set here; no BaseFragment fields are injected for
     * this fragment.
     */
    private NewsNavigatorFragment injectNewsNavigatorFragmentView(
        NewsNavigatorFragment instance) {
      // The cast is needed because the Provider fields are raw. The factory comes from a
      // SingleCheck provider, so repeated injections within this component get the same factory
      // instance.
      NewsNavigatorFragment_MembersInjector.injectNnViewModelFactory(instance, (NewsNavigatorViewModelFactory.AssistedFactory) newsNavigatorViewModelFactoryProvider.get());
      return instance;
    }

    private NewsContainerFragment injectNewsContainerFragmentView(NewsContainerFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Each call builds a fresh graph, including its own HybridUseCase from createHybridUseCase, so
     * two session use cases never share one.
     */
    private GetHybridSessionUseCase createGetHybridSessionUseCase() {
      return new GetHybridSessionUseCase(SingletonCImpl.accessUserUseCase(singletonCImpl),
          StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.accessStorageModule(singletonCImpl)), createHybridUseCase(),
          (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get(), (NetConfigInfoProvider) SingletonCImpl.accessNetConfigInfoProviderProvider(singletonCImpl).get(),
          SingletonCImpl.accessDeviceInfo(singletonCImpl));
    }

    /**
     * The user use case, device info and header interceptor all come from the singleton component.
     * Only the HybridUseCase wrapper is new per call.
     */
    private HybridUseCase createHybridUseCase() {
      return new HybridUseCase(SingletonCImpl.accessUserUseCase(singletonCImpl), SingletonCImpl.accessDeviceInfo(singletonCImpl),
          (HeaderInterceptor) SingletonCImpl.accessHeaderInterceptorProvider(singletonCImpl).get());
    }

    /**
     * This builds the chain presenter, then use case, then repository, with a new object at every
     * level on each call. Nothing in it is cached by this component.
     */
    private IBMPushPresenter createIbmPushPresenter() {
      // The same LiveEventManager accessor as the fragment injectors is used, so the presenter and
      // the fragments share whatever instance that provider hands out.
      return new IBMPushPresenter(ApplicationContextModule_ProvideApplicationFactory.b(SingletonCImpl.accessApplicationContextModule(singletonCImpl)),
          (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get(), createIbmPushUseCase(), SingletonCImpl.accessUserUseCase(singletonCImpl));
    }

    private IBMPushUseCase createIbmPushUseCase() {
      return new IBMPushUseCase(createIbmRepository());
    }

    /**
     * The Retrofit worker is cast from a raw Provider. The push config and preferences come
     * straight from singleton accessors with no provider wrapping here.
     */
    private IBMRepository createIbmRepository() {
      return new IBMRepository((RetrofitWorker) SingletonCImpl.accessRetrofitWorkerProvider(singletonCImpl).get(), SingletonCImpl.accessUserUseCase(singletonCImpl),
          SingletonCImpl.accessIbmPushConfig(singletonCImpl), SingletonCImpl.accessIbmPushPreferences(singletonCImpl));
    }

    private NewsLandingFragment injectNewsLandingFragmentView(NewsLandingFragment instance) {
      // Unlike the other news fragments, the factory here comes from a method call rather than one
      // of the SingleCheck provider fields.
      NewsLandingFragment_MembersInjector.injectNlViewModelFactory(instance, nlViewModelFactory());
      return instance;
    }

    private NewsVideoStoryFragment injectNewsVideoStoryFragmentView(NewsVideoStoryFragment instance) {
      NewsVideoStoryFragment_MembersInjector.injectNewsVideoStoryViewModelFactory(instance, (NewsVideoStoryViewModelFactory.AssistedFactory) newsVideoStoryViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The base-class fields are set before the subclass's own LiveEventManager field. Each get()
     * is a separate call, so whether both fields hold the same object depends on how that provider
     * is scoped.
     */
    private NotificationFlowFragment injectNotificationFlowFragmentView(NotificationFlowFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      NotificationFlowFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragmentView(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      NotificationsFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * OtpManager comes from the activity component, so every OTP fragment in one activity is
     * served through the same ActivityCImpl accessor.
     */
    private OTPFragmentAbstract injectOTPFragmentAbstractView(OTPFragmentAbstract instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      OTPFragmentAbstract_MembersInjector.injectOtpManager(instance, ActivityCImpl.accessOtpManager(activityCImpl));
      return instance;
    }

    private OppositionsFragment injectOppositionsFragmentView(OppositionsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The numbers 0 to 8 select which binding the SwitchingProvider builds. They must match its
     * cases, not the order of these lines. Here id 1 is assigned before id 0, and that is harmless
     * because nothing is built until get().
     */
    private void initialize(Fragment fragmentParam) {
      // SingleCheck keeps the first value its delegate returns and gives it back on later calls.
      // Each of these bindings is therefore created at most once per fragment component in normal
      // single-threaded use.
      this.smsOtpReceiverFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.smsOtpFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.hybridViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.mvaJsBridgeFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.factoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.stickyFeedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.newsArticleViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.newsNavigatorViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.newsVideoStoryViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
    }

    private OtherServicesFragment injectOtherServicesFragmentView(OtherServicesFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This injector sets only the SMS factory provider; no BaseFragment fields are injected for
     * this type.
     */
    private AbstractOtpFragment injectAbstractOtpFragmentView(AbstractOtpFragment instance) {
      AbstractOtpFragment_MembersInjector.injectSmsFactoryProvider(instance, provideSmsOtpDelegateModuleFactory());
      return instance;
    }

    /**
     * Three injectors run, base-class fields first, then the OTP abstract layer, then this class's
     * own field. The OtpManager is set the same way as in injectOTPFragmentAbstractView.
     */
    private OtpFragment injectOtpFragmentView(OtpFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      OTPFragmentAbstract_MembersInjector.injectOtpManager(instance, ActivityCImpl.accessOtpManager(activityCImpl));
      OtpFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private AccountsAndPreferencesFragment injectAccountsAndPreferencesFragmentView(
        AccountsAndPreferencesFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The dialog gets only its own two fields from its own injector; the BaseFragment injector is
     * not used for it.
     */
    private OverlayDialog injectOverlayDialog(OverlayDialog instance) {
      OverlayDialog_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      OverlayDialog_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      return instance;
    }

    private ActiveOffersDetailsFragment injectActiveOffersDetailsFragmentView(
        ActiveOffersDetailsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    private PaymentMethodDetailsAbsFragment injectPaymentMethodDetailsAbsFragmentView(
        PaymentMethodDetailsAbsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      PaymentMethodDetailsAbsFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * DeepLinkExecutor is requested twice: once for the base-class field and once for this class's
     * field. accessDeepLinkExecutor is called separately each time, so the two fields are only the
     * same object if that accessor returns a shared one.
     */
    private ActiveOffersFragment injectActiveOffersFragmentView(ActiveOffersFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      // MfaManager comes from the activity component, like OtpManager, rather than from the
      // singleton component.
      ActiveOffersFragment_MembersInjector.injectMfaManager(instance, ActivityCImpl.accessMfaManager(activityCImpl));
      ActiveOffersFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private PaymentMethodsFragment injectPaymentMethodsFragmentView(PaymentMethodsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    private BannerOverlayFragment injectBannerOverlayFragmentView(BannerOverlayFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * placeHolderReplacer() is called at injection time, so each injected PreferencesFragment gets
     * whatever that method returns on that call.
     */
    private PreferencesFragment injectPreferencesFragmentView(PreferencesFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      PreferencesFragment_MembersInjector.injectPlaceHolderReplacer(instance, placeHolderReplacer());
      return instance;
    }

    /**
     * This is the injector for a bare BaseFragment. Subclass injectors above repeat the same four
     * calls in the same order before setting their own fields.
     */
    private BaseFragment injectBaseFragmentView(BaseFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    private PrivacyAndPolicyFragment injectPrivacyAndPolicyFragmentView(
        PrivacyAndPolicyFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * IdentityProvider is taken from the activity-retained component. Its lifetime follows that
     * component rather than this fragment component or the singleton one.
     */
    private BiometricsSettingFragment injectBiometricsSettingFragmentView(
        BiometricsSettingFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      // The cast is needed because the retained component's Provider is raw.
      BiometricsSettingFragment_MembersInjector.injectIdentityProvider(instance, (IdentityProvider) ActivityRetainedCImpl.accessIdentityProviderProvider(activityRetainedCImpl).get());
      return instance;
    }

    private ScanDocumentFragment injectScanDocumentFragmentView(ScanDocumentFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.accessLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealium(instance, (TealiumTracker) SingletonCImpl.accessTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.accessDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.accessStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * A new FileHelper is built on every call; this component does not cache it.
     */
    private FileHelper createFileHelper() {
      return new FileHelper(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
    }
  }
}
