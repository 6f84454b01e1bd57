package it.vodafone.my190.application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import it.vodafone.common.CurrencyUtils;
import it.vodafone.common.StringProvider;
import it.vodafone.common.clipboard.CopyToClipboardUseCase;
import it.vodafone.common.utils.AssetsUtils;
import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.authentication.data.AuthenticationRepository;
import it.vodafone.my190.authentication.data.source.AuthenticationDataSource;
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;
import it.vodafone.my190.banner.domain.GetLatestForYouUseCase;
import it.vodafone.my190.banner.domain.GetOverlayDeepLinkUseCase;
import it.vodafone.my190.banner.domain.GetOverlayUseCase;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetRetrieveAgreementsUseCaseFactory;
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase;
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule;
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.GetProductSelectorsUseCase;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarTaggingHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardMenuHelper;
import it.vodafone.my190.deleteAccount.di.DeleteAccountModule;
import it.vodafone.my190.di.CoroutineModule_ProvideMutexFactory;
import it.vodafone.my190.di.CoroutineModule_ProvidesIoDispatcherFactory;
import it.vodafone.my190.domain.counters.CountersUseCase;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.helpers.RetentionPageTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper.ManageESimOsSelectionTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper.ManageESimTaggingHelper;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule_ProvideGetFiscalWelcomePageDataUseCaseFactory;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule_ProvideGetIdentityDocumentWelcomePageDataUseCaseFactory;
import it.vodafone.my190.iservices.esimswap.domain.usecases.CreateESimSwapOrderUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetIdentityDocumentWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveESimSwapUserReportUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDInitInfoUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDProvidersUseCase;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory;
import it.vodafone.my190.iservices.main.domain.usecases.GetIServiceHeaderUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetLandLineTabsUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetPostpaidTabsUsecase;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.domain.usecases.LoginByIdentityProviderUseCase;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingTaggingHelper;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingsPageDataProvider;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANumberSubscriptionUseCase;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpTaggingHelper;
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository;
import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditRemoteDataSource;
import it.vodafone.my190.smartbackup.di.SmartBackupModule;
import it.vodafone.my190.smartbackup.di.SmartBackupModule_GetSmartBackupUseCaseFactory;
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepository;
import it.vodafone.my190.tutorial.domain.usecases.GetGenericTutorialUseCase;
import it.vodafone.my190.utils.ConnectivityHelper;
import java.util.List;
import java.util.Map;

