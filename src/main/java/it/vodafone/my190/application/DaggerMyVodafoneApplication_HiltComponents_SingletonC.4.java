package it.vodafone.my190.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import it.vodafone.common.StringProvider;
import it.vodafone.common.images.SaveImageToGalleryUseCase;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.banner.data.repository.AWSBannerRepository;
import it.vodafone.my190.banner.domain.GenerateBannerUseCase;
import it.vodafone.my190.banner.domain.GetDiscoveryCardUseCase;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetUpdateAgreementsUseCaseFactory;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_MenuItemDataListFactory;
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_GetLatest4USectionHeaderFactory;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_GetLatestForYouUseCaseFactory;
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader;
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.LatestForYouSectionFactory;
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase;
import it.vodafone.my190.di.CoroutineModule_ProvidesIoDispatcherFactory;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.iservices.activeoffers.UISectionFactory;
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.helpers.ESimInstallationTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.helpers.ESimManageFirstJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper.ManageESimOsSelectionTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper.ManageESimTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.helpers.ESimManageSecondJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.helper.ManageESimUninstallationTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.views.helpers.ESimManageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource;
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpRemoteDataSource;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_BindESimOrderRepositoryFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideESimErrorsDataSourceFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideESimErrorsRepositoryFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideESimSPIDRepositoryFactory;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOtpRepository;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule;
import it.vodafone.my190.iservices.esimswap.domain.usecases.ESimSubmitOrderUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveESimSwapUserReportUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDInitInfoUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDProvidersUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.UploadDocumentUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.ValidateChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageDataProvider;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.helpers.ESimSwapRemoveSimInstructionsPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentHelper;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.helpers.ESimIdentityDocumentSelectionPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.helpers.ESimSwapSimPhotoInstructionsPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.helpers.ESimStartFlowTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSPIDSummaryPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSummaryPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper.ESimOtpTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers.ESimSwapWelcomePageTaggingHelper;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.domain.usecases.EnableBiometricsUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.LoginByIdentityProviderUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.model.swapsim.SwapSimRepository;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANumberSubscriptionUseCase;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpTaggingHelper;
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsDataSourceRemote;
import it.vodafone.my190.news.newscategories.repository.NewsCategoriesContainerRepository;
import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote;
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel;
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter;
import it.vodafone.my190.notification.notificationflow.NotificationFlowClickHandler;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase;
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingTaggingHelper;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.termsandconditions.TermAndConditionUseCase;
import it.vodafone.my190.tutorial.ui.viewmodels.helpers.GenericTutorialTaggingHelper;
import it.vodafone.my190.user.UserItemUseCase;
import java.util.List;

/**
 * Outer holder for the application's component implementations; only the view-model-level
 * implementation appears here, and it reaches wider-lived objects through its two parent component
 * references.
 */
