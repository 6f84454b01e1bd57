package it.vodafone.my190.application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import it.vodafone.my190.PlaceHolderReplacer;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment_MembersInjector;
import it.vodafone.my190.base.BaseFragment_MembersInjector;
import it.vodafone.my190.consentsoppositions.ui.consents.views.ConsentsFragment;
import it.vodafone.my190.consentsoppositions.ui.junction.views.ConsentsOppositionsJunctionFragment;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.CountersListFragment_MembersInjector;
import it.vodafone.my190.hybrid.bridge.TealiumJSBridge;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.SurveyRetentionPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.ESimManageFirstJunctionPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.ESimManageSameDeviceInstructionsPageFragment;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.ESimManageUnInstallationFragment;
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment;
import it.vodafone.my190.iservices.esimswap.ui.ESimOtpFragment_MembersInjector;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.ESimSwapJunctionPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.ESimSwapRemoveSimInstructionsPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.ESimSwapIdentityDocumentSelectionPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.ESimSwapSimPhotoInstructionsPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.ESimSwapSPIDProvidersPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.startflow.ESimSwapStartFlowPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSPIDSummaryPageFragment;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapFiscalCodeWelcomePageFragment;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.ESimSwapIdentityDocumentWelcomePageFragment;
import it.vodafone.my190.otp.view.AbstractOtpFragment_MembersInjector;
import it.vodafone.my190.presentation.dialog.ContentIdDialogFragment;
import it.vodafone.my190.presentation.dialog.ContentIdDialogFragment_MembersInjector;
import it.vodafone.my190.presentation.dialog.WebViewDialogFragment;
import it.vodafone.my190.presentation.dialog.WebViewDialogFragment_MembersInjector;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment_MembersInjector;
import it.vodafone.my190.smartbackup.ui.landing.SmartBackupLandingPageFragment;
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment;
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment_MembersInjector;
import it.vodafone.my190.sms.SmsOtpDelegate;
import it.vodafone.my190.sms.SmsOtpFragmentLifecycleCallbacks;
import it.vodafone.my190.speedtest.presentation.Wifi7Fragment;
import it.vodafone.my190.speedtest.presentation.Wifi7Fragment_MembersInjector;
import it.vodafone.my190.stickyfeed.domain.usecases.StickyFeedUseCase;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment_MembersInjector;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModelFactory;
import it.vodafone.my190.termsandconditions.TermsAndConditionsFragment;
import it.vodafone.my190.userInfo.domain.UserInfoFragment;
import it.vodafone.my190.utils.WebViewPinningUtils;
import it.vodafone.my190.welcome.ui.WelcomeFragment;
import it.vodafone.mynews.landing.data.repository.NewsLandingRepository;
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModelFactory;