/**
 * Holder for the nested component implementations. ViewModelCImpl is private, so only code inside
 * this class can reach it.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {

    /**
     * One instance backs the scope of a view model. It keeps the singleton and activity-retained
     * parents plus the module instances, and builds view-model dependencies from them. The create
     * methods construct a new object on every call, so nothing built here is shared unless it
     * comes from a parent's provider.
     */
    private static final class ViewModelCImpl extends MyVodafoneApplication_HiltComponents.ViewModelC {
        /**
         * These provider fields are not final, and the constructor does not set them itself. The
         * two map methods read them, so they must be assigned before either map is requested. The
         * providers are raw, so get() returns Object and every caller has to cast the result.
         */
        private Provider eSimSwapSPIDProvidersViewModelProvider;
        private Provider eSimSwapJunctionPageViewModelFactoryProvider;
        private Provider eSimSwapSimPhotoInstructionsPageViewModelProvider;
        private Provider eSimSwapSPIDSummaryPageViewModelFactoryProvider;
        private Provider eSimSwapStartFlowViewModelProvider;
        private Provider genericTutorialViewModelFactoryProvider;
        private Provider eSimSwapSummaryPageViewModelProvider;
        private Provider idLoginJunctionPageViewModelFactoryProvider;
        private Provider enrichmentPlusDependencyProvider;
        private Provider mfaOtpViewModelFactoryProvider;
        private Provider enrichmentPlusViewModelProvider;
        private Provider manageESimViewModelFactoryProvider;
        private Provider errorViewModelProvider;
        private Provider otherServicesViewModelFactoryProvider;
        private Provider homeDependencyProvider;
        private Provider homeSecondDependencyProvider;
        private Provider homeViewModelProvider;
        private Provider iServiceSharedViewModelProvider;
        private Provider infoSimViewModelProvider;
        private Provider localDashboardDependencyProvider;
        private Provider localDashboardSecondDependencyProvider;
        private Provider localDashboardViewModelProvider;
        private Provider localIServiceViewModelProvider;
        private Provider loginViewModelProvider;
        private Provider mfaInsertManuallyViewModelProvider;
        private Provider mfaLandingPageViewModelProvider;
        private Provider mfaLoginViewModelProvider;
        private Provider mfaNumberSelectionViewModelProvider;
        private Provider mfaNumbersViewModelProvider;
        private Provider mfaSettingsViewModelProvider;
        private Provider mfaSummaryViewModelProvider;
        private Provider manageESimOsSelectionViewModelProvider;
        private Provider menuViewModelProvider;
        private Provider newsCategoriesContainerViewModelProvider;
        private Provider newsViewModelProvider;
        private Provider notificationFlowViewModelProvider;
        private Provider notificationsViewModelProvider;
        private Provider oppositionsViewModelProvider;
        private Provider otpViewModelProvider;
        private Provider overlayViewModelProvider;
        private Provider paymentMethodDetailsViewModelProvider;
        private Provider paymentMethodsViewModelProvider;
        private Provider preferencesViewModelProvider;
        private Provider accountsAndPreferencesViewModelProvider;
        private Provider privacyAndPolicyViewModelProvider;
        private Provider activeOffersViewModelProvider;
        private Provider refreshInfoSimTabSharedViewModelProvider;
        private Provider agreementsJunctionDependencyProvider;
        private Provider scanDocumentViewModelProvider;
        private Provider agreementsJunctionViewModelProvider;
        private Provider simSelectorViewModelProvider;
        private Provider bannerOverlayViewModelProvider;
        private Provider smartBackupLandingPageViewModelProvider;
        private Provider biometricsSettingViewModelProvider;
        private Provider surveyRetentionPageViewModelProvider;
        private Provider consentsViewModelProvider;
        private Provider termsAndConditionsViewModelProvider;
        private Provider countersListViewModelProvider;
        private Provider tutorialViewModelProvider;
        private Provider deactivationSurveyViewModelProvider;
        private Provider userInfoViewModelProvider;
        private Provider eSimInstallationViewModelProvider;
        private Provider welcomeDependencyProvider;
        private Provider eSimManageFirstJunctionViewModelProvider;
        private Provider welcomeViewModelProvider;
        private Provider eSimManageSameDeviceInstructionsPageViewModelProvider;
        private Provider assistedViewModelFactoryProvider;
        private Provider eSimManageSecondJunctionViewModelProvider;
        private Provider eSimManageDetailsPageViewModelFactoryProvider;
        private Provider eSimSwapFiscalWelcomePageViewModelProvider;
        private Provider eSimManageUnInstallationViewModelFactoryProvider;
        private Provider eSimSwapIdentityDocumentSelectionPageViewModelProvider;
        private Provider eSimOtpViewModelFactoryProvider;
        private Provider eSimSwapRemoveSimInstructionsPageViewModelProvider;
        private Provider eSimSwapIdentityDocumentWelcomePageViewModelFactoryProvider;
        /**
         * Self-reference, so this component can be handed on as a plain field in the same way as
         * the two parents, for example to SwitchingProvider.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ConsentsOppositionModule consentsOppositionModule;
        private final ESimDataModule eSimDataModule;
        private final ESimDomainModule eSimDomainModule;
        private final ESimUiModule eSimUiModule;
        private final DashboardItemModule dashboardItemModule;
        private final SmartBackupModule smartBackupModule;
        private final DeleteAccountModule deleteAccountModule;

        /**
         * Each call makes its own welcome-page repository and asks the ESim UI module for a
         * mapper. The module instances are passed because the factories take them as their first
         * argument, which is why this class keeps the modules as fields.
         */
        private GetFiscalWelcomePageDataUseCase createGetFiscalWelcomePageDataUseCase() {
            return ESimDomainModule_ProvideGetFiscalWelcomePageDataUseCaseFactory.provideGetFiscalWelcomePageDataUseCase(
                    eSimDomainModule, createESimSwapWelcomePageRepository(),
                    ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory
                            .provideWelcomePageDataModelToUiStateMapper(eSimUiModule));
        }

        /**
         * The service and the helper both come from the singleton component; only the data source
         * object is new on each call.
         */
        private ResidualCreditRemoteDataSource createResidualCreditRemoteDataSource() {
            return new ResidualCreditRemoteDataSource(SingletonCImpl.residualCreditService(singletonCImpl),
                    SingletonCImpl.residualCreditDataSourceHelper(singletonCImpl));
        }

        /**
         * Accessors like this one return whatever the wrapped method returns. For the create
         * methods that is a new object on each call, so two calls never yield the same instance.
         */
        static BiometricsSettingsPageDataProvider accessBiometricsSettingsPageDataProvider(ViewModelCImpl impl) {
            return impl.createBiometricsSettingsPageDataProvider();
        }

        static DashboardSectionUseCase accessDashboardSectionUseCase(ViewModelCImpl impl) {
            return impl.createDashboardSectionUseCase();
        }

        private AppSettingsUseCase createAppSettingsUseCase() {
            return new AppSettingsUseCase(SingletonCImpl.appSettingsSource(singletonCImpl));
        }

        private GetGenericTutorialUseCase createGetGenericTutorialUseCase() {
            // Raw providers return Object, so each get() result is cast. A binding of the wrong
            // type shows up as a ClassCastException here, when the use case is built, not at
            // compile time. The tutorial repository comes from the activity-retained component,
            // and the net config provider from the singleton component.
            return new GetGenericTutorialUseCase(
                    (GenericTutorialRepository) ActivityRetainedCImpl.genericTutorialRepositoryProvider(activityRetainedCImpl).get(),
                    (NetConfigInfoProvider) SingletonCImpl.netConfigInfoProviderProvider(singletonCImpl).get());
        }

        /**
         * Each call builds a new repository around a new remote data source. The mutex is obtained
         * through the singleton's coroutineModule, and the store from residualCreditStore. Nothing
         * here makes view models share one repository, so any state the repository holds belongs
         * to that instance alone.
         */
        private ResidualCreditRepository createResidualCreditRepository() {
            return new ResidualCreditRepository(
                    CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.coroutineModule(singletonCImpl)),
                    createResidualCreditRemoteDataSource(), SingletonCImpl.residualCreditStore(singletonCImpl));
        }

        static ConnectivityHelper accessConnectivityHelper(ViewModelCImpl impl) {
            return impl.createConnectivityHelper();
        }

        static LeftMiddleCardBindingModel accessLeftMiddleCardBindingModel(ViewModelCImpl impl) {
            return impl.createLeftMiddleCardBindingModel();
        }

        private AssetsUtils createAssetsUtils() {
            return new AssetsUtils(
                    ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)));
        }

        /**
         * This builds its own ResidualCreditRepository through createResidualCreditRepository, so
         * the header use case never reuses one made for another caller. The invoice repository,
         * string provider and session helper instead come from the parent components.
         * CurrencyUtils is created inline and needs no dependencies.
         */
        private GetIServiceHeaderUseCase createGetIServiceHeaderUseCase() {
            return new GetIServiceHeaderUseCase(createResidualCreditRepository(), createAnchorsUseCase(),
                    (InvoiceRepository) ActivityRetainedCImpl.invoiceRepositoryProvider(activityRetainedCImpl).get(),
                    itemUseCase(), new CurrencyUtils(), SingletonCImpl.sessionHelper(singletonCImpl),
                    (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
        }

        private RetentionPageTaggingHelper createRetentionPageTaggingHelper() {
            return new RetentionPageTaggingHelper(
                    (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
        }

        static CopyToClipboardUseCase accessCopyToClipboardUseCase(ViewModelCImpl impl) {
            return impl.createCopyToClipboardUseCase();
        }

        static List accessMenuItemDataList(ViewModelCImpl impl) {
            return impl.createMenuItemDataList();
        }

        private AuthenticationDataSource createAuthenticationDataSource() {
            return new AuthenticationDataSource(SingletonCImpl.authenticationService(singletonCImpl),
                    SingletonCImpl.authenticationDataSourceHelper(singletonCImpl));
        }

        /**
         * Same assembly as the fiscal variant; only the factory method differs. Keep the two in
         * step when their dependencies change.
         */
        private GetIdentityDocumentWelcomePageDataUseCase createGetIdentityDocumentWelcomePageDataUseCase() {
            return ESimDomainModule_ProvideGetIdentityDocumentWelcomePageDataUseCaseFactory
                    .provideGetIdentityDocumentWelcomePageDataUseCase(eSimDomainModule,
                            createESimSwapWelcomePageRepository(),
                            ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory
                                    .provideWelcomePageDataModelToUiStateMapper(eSimUiModule));
        }

        /**
         * The ConsentsOpposition module assembles this use case from app settings and a freshly
         * requested agreements repository.
         */
        private RetrieveAgreementsUseCase createRetrieveAgreementsUseCase() {
            return ConsentsOppositionModule_GetRetrieveAgreementsUseCaseFactory.getRetrieveAgreementsUseCase(
                    consentsOppositionModule, SingletonCImpl.appSettingsSource(singletonCImpl),
                    createAgreementsRepository());
        }

        static CountersBindingModel accessCountersBindingModel(ViewModelCImpl impl) {
            return impl.createCountersBindingModel();
        }

        static LoginByIdentityProviderUseCase accessLoginByIdentityProviderUseCase(ViewModelCImpl impl) {
            return impl.createLoginByIdentityProviderUseCase();
        }

        /**
         * The repository is given the IO dispatcher from the singleton's coroutineModule, and a
         * data source newly built on each call.
         */
        private AuthenticationRepository createAuthenticationRepository() {
            return new AuthenticationRepository(
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(
                            SingletonCImpl.coroutineModule(singletonCImpl)),
                    createAuthenticationDataSource());
        }

        private GetLandLineTabsUseCase createGetLandLineTabsUseCase() {
            return new GetLandLineTabsUseCase(
                    (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
        }

        private RetrieveChallengeUseCase createRetrieveChallengeUseCase() {
            return new RetrieveChallengeUseCase(createOtpRepository());
        }

        static CountersUseCase accessCountersUseCase(ViewModelCImpl impl) {
            return impl.countersUseCase();
        }

        static MFAAuthorizedNumberUseCase accessMFAAuthorizedNumberUseCase(ViewModelCImpl impl) {
            return impl.createMFAAuthorizedNumberUseCase();
        }

        private BiometricsSettingTaggingHelper createBiometricsSettingTaggingHelper() {
            return new BiometricsSettingTaggingHelper(
                    (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * The banner use cases here and below all read AWSBannerV2Repository through the same
         * activity-retained provider. The tagging helper is obtained separately on each call.
         */
        private GetLatestForYouUseCase createGetLatestForYouUseCase() {
            return new GetLatestForYouUseCase(
                    (AWSBannerV2Repository) ActivityRetainedCImpl.awsBannerV2RepositoryProvider(activityRetainedCImpl).get(),
                    dashboardBannerTaggingHelper());
        }

        private RetrieveESimSwapUserReportUseCase createRetrieveESimSwapUserReportUseCase() {
            return new RetrieveESimSwapUserReportUseCase(createOrderRepository());
        }

        static CreateESimSwapOrderUseCase accessCreateESimSwapOrderUseCase(ViewModelCImpl impl) {
            return impl.createESimSwapOrderUseCase();
        }

        static MFANumberSubscriptionUseCase accessMFANumberSubscriptionUseCase(ViewModelCImpl impl) {
            return impl.createMFANumberSubscriptionUseCase();
        }

        private BiometricsSettingsPageDataProvider createBiometricsSettingsPageDataProvider() {
            return new BiometricsSettingsPageDataProvider(
                    (IdentityProvider) ActivityRetainedCImpl.identityProviderProvider(activityRetainedCImpl).get(),
                    (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
        }

        private GetOverlayDeepLinkUseCase createGetOverlayDeepLinkUseCase() {
            return new GetOverlayDeepLinkUseCase(
                    (AWSBannerV2Repository) ActivityRetainedCImpl.awsBannerV2RepositoryProvider(activityRetainedCImpl).get());
        }

        /**
         * The SmartBackup module assembles this use case, so its construction rules live in that
         * module, not here.
         */
        private RetrieveLandingPageUseCase createRetrieveLandingPageUseCase() {
            return SmartBackupModule_GetSmartBackupUseCaseFactory.getSmartBackupUseCase(smartBackupModule,
                    smartBackupRepository());
        }

        static DashboardBottomBarHelper accessDashboardBottomBarHelper(ViewModelCImpl impl) {
            return impl.dashboardBottomBarHelper();
        }

        static MFAOtpTaggingHelper accessMFAOtpTaggingHelper(ViewModelCImpl impl) {
            return impl.createMFAOtpTaggingHelper();
        }

        private ConnectivityHelper createConnectivityHelper() {
            return new ConnectivityHelper(
                    ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)));
        }

        private GetOverlayUseCase createGetOverlayUseCase() {
            return new GetOverlayUseCase(
                    (AWSBannerV2Repository) ActivityRetainedCImpl.awsBannerV2RepositoryProvider(activityRetainedCImpl).get());
        }

        /**
         * The SPID use cases each call createSpidRepository on their own rather than sharing one
         * result.
         */
        private RetrieveSPIDInitInfoUseCase createRetrieveSPIDInitInfoUseCase() {
            return new RetrieveSPIDInitInfoUseCase(createSpidRepository());
        }

        static DashboardBottomBarTaggingHelper accessDashboardBottomBarTaggingHelper(ViewModelCImpl impl) {
            return impl.dashboardBottomBarTaggingHelper();
        }

        static ManageESimOsSelectionTaggingHelper accessManageESimOsSelectionTaggingHelper(ViewModelCImpl impl) {
            return impl.createManageOsSelectionTaggingHelper();
        }

        private CopyToClipboardUseCase createCopyToClipboardUseCase() {
            return new CopyToClipboardUseCase(
                    ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)));
        }

        private GetPostpaidTabsUsecase createGetPostpaidTabsUsecase() {
            return new GetPostpaidTabsUsecase(
                    (StringProvider) SingletonCImpl.stringProviderProvider(singletonCImpl).get());
        }

        private RetrieveSPIDProvidersUseCase createRetrieveSPIDProvidersUseCase() {
            return new RetrieveSPIDProvidersUseCase(createSpidRepository());
        }

        static DashboardMenuHelper accessDashboardMenuHelper(ViewModelCImpl impl) {
            return impl.dashboardMenuHelper();
        }

        static ManageESimTaggingHelper accessManageESimTaggingHelper(ViewModelCImpl impl) {
            return impl.createManageESimTaggingHelper();
        }

        private CountersBindingModel createCountersBindingModel() {
            return new CountersBindingModel(SingletonCImpl.appSettingsSource(singletonCImpl),
                    (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * App settings come from the singleton component, and the product selectors repository is
         * requested anew on every call.
         */
        private GetProductSelectorsUseCase createGetProductSelectorsUseCase() {
            return new GetProductSelectorsUseCase(SingletonCImpl.appSettingsSource(singletonCImpl),
                    createProductSelectorsRepository());
        }

        private RightBottomMiddleCardBindingModel createRightBottomMiddleCardBindingModel() {
            return new RightBottomMiddleCardBindingModel(
                    (TealiumTracker) SingletonCImpl.tealiumTrackerProvider(singletonCImpl).get(),
                    SingletonCImpl.sessionHelper(singletonCImpl));
        }

        // View-model class keys mapped to the providers that create the view models.
        @Override
        public Map getHiltViewModelMap() {
            // The values are providers, not view models, so no view model is built until its entry
            // is requested. Each get() on an entry may build a new one. The expected size of 56
            // matches the 56 entries below. It is only a capacity hint, so a wrong count costs
            // resizing, not correctness. Keys must be distinct and values non-null, because
            // ImmutableMap accepts neither duplicate keys nor null values. A view model given a
            // provider field above but not put here cannot be found through this map.
            return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap
                    .<String, Provider<ViewModel>>builderWithExpectedSize(56)
                    .put(LazyClassKeyProvider.accountsAndPreferencesViewModel, accountsAndPreferencesViewModelProvider)
                    .put(LazyClassKeyProvider.activeOffersViewModel, activeOffersViewModelProvider)
                    .put(
                            LazyClassKeyProvider.agreementsJunctionViewModel,
                            agreementsJunctionViewModelProvider)
                    .put(LazyClassKeyProvider.bannerOverlayViewModel, bannerOverlayViewModelProvider)
                    .put(
                            LazyClassKeyProvider.biometricsSettingViewModel,
                            biometricsSettingViewModelProvider)
                    .put(LazyClassKeyProvider.consentsViewModel, consentsViewModelProvider)
                    .put(LazyClassKeyProvider.countersListViewModel, countersListViewModelProvider)
                    .put(
                            LazyClassKeyProvider.deactivationSurveyViewModel,
                            deactivationSurveyViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimInstallationViewModel,
                            eSimInstallationViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimManageFirstJunctionViewModel,
                            eSimManageFirstJunctionViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimManageSameDeviceInstructionsPageViewModel,
                            eSimManageSameDeviceInstructionsPageViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimManageSecondJunctionViewModel,
                            eSimManageSecondJunctionViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimSwapFiscalWelcomePageViewModel,
                            eSimSwapFiscalWelcomePageViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimSwapIdentityDocumentSelectionPageViewModel,
                            eSimSwapIdentityDocumentSelectionPageViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimSwapRemoveSimInstructionsPageViewModel,
                            eSimSwapRemoveSimInstructionsPageViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimSwapSPIDProvidersViewModel,
                            eSimSwapSPIDProvidersViewModelProvider)
                    .put(
                            LazyClassKeyProvider.eSimSwapSimPhotoInstructionsPageViewModel,
                            eSimSwapSimPhotoInstructionsPageViewModelProvider)
                    .put(LazyClassKeyProvider.eSimSwapStartFlowViewModel, eSimSwapStartFlowViewModelProvider)
                    .put(LazyClassKeyProvider.eSimSwapSummaryPageViewModel, eSimSwapSummaryPageViewModelProvider)
                    .put(LazyClassKeyProvider.enrichmentPlusViewModel, enrichmentPlusViewModelProvider)
                    .put(LazyClassKeyProvider.errorViewModel, errorViewModelProvider)
                    .put(LazyClassKeyProvider.homeViewModel, homeViewModelProvider)
                    .put(LazyClassKeyProvider.iServiceSharedViewModel, iServiceSharedViewModelProvider)
                    .put(LazyClassKeyProvider.infoSimViewModel, infoSimViewModelProvider)
                    .put(LazyClassKeyProvider.localDashboardViewModel, localDashboardViewModelProvider)
                    .put(LazyClassKeyProvider.localIServiceViewModel, localIServiceViewModelProvider)
                    .put(LazyClassKeyProvider.loginViewModel, loginViewModelProvider)
                    .put(LazyClassKeyProvider.mfaInsertManuallyViewModel, mfaInsertManuallyViewModelProvider)
                    .put(LazyClassKeyProvider.mfaLandingPageViewModel, mfaLandingPageViewModelProvider)
                    .put(LazyClassKeyProvider.mfaLoginViewModel, mfaLoginViewModelProvider)
                    .put(LazyClassKeyProvider.mfaNumberSelectionViewModel, mfaNumberSelectionViewModelProvider)
                    .put(LazyClassKeyProvider.mfaNumbersViewModel, mfaNumbersViewModelProvider)
                    .put(LazyClassKeyProvider.mfaSettingsViewModel, mfaSettingsViewModelProvider)
                    .put(LazyClassKeyProvider.mfaSummaryViewModel, mfaSummaryViewModelProvider)
                    .put(
                            LazyClassKeyProvider.manageESimOsSelectionViewModel,
                            manageESimOsSelectionViewModelProvider)
                    .put(LazyClassKeyProvider.menuViewModel, menuViewModelProvider)
                    .put(
                            LazyClassKeyProvider.newsCategoriesContainerViewModel,
                            newsCategoriesContainerViewModelProvider)
                    .put(LazyClassKeyProvider.newsViewModel, newsViewModelProvider)
                    .put(
                            LazyClassKeyProvider.notificationFlowViewModel,
                            notificationFlowViewModelProvider)
                    .put(LazyClassKeyProvider.notificationsViewModel, notificationsViewModelProvider)
                    .put(LazyClassKeyProvider.oppositionsViewModel, oppositionsViewModelProvider)
                    .put(LazyClassKeyProvider.otpViewModel, otpViewModelProvider)
                    .put(LazyClassKeyProvider.overlayViewModel, overlayViewModelProvider)
                    .put(
                            LazyClassKeyProvider.paymentMethodDetailsViewModel,
                            paymentMethodDetailsViewModelProvider)
                    .put(
                            LazyClassKeyProvider.paymentMethodsViewModel,
                            paymentMethodsViewModelProvider)
                    .put(LazyClassKeyProvider.preferencesViewModel, preferencesViewModelProvider)
                    .put(
                            LazyClassKeyProvider.privacyAndPolicyViewModel,
                            privacyAndPolicyViewModelProvider)
                    .put(
                            LazyClassKeyProvider.refreshInfoSimTabSharedViewModel,
                            refreshInfoSimTabSharedViewModelProvider)
                    .put(
                            LazyClassKeyProvider.scanDocumentViewModel,
                            scanDocumentViewModelProvider)
                    .put(
                            LazyClassKeyProvider.simSelectorViewModel,
                            simSelectorViewModelProvider)
                    .put(
                            LazyClassKeyProvider.smartBackupLandingPageViewModel,
                            smartBackupLandingPageViewModelProvider)
                    .put(
                            LazyClassKeyProvider.surveyRetentionPageViewModel,
                            surveyRetentionPageViewModelProvider)
                    .put(
                            LazyClassKeyProvider.termsAndConditionsViewModel,
                            termsAndConditionsViewModelProvider)
                    .put(LazyClassKeyProvider.tutorialViewModel, tutorialViewModelProvider)
                    .put(LazyClassKeyProvider.userInfoViewModel, userInfoViewModelProvider)
                    .put(LazyClassKeyProvider.welcomeViewModel, welcomeViewModelProvider)
                    .a());
        }

        // View-model class keys mapped to the assisted-injection factories of those view models.
        @Override
        public Map getHiltViewModelAssistedMap() {
            // Unlike the view-model map, this map holds the factories themselves. get() runs on
            // all twelve providers every time the method is called, so every one of them must
            // already be assigned. If one is not, the call fails with a NullPointerException
            // before any map is built. The expected size of 12 matches the twelve entries.
            return LazyClassKeyMap.<Object>of(ImmutableMap
                    .<String, Object>builderWithExpectedSize(12)
                    .put(LazyClassKeyProvider.assistedViewModel, assistedViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.eSimManageDetailsPageViewModel,
                            eSimManageDetailsPageViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.eSimManageUnInstallationViewModel,
                            eSimManageUnInstallationViewModelFactoryProvider.get())
                    .put(LazyClassKeyProvider.eSimOtpViewModel, eSimOtpViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.eSimSwapIdentityDocumentWelcomePageViewModel,
                            eSimSwapIdentityDocumentWelcomePageViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.eSimSwapJunctionPageViewModel,
                            eSimSwapJunctionPageViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.eSimSwapSPIDSummaryPageViewModel,
                            eSimSwapSPIDSummaryPageViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.genericTutorialViewModel,
                            genericTutorialViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.idLoginJunctionPageViewModel,
                            idLoginJunctionPageViewModelFactoryProvider.get())
                    .put(LazyClassKeyProvider.mfaOtpViewModel, mfaOtpViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.manageESimViewModel,
                            manageESimViewModelFactoryProvider.get())
                    .put(
                            LazyClassKeyProvider.otherServicesViewModel,
                            otherServicesViewModelFactoryProvider.get())
                    .a());
        }

        /**
         * Every module and both parent components are assigned before initialize runs. The create
         * methods read those fields, and anything initialize builds may call them.
         * SavedStateHandle and ViewModelLifecycle are only handed to initialize; this class keeps
         * no field for either.
         */
        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ConsentsOppositionModule consentsOppositionModule,
                DashboardItemModule dashboardItemModule, DeleteAccountModule deleteAccountModule,
                ESimDataModule eSimDataModule, ESimDomainModule eSimDomainModule,
                ESimUiModule eSimUiModule, SmartBackupModule smartBackupModule,
                SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.consentsOppositionModule = consentsOppositionModule;
            this.eSimDataModule = eSimDataModule;
            this.eSimDomainModule = eSimDomainModule;
            this.eSimUiModule = eSimUiModule;
            this.dashboardItemModule = dashboardItemModule;
            this.smartBackupModule = smartBackupModule;
            this.deleteAccountModule = deleteAccountModule;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(consentsOppositionModule, dashboardItemModule, deleteAccountModule,
                    eSimDataModule, eSimDomainModule, eSimUiModule, smartBackupModule,
                    savedStateHandleParam, viewModelLifecycleParam);
        }

        // Provider that builds the binding selected by its id using the enclosing components.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * Static accessors hand out the stored components to code that holds only the
             * provider.
             */
            static ActivityRetainedCImpl accessActivityRetainedCImpl(SwitchingProvider provider) {
                return provider.activityRetainedCImpl;
            }

            static SingletonCImpl accessSingletonCImpl(SwitchingProvider provider) {
                return provider.singletonCImpl;
            }

            static ViewModelCImpl accessViewModelCImpl(SwitchingProvider provider) {
                return provider.viewModelCImpl;
            }
        }
    }
}