@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {

    // View model component: builds the use cases, repositories and helpers needed by the view models.
    private static final class ViewModelCImpl extends MyVodafoneApplication_HiltComponents.ViewModelC {
        /**
         * Fields use the raw Provider type, so every get() hands back an Object and must be cast
         * to the expected type where it is used.
         */
        private Provider firstProvider;
        private Provider secondProvider;
        /**
         * Read by loginByIdentityProviderUseCase() at call time rather than captured at
         * construction, so it has to be assigned before any view model asks for that use case.
         */
        private Provider authenticationUseCaseFactoryProvider;
        /**
         * Handed out as the Provider object itself by accessExposedProvider(), so the holder, not
         * this class, decides when get() runs.
         */
        private Provider exposedProvider;
        private Provider thirdProvider;
        private Provider fourthProvider;
        private Provider fifthProvider;
        private Provider sixthProvider;
        private Provider seventhProvider;
        private Provider eighthProvider;
        private Provider ninthProvider;
        private Provider tenthProvider;
        private Provider eleventhProvider;
        private Provider twelfthProvider;
        private Provider thirteenthProvider;
        private Provider fourteenthProvider;
        private Provider fifteenthProvider;
        private Provider sixteenthProvider;
        private Provider seventeenthProvider;
        private Provider eighteenthProvider;
        private Provider nineteenthProvider;
        private Provider twentiethProvider;
        private Provider twentyFirstProvider;
        private Provider twentySecondProvider;
        private Provider twentyThirdProvider;
        private Provider twentyFourthProvider;
        private Provider twentyFifthProvider;
        /**
         * Parent components: bindings that must outlive a single view model come from these,
         * through their static getters, instead of being built here.
         */
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Module instances are passed as the first argument to each module's static factory
         * method, so the module's instance-level provide methods run against exactly these
         * objects.
         */
        private final ConsentsOppositionModule consentsOppositionModule;
        private final ESimDataModule eSimDataModule;
        private final ESimDomainModule eSimDomainModule;
        private final ESimUiModule eSimUiModule;
        private final DashboardItemModule dashboardItemModule;

        // Static accessors let other generated classes reach the private factory methods.
        static ESimSubmitOrderUseCase accessESimSubmitOrderUseCase(ViewModelCImpl impl) {
            return impl.eSimSubmitOrderUseCase();
        }

        static RetrieveChallengeUseCase accessRetrieveChallengeUseCase(ViewModelCImpl impl) {
            return impl.retrieveChallengeUseCase();
        }

        /**
         * The local copy makes both factory calls use the same module object. The errors data
         * source is created again on every call, so each repository returned here owns its own
         * data source.
         */
        private ESimErrorsRepository eSimErrorsRepository() {
            ESimDataModule eSimDataModule = this.eSimDataModule;
            return ESimDataModule_ProvideESimErrorsRepositoryFactory.provideESimErrorsRepository(eSimDataModule,
                    ESimDataModule_ProvideESimErrorsDataSourceFactory.provideESimErrorsDataSource(eSimDataModule));
        }

        /**
         * Nothing is cached here: each call builds a new header, and latestForYouUseCase() calls
         * this once per use case it creates.
         */
        private SectionHeader latest4USectionHeader() {
            return DashboardItemModule_GetLatest4USectionHeaderFactory.getLatest4USectionHeader(dashboardItemModule,
                    SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl),
                    dashboardBannerTaggingHelper());
        }

        /**
         * A new repository on every call. The RetrofitWorker and TealiumTracker come from
         * singleton-level providers, so their lifetime is decided there, not here.
         */
        private SwapSimRepository swapSimRepository() {
            return new SwapSimRepository((RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(),
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        static ESimSwapJunctionPageDataProvider accessESimSwapJunctionPageDataProvider(ViewModelCImpl impl) {
            return impl.eSimSwapJunctionPageDataProvider();
        }

        static RetrieveESimSwapUserReportUseCase accessRetrieveESimSwapUserReportUseCase(ViewModelCImpl impl) {
            return impl.retrieveESimSwapUserReportUseCase();
        }

        private ESimIdentityDocumentSelectionPageTaggingHelper eSimIdentityDocumentSelectionPageTaggingHelper() {
            return new ESimIdentityDocumentSelectionPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * dashboardBannerTaggingHelper() is called twice for one use case, once directly and once
         * inside latest4USectionHeader(), so the use case and its header each get the helper from
         * a separate call. The AWS banner repository is the one exception taken from the
         * activity-retained parent instead of being built here.
         */
        private DashboardSectionUseCase latestForYouUseCase() {
            return DashboardItemModule_GetLatestForYouUseCaseFactory.getLatestForYouUseCase(dashboardItemModule,
                    (AWSBannerRepository) ActivityRetainedCImpl.getAwsBannerRepositoryProvider(activityRetainedCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                    dashboardBannerTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl),
                    new LatestForYouSectionFactory(), latest4USectionHeader());
        }

        /**
         * Each call builds its own SwapSimRepository through swapSimRepository(), so two
         * SwapSimUseCase instances never share a repository.
         */
        private SwapSimUseCase swapSimUseCase() {
            return new SwapSimUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), appSettingsUseCase(),
                    swapSimRepository(), SingletonCImpl.getSwapSimHelper(singletonCImpl));
        }

        static ESimSwapJunctionPageTaggingHelper accessESimSwapJunctionPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapJunctionPageTaggingHelper();
        }

        static RetrieveLandingPageUseCase accessRetrieveLandingPageUseCase(ViewModelCImpl impl) {
            return impl.retrieveLandingPageUseCase();
        }

        private ESimInstallationTaggingHelper eSimInstallationTaggingHelper() {
            return new ESimInstallationTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private LeftMiddleCardBindingModel leftMiddleCardBindingModel() {
            return new LeftMiddleCardBindingModel((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        private TermAndConditionUseCase termAndConditionUseCase() {
            return new TermAndConditionUseCase((RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(),
                    (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());
        }

        static ESimSwapRemoveSimInstructionsPageTaggingHelper accessESimSwapRemoveSimInstructionsPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapRemoveSimInstructionsPageTaggingHelper();
        }

        static RetrieveSPIDInitInfoUseCase accessRetrieveSPIDInitInfoUseCase(ViewModelCImpl impl) {
            return impl.retrieveSPIDInitInfoUseCase();
        }

        private ESimManageFirstJunctionPageTaggingHelper eSimManageFirstJunctionPageTaggingHelper() {
            return new ESimManageFirstJunctionPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * Returns a raw List, so the element type is not checked here. The module builds the list
         * on each call, so callers must not count on getting the same list back twice.
         */
        private List menuItemDataList() {
            return ConsentsOppositionModule_MenuItemDataListFactory.menuItemDataList(consentsOppositionModule,
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * The card factory from iServiceCardFactory() is built per call and used only by this
         * UISectionFactory.
         */
        private UISectionFactory uISectionFactory() {
            return new UISectionFactory(iServiceCardFactory());
        }

        static ESimSwapSPIDProvidersTaggingHelper accessESimSwapSPIDProvidersTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapSPIDProvidersTaggingHelper();
        }

        static RetrieveSPIDProvidersUseCase accessRetrieveSPIDProvidersUseCase(ViewModelCImpl impl) {
            return impl.retrieveSPIDProvidersUseCase();
        }

        private ESimManageSecondJunctionPageTaggingHelper eSimManageSecondJunctionPageTaggingHelper() {
            return new ESimManageSecondJunctionPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * The identity provider comes from the activity-retained parent, so view models under the
         * same retained scope reach it through the same provider. The authentication factory comes
         * from this component's own field.
         */
        private LoginByIdentityProviderUseCase loginByIdentityProviderUseCase() {
            return new LoginByIdentityProviderUseCase((IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get(),
                    handleAssociationUseCase(), (AuthenticationUseCase.Factory) authenticationUseCaseFactoryProvider.get(),
                    appAuthenticationResultHelper());
        }

        /**
         * The agreements repository is built per call and handed to the module factory together
         * with the singleton-level user use case.
         */
        private UpdateAgreementsUseCase updateAgreementsUseCase() {
            return ConsentsOppositionModule_GetUpdateAgreementsUseCaseFactory.getUpdateAgreementsUseCase(consentsOppositionModule,
                    SingletonCImpl.getUserUseCase(singletonCImpl), agreementsRepository());
        }

        static ESimSwapSPIDSummaryPageTaggingHelper accessESimSwapSPIDSummaryPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapSPIDSummaryPageTaggingHelper();
        }

        static RightBottomMiddleCardBindingModel accessRightBottomMiddleCardBindingModel(ViewModelCImpl impl) {
            return impl.rightBottomMiddleCardBindingModel();
        }

        private ESimManageTaggingHelper eSimManageTaggingHelper() {
            return new ESimManageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * The IO dispatcher is asked for from the singleton's CoroutineModule on every
         * construction, not stored in a field.
         */
        private MFAAuthorizedNumberUseCase mFAAuthorizedNumberUseCase() {
            return new MFAAuthorizedNumberUseCase(SingletonCImpl.getMfaRepository(singletonCImpl),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        /**
         * Both this method and eSimSubmitOrderUseCase() call eSimOrderRepository(), so upload and
         * submit each get a separate repository. ESimOrderHelper is the object they both take from
         * the activity-retained parent, so anything the two steps must share has to live there and
         * not in the repository.
         */
        private UploadDocumentUseCase uploadDocumentUseCase() {
            return new UploadDocumentUseCase(eSimOrderRepository(), SingletonCImpl.getUserUseCase(singletonCImpl), itemUseCase(),
                    (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelper(activityRetainedCImpl).get(),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        static ESimSwapSimPhotoInstructionsPageTaggingHelper accessESimSwapSimPhotoInstructionsPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapSimPhotoInstructionsPageTaggingHelper();
        }

        static RightTopMiddleCardBindingModel accessRightTopMiddleCardBindingModel(ViewModelCImpl impl) {
            return impl.rightTopMiddleCardBindingModel();
        }

        /**
         * Wraps the singleton-level order service. eSimOrderRepository() and eSimSPIDRepository()
         * each call this, so each of them gets its own data source instance.
         */
        private ESimOrderRemoteDataSource eSimOrderRemoteDataSource() {
            return new ESimOrderRemoteDataSource(SingletonCImpl.getESimOrderService(singletonCImpl));
        }

        /**
         * Takes the same singleton-level user use case and MFA repository as other use cases here,
         * plus a storage manager built by StorageModule on this call.
         */
        private MFANumberSubscriptionUseCase mFANumberSubscriptionUseCase() {
            return new MFANumberSubscriptionUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getMfaRepository(singletonCImpl),
                    StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        /**
         * The storage manager comes straight from the StorageModule factory method on every call,
         * not from a cached provider.
         */
        private UserItemUseCase userItemUseCase() {
            return new UserItemUseCase(StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
        }

        static ESimSwapSummaryPageTaggingHelper accessESimSwapSummaryPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapSummaryPageTaggingHelper();
        }

        static SaveImageToGalleryUseCase accessSaveImageToGalleryUseCase(ViewModelCImpl impl) {
            return impl.saveImageToGalleryUseCase();
        }

        /**
         * Not cached: every caller gets a new repository wrapping a new remote data source.
         */
        private ESimOrderRepository eSimOrderRepository() {
            return ESimDataModule_BindESimOrderRepositoryFactory.bindESimOrderRepository(eSimDataModule, eSimOrderRemoteDataSource(),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        private MFAOtpTaggingHelper mFAOtpTaggingHelper() {
            return new MFAOtpTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * Gets a fresh OTP repository, and through it a fresh remote data source, every time it is
         * built.
         */
        private ValidateChallengeUseCase validateChallengeUseCase() {
            return new ValidateChallengeUseCase(eSimOtpRepository());
        }

        static ESimSwapWelcomePageTaggingHelper accessESimSwapWelcomePageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapWelcomePageTaggingHelper();
        }

        static ScanDocumentHelper accessScanDocumentHelper(ViewModelCImpl impl) {
            return impl.scanDocumentHelper();
        }

        private ESimOtpRemoteDataSource eSimOtpRemoteDataSource() {
            return new ESimOtpRemoteDataSource(SingletonCImpl.getESimOtpService(singletonCImpl));
        }

        private ManageESimOsSelectionTaggingHelper manageESimOsSelectionTaggingHelper() {
            return new ManageESimOsSelectionTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        static EnableBiometricsUseCase accessEnableBiometricsUseCase(ViewModelCImpl impl) {
            return impl.enableBiometricsUseCase();
        }

        static ScanDocumentTaggingHelper accessScanDocumentTaggingHelper(ViewModelCImpl impl) {
            return impl.scanDocumentTaggingHelper();
        }

        /**
         * Chain for one call: singleton OTP service, then a new remote data source, then this
         * repository with the IO dispatcher.
         */
        private ESimOtpRepository eSimOtpRepository() {
            return new ESimOtpRepository(eSimOtpRemoteDataSource(),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        private ManageESimTaggingHelper manageESimTaggingHelper() {
            return new ManageESimTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        static FeedbackScreenProvider accessFeedbackScreenProvider(ViewModelCImpl impl) {
            return impl.feedbackScreenProvider();
        }

        static SelectProductSelectorUseCase accessSelectProductSelectorUseCase(ViewModelCImpl impl) {
            return impl.selectProductSelectorUseCase();
        }

        private ESimOtpTaggingHelper eSimOtpTaggingHelper() {
            return new ESimOtpTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private ManageESimUninstallationTaggingHelper manageESimUninstallationTaggingHelper() {
            return new ManageESimUninstallationTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        static GenerateBannerUseCase accessGenerateBannerUseCase(ViewModelCImpl impl) {
            return impl.generateBannerUseCase();
        }

        static SimNotificationsUseCase accessSimNotificationsUseCase(ViewModelCImpl impl) {
            return impl.simNotificationsUseCase();
        }

        /**
         * The SPID repository is fed an ESimOrderRemoteDataSource, the same data source type the
         * order repository uses, but a separate instance built on this call.
         */
        private ESimSPIDRepository eSimSPIDRepository() {
            return ESimDataModule_ProvideESimSPIDRepositoryFactory.provideESimSPIDRepository(eSimDataModule, eSimOrderRemoteDataSource(),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        /**
         * The news categories data source is created here and not reused by anything else.
         */
        private NewsCategoriesContainerRepository newsCategoriesContainerRepository() {
            return new NewsCategoriesContainerRepository(newsCategoriesDataSourceRemote());
        }

        static GenericTutorialTaggingHelper accessGenericTutorialTaggingHelper(ViewModelCImpl impl) {
            return impl.genericTutorialTaggingHelper();
        }

        static SmartBackupLandingTaggingHelper accessSmartBackupLandingTaggingHelper(ViewModelCImpl impl) {
            return impl.smartBackupLandingTaggingHelper();
        }

        private ESimStartFlowTaggingHelper eSimStartFlowTaggingHelper() {
            return new ESimStartFlowTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * Shares the singleton news service with newsDataSourceRemote(), but each call wraps it in
         * a new data source object.
         */
        private NewsCategoriesDataSourceRemote newsCategoriesDataSourceRemote() {
            return new NewsCategoriesDataSourceRemote(SingletonCImpl.getNewsService(singletonCImpl));
        }

        static GetDiscoveryCardUseCase accessGetDiscoveryCardUseCase(ViewModelCImpl impl) {
            return impl.getDiscoveryCardUseCase();
        }

        static StoriesCircleAdapter accessStoriesCircleAdapter(ViewModelCImpl impl) {
            return impl.storiesCircleAdapter();
        }

        /**
         * ESimOrderHelper is the only dependency here taken from the activity-retained parent. The
         * order repository and the item use case are produced by this component's own factory
         * methods.
         */
        private ESimSubmitOrderUseCase eSimSubmitOrderUseCase() {
            return new ESimSubmitOrderUseCase(eSimOrderRepository(), itemUseCase(),
                    (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelper(activityRetainedCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl));
        }

        private NewsDataSourceRemote newsDataSourceRemote() {
            return new NewsDataSourceRemote(SingletonCImpl.getNewsService(singletonCImpl));
        }

        static GetFiscalWelcomePageDataUseCase accessGetFiscalWelcomePageDataUseCase(ViewModelCImpl impl) {
            return impl.getFiscalWelcomePageDataUseCase();
        }

        static StoriesCirclesBindingModel accessStoriesCirclesBindingModel(ViewModelCImpl impl) {
            return impl.storiesCirclesBindingModel();
        }

        /**
         * The StringProvider comes from a singleton-level provider and is cast from Object,
         * because the provider type is raw.
         */
        private ESimSwapJunctionPageDataProvider eSimSwapJunctionPageDataProvider() {
            return new ESimSwapJunctionPageDataProvider((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        /**
         * All three dependencies are read from singleton-level accessors; only the handler object
         * itself is new on each call.
         */
        private NotificationFlowClickHandler notificationFlowClickHandler() {
            return new NotificationFlowClickHandler((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        /**
         * Returns the field's current Provider and does not call get(), so the caller decides
         * whether and when the value is built.
         */
        static Provider accessExposedProvider(ViewModelCImpl impl) {
            return impl.exposedProvider;
        }
    }
}
