package it.vodafone.my190.application;

import android.app.Activity;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import it.vodafone.common.AndroidPermissionUtils;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel_HiltModules;
import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.authentication.data.AuthenticationRepository;
import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper;
import it.vodafone.my190.authentication.view.AuthUIHelper;
import it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel_HiltModules;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel_HiltModules;
import it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel_HiltModules;
import it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel_HiltModules;
import it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel_HiltModules;
import it.vodafone.my190.counters.counterslist.CountersListViewModel_HiltModules;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel_HiltModules;
import it.vodafone.my190.deeplinking.domain.DeepLinkAnchorStatsUseCase;
import it.vodafone.my190.deeplinking.domain.DeepLinkTrackUseCase;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.enrichment.view.EnrichmentPlusViewModel_HiltModules;
import it.vodafone.my190.home.HomeViewModel_HiltModules;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel_HiltModules;
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel_HiltModules;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel_HiltModules;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel_HiltModules;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel_HiltModules;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules;
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel_HiltModules;
import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel_HiltModules;
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel_HiltModules;
import it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel_HiltModules;
import it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel_HiltModules;
import it.vodafone.my190.iservices.usecase.IServiceConsistencyCheckUseCase;
import it.vodafone.my190.login.LoginViewModel_HiltModules;
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase;
import it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel_HiltModules;
import it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANavigationUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryViewModel_HiltModules;
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel_HiltModules;
import it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel_HiltModules;
import it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel_HiltModules;
import it.vodafone.my190.notification.notifications.NotificationsViewModel_HiltModules;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.overlay.viewmodels.OverlayViewModel_HiltModules;
import it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel_HiltModules;
import it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel_HiltModules;
import it.vodafone.my190.preferences.PreferencesViewModel_HiltModules;
import it.vodafone.my190.presentation.error.ErrorViewModel_HiltModules;
import it.vodafone.my190.presentation.menu.MenuViewModel_HiltModules;
import it.vodafone.my190.presentation.otp.OtpViewModel_HiltModules;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel_HiltModules;
import it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyViewModel_HiltModules;
import it.vodafone.my190.pushnotification.AcousticRegistrationClient;
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel_HiltModules;
import it.vodafone.my190.startup.StartupUseCase;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel_HiltModules;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepositoryImpl;
import it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel_HiltModules;
import it.vodafone.my190.user.item.data.repository.ItemRepository;
import it.vodafone.my190.userInfo.domain.UserInfoViewModel_HiltModules;
import it.vodafone.my190.utils.ConnectivityHelper;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;
import it.vodafone.my190.welcome.ui.WelcomeViewModel_HiltModules;
import java.util.Map;