@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {

  /**
   * This is the fragment-level component in the Hilt chain. It keeps references to the activity,
   * activity-retained and singleton components above it, which outlive any single fragment
   * component.
   */
  private static final class FragmentCImpl extends MyVodafoneApplication_HiltComponents.FragmentC {
    /**
     * This field holds this component itself, next to the references to the enclosing components
     * below.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private final ActivityCImpl activityCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SingletonCImpl singletonCImpl;

    /**
     * These provider fields are not final and are read without a null check. They must be assigned
     * before any method below that uses them runs, or that call throws NullPointerException.
     */
    private Provider<SmsOtpFragmentLifecycleCallbacks.Factory> smsOtpFactoryProvider;

    private Provider factoryProvider;

    private Provider<StickyFeedViewModelFactory.AssistedFactory> stickyFeedFactoryProvider;

    private ConsentsFragment injectConsentsFragment2(ConsentsFragment instance) {
      // Every fragment that goes through this base-fragment block receives the same four values,
      // in the same order: the live event manager, Tealium tracker, deep-link executor and string
      // provider. Each is taken from the singleton component at the moment of the call.
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      // The same instance it received is returned, so injection and use can happen in one
      // expression.
      return instance;
    }

    private SimSelectorFragment injectSimSelectorFragment2(SimSelectorFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      // Subclass members are injected after the base-fragment members. This matches the
      // supertype-first order Dagger uses for a class hierarchy, so keep new subclass calls below
      // the base block.
      SimSelectorFragment_MembersInjector.b(instance, singletonCImpl.getUserUseCase());
      // The live event manager reaches this fragment twice: once through the base-fragment
      // injector above and again through the fragment's own injector. Each get() is a separate
      // request, so both fields hold one object only if that provider hands back the same instance
      // every time.
      SimSelectorFragment_MembersInjector.a(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      return instance;
    }

    private ConsentsOppositionsJunctionFragment injectConsentsOppositionsJunctionFragment2(
        ConsentsOppositionsJunctionFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private SmartBackupLandingPageFragment injectSmartBackupLandingPageFragment2(
        SmartBackupLandingPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ContentIdDialogFragment injectContentIdDialogFragment2(ContentIdDialogFragment instance) {
      // This dialog receives only the retrofit worker from the singleton component. None of the
      // base-fragment values are injected into it.
      ContentIdDialogFragment_MembersInjector.a(instance, singletonCImpl.retrofitWorkerProvider.get());
      return instance;
    }

    private SmartPowerConsumptionFragment injectSmartPowerConsumptionFragment2(
        SmartPowerConsumptionFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      // This takes the hybrid session use case from this component's own getter, as the Wifi 7
      // fragment does, and runs after the base-fragment values are set.
      SmartPowerConsumptionFragment_MembersInjector.a(instance, getHybridSessionUseCase());
      return instance;
    }

    private CountersListFragment injectCountersListFragment2(CountersListFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      // As in the SIM selector, the live event manager is passed a second time through the
      // subclass injector, with a fresh get() call.
      CountersListFragment_MembersInjector.a(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      return instance;
    }

    private StickyFeedFragment injectStickyFeedFragment2(StickyFeedFragment instance) {
      // This fragment is filled only through its own injector, with no base-fragment calls. It
      // receives the view-model factory, live event manager, Tealium tracker and deep-link
      // executor, but no string provider.
      StickyFeedFragment_MembersInjector.c(instance, stickyFeedFactoryProvider.get());
      StickyFeedFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      StickyFeedFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      StickyFeedFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      return instance;
    }

    private ESimManageFirstJunctionPageFragment injectESimManageFirstJunctionPageFragment2(
        ESimManageFirstJunctionPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private SurveyRetentionPageFragment injectSurveyRetentionPageFragment2(
        SurveyRetentionPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimManageSameDeviceInstructionsPageFragment injectESimManageSameDeviceInstructionsPageFragment2(
        ESimManageSameDeviceInstructionsPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private TermsAndConditionsFragment injectTermsAndConditionsFragment2(
        TermsAndConditionsFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimManageUnInstallationFragment injectESimManageUnInstallationFragment2(
        ESimManageUnInstallationFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private TutorialFragment injectTutorialFragment2(TutorialFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      // The live event manager is requested again here for the subclass injector, separately from
      // the base-fragment call above.
      TutorialFragment_MembersInjector.a(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      return instance;
    }

    private ESimOtpFragment injectESimOtpFragment2(ESimOtpFragment instance) {
      // The OTP base-class injector runs before the fragment's own one. Each injected fragment
      // gets a newly built SmsOtpDelegate, though the parts inside it come from providers that may
      // be shared.
      AbstractOtpFragment_MembersInjector.a(instance, smsOtpDelegate());
      // The deep-link executor is passed through the fragment's own injector, since this fragment
      // does not use the base-fragment block.
      ESimOtpFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      return instance;
    }

    private UserInfoFragment injectUserInfoFragment2(UserInfoFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimSwapFiscalCodeWelcomePageFragment injectESimSwapFiscalCodeWelcomePageFragment2(
        ESimSwapFiscalCodeWelcomePageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private WebViewDialogFragment injectWebViewDialogFragment2(WebViewDialogFragment instance) {
      // Only the pinning helper is injected here, with no base-fragment values. A new helper is
      // built for each dialog instance.
      WebViewDialogFragment_MembersInjector.a(instance, webViewPinningUtils());
      return instance;
    }

    private ESimSwapIdentityDocumentSelectionPageFragment injectESimSwapIdentityDocumentSelectionPageFragment2(
        ESimSwapIdentityDocumentSelectionPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimSwapIdentityDocumentWelcomePageFragment injectESimSwapIdentityDocumentWelcomePageFragment2(
        ESimSwapIdentityDocumentWelcomePageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private Wifi7Fragment injectWifi7Fragment2(Wifi7Fragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      // The hybrid session use case is obtained the same way as for the smart power consumption
      // fragment, after the base block.
      Wifi7Fragment_MembersInjector.a(instance, getHybridSessionUseCase());
      return instance;
    }

    private ESimSwapJunctionPageFragment injectESimSwapJunctionPageFragment2(
        ESimSwapJunctionPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private NewsLandingViewModelFactory newsLandingViewModelFactory() {
      // A new NewsLandingRepository is created on every call, so repository state is never shared
      // between factories built here. The other argument comes from the application context
      // module.
      return new NewsLandingViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.b(singletonCImpl.applicationContextModule), new NewsLandingRepository());
    }

    private ESimSwapRemoveSimInstructionsPageFragment injectESimSwapRemoveSimInstructionsPageFragment2(
        ESimSwapRemoveSimInstructionsPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private PlaceHolderReplacer placeHolderReplacer() {
      // A new replacer is built on every call around the singleton component's user use case, the
      // same source the SIM selector injector uses.
      return new PlaceHolderReplacer(singletonCImpl.getUserUseCase());
    }

    private ESimSwapSPIDProvidersPageFragment injectESimSwapSPIDProvidersPageFragment2(
        ESimSwapSPIDProvidersPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private SmsOtpDelegate smsOtpDelegate() {
      // A new delegate is built on every call. It pairs the singleton component's activity
      // performer with the SMS OTP factory provider held by this fragment component.
      return new SmsOtpDelegate(singletonCImpl.provideOnActivityPerformerProvider.get(), smsOtpFactoryProvider.get());
    }

    private ESimSwapSPIDSummaryPageFragment injectESimSwapSPIDSummaryPageFragment2(
        ESimSwapSPIDSummaryPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private StickyFeedUseCase stickyFeedUseCase() {
      // A new use case is built on each call. Only the retrofit worker it wraps comes from the
      // singleton component.
      return new StickyFeedUseCase(singletonCImpl.retrofitWorkerProvider.get());
    }

    private ESimSwapSimPhotoInstructionsPageFragment injectESimSwapSimPhotoInstructionsPageFragment2(
        ESimSwapSimPhotoInstructionsPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private TealiumJSBridge tealiumJSBridge() {
      // A new bridge is created per call. Only the Tealium helper behind it is taken from the
      // singleton component's provider.
      return new TealiumJSBridge(singletonCImpl.provideTealiumHelperProvider.get());
    }

    private ESimSwapStartFlowPageFragment injectESimSwapStartFlowPageFragment2(
        ESimSwapStartFlowPageFragment instance) {
      BaseFragment_MembersInjector.b(instance, singletonCImpl.provideLiveEventManagerProvider.get());
      BaseFragment_MembersInjector.d(instance, singletonCImpl.provideTealiumTrackerProvider.get());
      BaseFragment_MembersInjector.a(instance, singletonCImpl.getDeepLinkExecutor());
      BaseFragment_MembersInjector.c(instance, singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private WebViewPinningUtils webViewPinningUtils() {
      // A new helper is built on each call. Its context comes from the application context module
      // rather than from the fragment, so it does not keep the fragment alive.
      return new WebViewPinningUtils(ApplicationContextModule_ProvideContextFactory.b(singletonCImpl.applicationContextModule));
    }
  }
}
