package it.vodafone.my190.application;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import com.lorrania.foundation.ui.quickaction.QuickActionDialog;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.Provider;
import it.vodafone.my190.appsettings.AppSettingsManager;
import it.vodafone.my190.appsettings.AppSettingsManagerFactory;
import it.vodafone.my190.authentication.domain.AWSAuthenticationResultHelper;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardView;
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardView_MembersInjector;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderView;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderView_MembersInjector;
import it.vodafone.my190.counters.view.ChartEmptyView;
import it.vodafone.my190.counters.view.ClusteredView;
import it.vodafone.my190.counters.view.CountersPageView_MembersInjector;
import it.vodafone.my190.counters.view.CountersView;
import it.vodafone.my190.counters.view.CountersView_MembersInjector;
import it.vodafone.my190.counters.view.NoBundleView;
import it.vodafone.my190.counters.view.PassionsView;
import it.vodafone.my190.counters.view.ThresholdTokenView;
import it.vodafone.my190.counters.view.ThresholdView;
import it.vodafone.my190.di.CoroutineModule_ProvidesMainDispatcherFactory;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.main.AbstractMainActivity;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.main.MainView;
import it.vodafone.my190.main.MainViewModelFactory;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManager;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManagerFactory;
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory;
import it.vodafone.my190.navigation.NavigationManager;
import it.vodafone.my190.navigation.di.NavigationManagerFactory;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView_MembersInjector;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMDeepLinkUseCase;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * Singleton component. Each nested component keeps references to the components that enclose it
 * and reaches wider-scoped bindings through them.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {
  /**
   * One instance per activity. It holds the activity it was created for and its parent components.
   */
  private static final class ActivityCImpl extends MyVodafoneApplication_HiltComponents.ActivityC {
    /**
     * Self reference, identical to this, so builders and switching providers can be handed this
     * component as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    /**
     * The providers are declared raw, so get() on any of them returns Object and every use site
     * casts to the expected type.
     */
    private Provider mfaNavigationManagerFactoryProvider;

    private Provider mfaNavigationViewModelFactoryProvider;

    private Provider ibmDeepLinkUseCaseProvider;

    private Provider authenticationUseCaseFactoryProvider;

    private Provider mainViewModelFactoryProvider;

    private Provider navigationManagerFactoryProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Runs after the three fields above are assigned, so any provider it creates that captures
      // them sees the component, retained component and activity rather than null.
      initializeProviders(activityParam);
    }

    @Override
    public void inject(AbstractMainActivity abstractMainActivity) {
      injectAbstractMainActivity(abstractMainActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each string is the fully qualified name of a view model class and stands in for the Class
     * object as its key. A value must match its class name exactly; a class moved or renamed
     * without updating its string no longer matches.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String mfaOtpViewModel = "it.vodafone.my190.multifactorauth.ui.otp.MFAOtpViewModel";

      static String manageESimOsSelectionViewModel = "it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel";

      static String countersListViewModel = "it.vodafone.my190.counters.counterslist.CountersListViewModel";

      static String paymentMethodDetailsViewModel = "it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel";

      static String oppositionsViewModel = "it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel";

      static String eSimManageFirstJunctionViewModel = "it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel";

      static String enrichmentPlusViewModel = "it.vodafone.my190.enrichment.view.EnrichmentPlusViewModel";

      static String mfaSummaryViewModel = "it.vodafone.my190.multifactorauth.ui.summary.MFASummaryViewModel";

      static String refreshInfoSimTabSharedViewModel = "it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel";

      static String menuViewModel = "it.vodafone.my190.presentation.menu.MenuViewModel";

      static String agreementsJunctionViewModel = "it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel";

      static String eSimSwapIdentityDocumentWelcomePageViewModel = "it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel";

      static String newsViewModel = "it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel";

      static String localDashboardViewModel = "it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel";

      static String overlayViewModel = "it.vodafone.my190.overlay.viewmodels.OverlayViewModel";

      static String preferencesViewModel = "it.vodafone.my190.preferences.PreferencesViewModel";

      static String mfaSettingsViewModel = "it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel";

      static String scanDocumentViewModel = "it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel";

      static String eSimManageSameDeviceInstructionsPageViewModel = "it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel";

      static String newsCategoriesContainerViewModel = "it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel";

      static String otherServicesViewModel = "it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel";

      static String mfaInsertManuallyViewModel = "it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyViewModel";

      static String mfaLandingPageViewModel = "it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageViewModel";

      static String tutorialViewModel = "it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel";

      static String eSimSwapRemoveSimInstructionsPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel";

      static String activeOffersDetailsViewModel = "it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel";

      static String eSimSwapSummaryPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel";

      static String simSelectorViewModel = "it.vodafone.my190.presentation.simselector.SimSelectorViewModel";

      static String idLoginJunctionPageViewModel = "it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel";

      static String deactivationSurveyViewModel = "it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel";

      static String manageESimViewModel = "it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel";

      static String eSimSwapSPIDProvidersViewModel = "it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel";

      static String biometricsSettingViewModel = "it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel";

      static String paymentMethodsViewModel = "it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel";

      static String consentsViewModel = "it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel";

      static String eSimInstallationViewModel = "it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel";

      static String localIServiceViewModel = "it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel";

      static String errorViewModel = "it.vodafone.my190.presentation.error.ErrorViewModel";

      static String privacyAndPolicyViewModel = "it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyViewModel";

      static String eSimSwapFiscalWelcomePageViewModel = "it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel";

      static String surveyRetentionPageViewModel = "it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel";

      static String mfaLoginViewModel = "it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel";

      static String eSimManageSecondJunctionViewModel = "it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel";

      static String notificationFlowViewModel = "it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel";

      static String infoSimViewModel = "it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel";

      static String activeOffersViewModel = "it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel";

      static String loginViewModel = "it.vodafone.my190.login.LoginViewModel";

      static String eSimManageUnInstallationViewModel = "it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel";

      static String accountsAndPreferencesViewModel = "it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel";

      static String eSimSwapIdentityDocumentSelectionPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel";

      static String bannerOverlayViewModel = "it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel";

      static String eSimSwapJunctionPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel";

      static String eSimSwapStartFlowViewModel = "it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel";

      static String eSimSwapSPIDSummaryPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel";

      static String iServiceSharedViewModel = "it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel";

      static String smartBackupLandingPageViewModel = "it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel";

      static String userInfoViewModel = "it.vodafone.my190.userInfo.domain.UserInfoViewModel";

      static String eSimManageDetailsPageViewModel = "it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel";

      static String eSimOtpViewModel = "it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel";

      static String eSimSwapSimPhotoInstructionsPageViewModel = "it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel";

      static String homeViewModel = "it.vodafone.my190.home.HomeViewModel";

      static String mfaNumbersViewModel = "it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel";

      static String notificationsViewModel = "it.vodafone.my190.notification.notifications.NotificationsViewModel";

      static String genericTutorialViewModel = "it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel";

      static String termsAndConditionsViewModel = "it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel";

      static String welcomeViewModel = "it.vodafone.my190.welcome.ui.WelcomeViewModel";

      static String otpViewModel = "it.vodafone.my190.presentation.otp.OtpViewModel";

      static String mfaNumberSelectionViewModel = "it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionViewModel";
    }

    // Builds the binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The enclosing components are kept so each case can reach bindings of every wider scope:
       * activity, retained activity and singleton.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked. If a provider is built with an id whose case returns a type
       * its callers do not expect, the ClassCastException surfaces at the caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id fixed when this provider was built selects the case. Nothing checks it at
        // construction, so an id with no case fails only on the first get(), through the
        // AssertionError below.
        switch (id) {
          case 0: // it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManagerFactory
          // The dialog and completion callback come from the caller. The tracker is fetched from
          // the singleton provider on each create call, not when this factory is made.
          return (T) new MFANavigationManagerFactory() {
            @Override
            public MFANavigationManager create(QuickActionDialog dialog, Function0 onFlowCompleted) {
              return new MFANavigationManager(dialog, onFlowCompleted, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            }
          };

          case 1: // it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory.AssistedFactory 
          // Operation and close-button flag are supplied per call, and a fresh navigation use case
          // is built for every factory created.
          return (T) new MFANavigationViewModelFactory.AssistedFactory() {
            @Override
            public MFANavigationViewModelFactory createFactory(MFAOperation operation,
                boolean showCloseBtn) {
              return new MFANavigationViewModelFactory(ActivityCImpl.getMFANavigationUseCase(activityCImpl), operation, showCloseBtn);
            }
          };

          case 2: // it.vodafone.my190.main.MainViewModelFactory.AssistedFactory 
          // Only the view and identity provider come from the caller; every other argument is
          // resolved again on each create call. The arguments are positional, so their order must
          // follow the MainViewModelFactory constructor exactly.
          return (T) new MainViewModelFactory.AssistedFactory() {
            @Override
            public MainViewModelFactory create(MainView view,
                IdentityProvider identityProvider) {
              return new MainViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), view, (RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), (MFAUserUseCase) SingletonCImpl.getMFAUserUseCaseProvider(singletonCImpl).get(), ActivityCImpl.getSimNotificationsUseCase(activityCImpl), (IBMDeepLinkUseCase) ActivityCImpl.getIbmDeepLinkUseCaseProvider(activityCImpl).get(), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(), (EventPriorityManager) ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get(), ActivityCImpl.getSwapSimUseCase(activityCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), ActivityCImpl.getStartupUseCase(activityCImpl), SingletonCImpl.getRootDetection(singletonCImpl), (AuthenticationUseCase.Factory) ActivityCImpl.getAuthenticationUseCaseFactoryProvider(activityCImpl).get(), ActivityCImpl.getAuthenticationResultHelper(activityCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), SingletonCImpl.getIbmUtils(singletonCImpl), ActivityCImpl.getDeepLinkAnchorStatsUseCase(activityCImpl), ActivityCImpl.getDeepLinkTrackUseCase(activityCImpl), identityProvider);
            }
          };

          case 3: // it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMDeepLinkUseCase 
          return (T) new IBMDeepLinkUseCase(SingletonCImpl.getIbmUtils(singletonCImpl));

          case 4: // it.vodafone.my190.authentication.domain.AuthenticationUseCase.Factory 
          // The result helper is supplied by the caller and passed seventh; all other dependencies
          // are looked up again on each create call.
          return (T) new AuthenticationUseCase.Factory() {
            @Override
            public AuthenticationUseCase create(AWSAuthenticationResultHelper authenticationResultHelper) {
              return new AuthenticationUseCase(ActivityCImpl.getAuthenticationRepository(activityCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getMfaRepository(singletonCImpl), SingletonCImpl.getIoDispatcher(singletonCImpl), authenticationResultHelper, (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(), ActivityCImpl.getConnectivityHelper(activityCImpl));
            }
          };

          case 5: // it.vodafone.my190.appsettings.AppSettingsManagerFactory 
          // The manager is tied to the activity passed to create, not to the activity held by this
          // component.
          return (T) new AppSettingsManagerFactory() {
            @Override
            public AppSettingsManager create(AppCompatActivity appCompatActivity) {
              return new AppSettingsManager(appCompatActivity, ActivityCImpl.getAppSettingsUseCase(activityCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            }
          };

          case 6: // it.vodafone.my190.navigation.di.NavigationManagerFactory 
          // rootTabs is a raw HashMap and is passed through as received. The main dispatcher is
          // taken from the coroutine module on each call.
          return (T) new NavigationManagerFactory() {
            @Override
            public NavigationManager createNavigationManager(MainActivity mainActivity,
                HashMap rootTabs) {
              return new NavigationManager(mainActivity, rootTabs, SingletonCImpl.getUserUseCase(singletonCImpl), ActivityCImpl.getIServiceConsistencyCheckUseCase(activityCImpl), SingletonCImpl.getIoCoroutineScope(singletonCImpl), CoroutineModule_ProvidesMainDispatcherFactory.proxyProvidesMainDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), ActivityCImpl.getGetSharedCodeUseCase(activityCImpl), ActivityCImpl.getWebPagesQueryParamUtils(activityCImpl), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            }
          };

          // Reached only by an id with no case above; the id is carried in the error so the bad
          // value is visible.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewCImpl extends MyVodafoneApplication_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    @Override
    public void inject(OverlayHeaderView overlayHeaderView) {
      injectOverlayHeaderView(overlayHeaderView);
    }

    @Override
    public void inject(ClusteredView clusteredView) {
      injectClusteredView(clusteredView);
    }

    @Override
    public void inject(ThresholdView thresholdView) {
      injectThresholdView(thresholdView);
    }

    @Override
    public void inject(ChartEmptyView chartEmptyView) {
      injectChartEmptyView(chartEmptyView);
    }

    /**
     * Member injection sets the executor on a view that already exists, so the field stays unset
     * until inject runs; code in the view's constructor cannot rely on it.
     */
    private OverlayHeaderView injectOverlayHeaderView(OverlayHeaderView instance) {
      OverlayHeaderView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private ThresholdTokenView injectThresholdTokenView(ThresholdTokenView instance) {
      // The executor is set through the CountersPageView injector, so this view and the other
      // counters views below take it through that shared type.
      CountersPageView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private ClusteredView injectClusteredView(ClusteredView instance) {
      CountersPageView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private ThresholdView injectThresholdView(ThresholdView instance) {
      CountersPageView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private DiscoverCardView injectDiscoverCardView(DiscoverCardView instance) {
      DiscoverCardView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private PassionsView injectPassionsView(PassionsView instance) {
      CountersPageView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private CountersView injectCountersView(CountersView instance) {
      CountersView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private NoBundleView injectNoBundleView(NoBundleView instance) {
      CountersPageView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    /**
     * A new click handler is built on every call, so each StoriesCirclesView gets its own handler
     * while sharing the singleton tracker and deep link executor.
     */
    private StoriesCircleClickHandler getStoriesCircleClickHandler() {
      return new StoriesCircleClickHandler((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
    }

    private StoriesCirclesView injectStoriesCirclesView(StoriesCirclesView instance) {
      StoriesCirclesView_MembersInjector.injectClickHandler(instance, getStoriesCircleClickHandler());
      return instance;
    }

    private ChartEmptyView injectChartEmptyView(ChartEmptyView instance) {
      CountersPageView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }
  }
}