/**
 * This is the root of the application's component tree. The nested ActivityCImpl hangs below the
 * singleton and activity-retained levels.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC{

  /**
   * This is the per-Activity component. It keeps references to its singleton and activity-retained
   * parents so that its factories can pull longer-lived bindings from them. It lives as long as
   * the Activity it was created for.
   */
  private static final class ActivityCImpl extends MyVodafoneApplication_HiltComponents.ActivityC {

    /**
     * These are raw Provider fields, so every value read from them must be cast to its target
     * type. They are named only by position, and the names say nothing about the bindings they
     * serve.
     */
    private Provider firstScopedProvider;

    private Provider secondScopedProvider;

    private Provider thirdScopedProvider;

    private Provider fourthScopedProvider;

    private Provider fifthScopedProvider;

    private Provider sixthScopedProvider;

    private Provider seventhScopedProvider;

    /**
     * This self-reference lets builders and child components take this component by name, the same
     * way they take their parents.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * This is the root component. Bindings read through it are shared by every activity in the
     * process.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * This is the activity-retained parent. Its bindings survive configuration changes that
     * recreate this component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity is held for the whole life of this component, so this component must not be
     * stored anywhere that outlives the Activity.
     */
    private final Activity activity;

    // Static accessors for the component's private factory methods
    static AppSettingsUseCase getAppSettingsUseCase(ActivityCImpl impl) {
      // These static accessors let other component classes reach the private factory methods
      // through an explicit ActivityCImpl argument, without making the factories public. Each call
      // creates a new object whenever the factory behind it does.
      return impl.appSettingsUseCase();
    }

    static AuthUIHelper getAuthUIHelper(ActivityCImpl impl) {
      return impl.authUIHelper();
    }

    static AuthenticationRepository getAuthenticationRepository(ActivityCImpl impl) {
      return impl.authenticationRepository();
    }

    static ConnectivityHelper getConnectivityHelper(ActivityCImpl impl) {
      return impl.connectivityHelper();
    }

    static DeepLinkAnchorStatsUseCase getDeepLinkAnchorStatsUseCase(ActivityCImpl impl) {
      return impl.deepLinkAnchorStatsUseCase();
    }

    static DeepLinkTrackUseCase getDeepLinkTrackUseCase(ActivityCImpl impl) {
      return impl.deepLinkTrackUseCase();
    }

    static GetSharedCodeUseCase getGetSharedCodeUseCase(ActivityCImpl impl) {
      return impl.getSharedCodeUseCase();
    }

    static IServiceConsistencyCheckUseCase getIServiceConsistencyCheckUseCase(ActivityCImpl impl) {
      return impl.iServiceConsistencyCheckUseCase();
    }

    static MFAManager getMfaManager(ActivityCImpl impl) {
      return impl.mfaManager();
    }

    static MFANavigationUseCase getMfaNavigationUseCase(ActivityCImpl impl) {
      return impl.mfaNavigationUseCase();
    }

    static SimNotificationsUseCase getSimNotificationsUseCase(ActivityCImpl impl) {
      return impl.simNotificationsUseCase();
    }

    static StartupUseCase getStartupUseCase(ActivityCImpl impl) {
      return impl.startupUseCase();
    }

    static SwapSimUseCase getSwapSimUseCase(ActivityCImpl impl) {
      return impl.swapSimUseCase();
    }

    static WebPagesQueryParamUtils getWebPagesQueryParamUtils(ActivityCImpl impl) {
      return impl.webPagesQueryParamUtils();
    }

    private AcousticRegistrationClient acousticRegistrationClient() {
      // This uses the application context from the singleton component rather than the Activity,
      // so the client never keeps the Activity reachable. A new client is created on every call.
      return new AcousticRegistrationClient(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
    }

    private AndroidPermissionUtils androidPermissionUtils() {
      // Like acousticRegistrationClient(), this is built on the application context. Permission
      // checks made through it therefore do not depend on any one Activity. It is created fresh on
      // each call.
      return new AndroidPermissionUtils(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
    }

    /**
     * The arguments mix lifetimes, and their order must match the AppAuthenticationResultHelper
     * constructor. The tracker and MFAUserUseCase come from singleton providers. The item, invoice
     * and tutorial repositories come from activity-retained providers. appSettingsUseCase() and
     * swapSimUseCase() are built fresh here. The casts are needed because the providers are raw
     * Provider types. Each call returns a new helper, so callers that need one shared instance
     * must hold on to it.
     */
    private AppAuthenticationResultHelper appAuthenticationResultHelper() {
      return new AppAuthenticationResultHelper(SingletonCImpl.userUseCase(singletonCImpl), appSettingsUseCase(),
          (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get(), swapSimUseCase(),
          (ItemRepository) ActivityRetainedCImpl.itemRepositoryProvider(activityRetainedCImpl).get(),
          (InvoiceRepository) ActivityRetainedCImpl.invoiceRepositoryProvider(activityRetainedCImpl).get(),
          (GenericTutorialRepositoryImpl) ActivityRetainedCImpl.genericTutorialRepositoryProvider(activityRetainedCImpl).get(),
          (MFAUserUseCase) SingletonCImpl.mfaUserUseCaseProvider(singletonCImpl).get(),
          StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.storageManagerDependency(singletonCImpl)));
    }

    private AppSettingsUseCase appSettingsUseCase() {
      // AppSettingsUseCase is not cached, so every call wraps the singleton userUseCase in a new
      // instance. Two callers never share the same AppSettingsUseCase object, even though they
      // share the underlying user use case.
      return new AppSettingsUseCase(SingletonCImpl.userUseCase(singletonCImpl));
    }

    public Map getViewModelKeys() {
      // Builds the view model key map, with one entry per view model class the Hilt factory can
      // create. The size hint of 68 matches the 68 put calls below. When adding a view model, add
      // its put and raise the hint so both stay equal. Entries are sorted by view model class
      // name, with uppercase before lowercase, so MFA entries come before Manage entries. Keep
      // that order so the list can be checked by eye. A new map is built on every call and nothing
      // is cached.
      return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize(68).put(LazyClassKeyProvider.LAZY_CLASS_KEY_accountsAndPreferencesViewModel, AccountsAndPreferencesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_activeOffersDetailsViewModel, ActiveOffersDetailsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_activeOffersViewModel, ActiveOffersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_agreementsJunctionViewModel, AgreementsJunctionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_bannerOverlayViewModel, BannerOverlayViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_biometricsSettingViewModel, BiometricsSettingViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_consentsViewModel, ConsentsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_countersListViewModel, CountersListViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_deactivationSurveyViewModel, DeactivationSurveyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimInstallationViewModel, ESimInstallationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimManageDetailsPageViewModel, ESimManageDetailsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimManageFirstJunctionViewModel, ESimManageFirstJunctionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimManageSameDeviceInstructionsPageViewModel, ESimManageSameDeviceInstructionsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimManageSecondJunctionViewModel, ESimManageSecondJunctionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimManageUnInstallationViewModel, ESimManageUnInstallationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimOtpViewModel, ESimOtpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapFiscalWelcomePageViewModel, ESimSwapFiscalWelcomePageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapIdentityDocumentSelectionPageViewModel, ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapIdentityDocumentWelcomePageViewModel, ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapJunctionPageViewModel, ESimSwapJunctionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapRemoveSimInstructionsPageViewModel, ESimSwapRemoveSimInstructionsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapSPIDProvidersViewModel, ESimSwapSPIDProvidersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapSPIDSummaryPageViewModel, ESimSwapSPIDSummaryPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapSimPhotoInstructionsPageViewModel, ESimSwapSimPhotoInstructionsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapStartFlowViewModel, ESimSwapStartFlowViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_eSimSwapSummaryPageViewModel, ESimSwapSummaryPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_enrichmentPlusViewModel, EnrichmentPlusViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_errorViewModel, ErrorViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_genericTutorialViewModel, GenericTutorialViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_homeViewModel, HomeViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_iServiceSharedViewModel, IServiceSharedViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_idLoginJunctionPageViewModel, IdLoginJunctionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_infoSimViewModel, InfoSimViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_localDashboardViewModel, LocalDashboardViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_localIServiceViewModel, LocalIServiceViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_loginViewModel, LoginViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaInsertManuallyViewModel, MFAInsertManuallyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaLandingPageViewModel, MFALandingPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaLoginViewModel, MFALoginViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaNumberSelectionViewModel, MFANumberSelectionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaNumbersViewModel, MFANumbersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaOtpViewModel, MFAOtpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaSettingsViewModel, MFASettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_mfaSummaryViewModel, MFASummaryViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_manageESimOsSelectionViewModel, ManageESimOsSelectionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_manageESimViewModel, ManageESimViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_menuViewModel, MenuViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_newsCategoriesContainerViewModel, NewsCategoriesContainerViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_newsViewModel, NewsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_notificationFlowViewModel, NotificationFlowViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_notificationsViewModel, NotificationsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_oppositionsViewModel, OppositionsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_otherServicesViewModel, OtherServicesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_otpViewModel, OtpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_overlayViewModel, OverlayViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_paymentMethodDetailsViewModel, PaymentMethodDetailsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_paymentMethodsViewModel, PaymentMethodsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_preferencesViewModel, PreferencesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_privacyAndPolicyViewModel, PrivacyAndPolicyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_refreshInfoSimTabSharedViewModel, RefreshInfoSimTabSharedViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_scanDocumentViewModel, ScanDocumentViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_simSelectorViewModel, SimSelectorViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_smartBackupLandingPageViewModel, SmartBackupLandingPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_surveyRetentionPageViewModel, SurveyRetentionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_termsAndConditionsViewModel, TermsAndConditionsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_tutorialViewModel, TutorialViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_userInfoViewModel, UserInfoViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.LAZY_CLASS_KEY_welcomeViewModel, WelcomeViewModel_HiltModules.KeyModule.provide())
          .a());
    }

    /**
     * Hilt's default view model factory calls this to obtain the key set and the builder it uses
     * to create view models for this activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is created on each call, together with a freshly built key map.
      // The builder gets only the singleton and activity-retained components, not this activity
      // component or its Activity. View models therefore resolve against graphs that outlive this
      // Activity instance.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }
  }
}
