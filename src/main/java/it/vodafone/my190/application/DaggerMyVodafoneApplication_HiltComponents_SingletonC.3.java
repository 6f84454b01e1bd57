package it.vodafone.my190.application;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import it.vodafone.common.AndroidPermissionsHelper;
import it.vodafone.common.InstalledAppChecker;
import it.vodafone.common.StringProvider;
import it.vodafone.common.images.SaveImageToGalleryUseCase;
import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.banner.data.repository.AWSBannerRepository;
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;
import it.vodafone.my190.banner.data.repository.factory.ActionFactory;
import it.vodafone.my190.banner.data.repository.factory.BannersFactory;
import it.vodafone.my190.banner.data.repository.factory.OverlayFactory;
import it.vodafone.my190.banner.data.repository.factory.TobiFactory;
import it.vodafone.my190.banner.data.repository.factory.v2.ActionV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.BannersV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.ItemV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayDeepLinkV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.TobiV2Factory;
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource;
import it.vodafone.my190.banner.domain.GetTobiUseCase;
import it.vodafone.my190.banner.domain.PopulateTrackingDataUseCase;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;
import it.vodafone.my190.catalog.data.source.remote.CatalogRemoteDataSource;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule;
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarHelper;
import it.vodafone.my190.deleteAccount.di.DeleteAccountModule;
import it.vodafone.my190.deleteAccount.domain.usecase.DeleteAccountUseCase;
import it.vodafone.my190.deleteAccount.domain.usecase.helpers.DeleteAccountTaggingHelper;
import it.vodafone.my190.di.CoroutineModule_ProvideMutexFactory;
import it.vodafone.my190.di.CoroutineModule_ProvidesIoDispatcherFactory;
import it.vodafone.my190.di.IdentityProviderModule;
import it.vodafone.my190.di.IdentityProviderModule_ProvideIdentityProviderFactory;
import it.vodafone.my190.di.RepositoryModule;
import it.vodafone.my190.di.RepositoryModule_ProvideAWSBannerV2RepositoryFactory;
import it.vodafone.my190.domain.counters.CountersUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.invoice.data.repository.InvoiceFactory;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
import it.vodafone.my190.invoice.data.source.InvoiceRemoteSource;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers.DeactSurveyTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GetSimDetailsUseCase;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.helper.ManageESimUninstallationTaggingHelper;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule;
import it.vodafone.my190.iservices.esimswap.domain.usecases.CreateESimSwapOrderUseCase;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule_GetScanDocumentSDKLicenseFactory;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentHelper;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.helpers.ScanDocumentTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;
import it.vodafone.my190.iservices.main.domain.usecases.GetSimTabsUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetTabsUseCases;
import it.vodafone.my190.iservices.productsandservices.data.ProductsRepository;
import it.vodafone.my190.login.identityprovider.domain.usecases.DisableBiometricsUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsDataSourceRemote;
import it.vodafone.my190.news.newscategories.repository.NewsCategoriesContainerRepository;
import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote;
import it.vodafone.my190.notification.notificationflow.NotificationFlowClickHandler;
import it.vodafone.my190.smartbackup.di.SmartBackupModule;
import it.vodafone.my190.storage.di.StorageModule_ProvideStorageManagerFactory;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepositoryImpl;
import it.vodafone.my190.tutorial.di.GenericTutorialModule;
import it.vodafone.my190.tutorial.di.GenericTutorialModule_ProvideGenericDataSourceFactory;
import it.vodafone.my190.tutorial.di.GenericTutorialModule_ProvideGenericTutorialRepositoryFactory;
import it.vodafone.my190.user.item.data.repository.ItemRepository;
import it.vodafone.my190.user.item.data.repository.factory.ItemFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.AdditionalDetailsFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.AutoTopUpFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.CounterFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.DeactivationInfoFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.DiscountSectionFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.OfferFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.PaymentFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.PriceFactory;
import it.vodafone.my190.user.item.data.source.remote.ItemsRemoteSource;
import it.vodafone.my190.useritem.data.repository.UserItemRepository;
import it.vodafone.my190.useritem.data.source.UserItemDataSource;

@DaggerGenerated
public final class DaggerMyVodafoneApplication_HiltComponents_SingletonC {

    /**
     * Component whose bindings live as long as the retained activity scope. It reaches app-wide
     * bindings through singletonCImpl and hands itself to every activity component it builds.
     */
    private static final class ActivityRetainedCImpl extends MyVodafoneApplication_HiltComponents.ActivityRetainedC {
        private Provider activityRetainedLifecycleProvider;
        private Provider eventPriorityManagerProvider;
        private Provider identityProviderProvider;
        private Provider itemRepositoryProvider;
        private Provider invoiceRepositoryProvider;
        private Provider genericTutorialDataSourceProvider;
        private Provider genericTutorialRepositoryProvider;
        private Provider genericTutorialRepositoryImplProvider;
        private Provider awsBannerV2RepositoryProvider;
        private Provider userItemRepositoryProvider;
        private Provider bannerRepositoryProvider;
        private Provider esimOrderHelperProvider;
        private Provider productsRepositoryProvider;
        /**
         * Alias for this, passed to ActivityCBuilder so each activity component built here points
         * back to this same retained instance.
         */
        private final ActivityRetainedCImpl self = this;
        private final SingletonCImpl singletonCImpl;
        /**
         * Modules are kept as fields because SwitchingProvider reads them through the static
         * getters below, at get() time rather than when this object is built.
         */
        private final IdentityProviderModule identityProviderModule;
        private final GenericTutorialModule genericTutorialModule;
        private final RepositoryModule repositoryModule;

        /**
         * Each call builds a new OfferFactory tree, so two callers never share sub-factory
         * instances.
         */
        private OfferFactory offerFactory() {
            return new OfferFactory(new DeactivationInfoFactory(), new PriceFactory(), new PaymentFactory(), new AutoTopUpFactory(), new AdditionalDetailsFactory(), new CounterFactory(), new DiscountSectionFactory());
        }

        private OverlayFactory overlayFactory() {
            // ItemFactory is written out in full because the imported ItemFactory is the one from
            // user.item, which itemFactory() returns for ItemRepository. Dropping the package here
            // would pass the wrong type.
            return new OverlayFactory(headerFactory(), new it.vodafone.my190.banner.data.repository.factory.ItemFactory(), new ActionFactory());
        }

        private OverlayV2Factory overlayV2Factory() {
            return new OverlayV2Factory(headerV2Factory(), new ItemV2Factory(), new ActionV2Factory());
        }

        private PopulateTrackingDataUseCase populateTrackingDataUseCase() {
            // The cast depends on the singleton binding behind getTealiumTrackerProvider being a
            // TealiumTracker. If that binding's type changes, this fails at runtime with a
            // ClassCastException, not at build time.
            return new PopulateTrackingDataUseCase((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private TobiFactory tobiFactory() {
            return new TobiFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionFactory());
        }

        private TobiV2Factory tobiV2Factory() {
            return new TobiV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionV2Factory());
        }

        private UserItemDataSource userItemDataSource() {
            return new UserItemDataSource(SingletonCImpl.getUserItemService(singletonCImpl));
        }

        /**
         * These static accessors are the only way SwitchingProvider reads this component's state.
         * Each one takes the target component as an argument, so a provider always resolves
         * against the component it was created for.
         */
        static Provider getGenericTutorialRepositoryImplProvider(ActivityRetainedCImpl impl) {
            return impl.genericTutorialRepositoryImplProvider;
        }

        static Provider getBannerRepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.bannerRepositoryProvider;
        }

        static Provider getEventPriorityManagerProvider(ActivityRetainedCImpl impl) {
            return impl.eventPriorityManagerProvider;
        }

        static GenericTutorialModule getGenericTutorialModule(ActivityRetainedCImpl impl) {
            return impl.genericTutorialModule;
        }

        static Provider getGenericTutorialRepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.genericTutorialRepositoryProvider;
        }

        static IdentityProviderModule getIdentityProviderModule(ActivityRetainedCImpl impl) {
            return impl.identityProviderModule;
        }

        static Provider getInvoiceRepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.invoiceRepositoryProvider;
        }

        static Provider getItemRepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.itemRepositoryProvider;
        }

        static Provider getESimOrderHelperProvider(ActivityRetainedCImpl impl) {
            return impl.esimOrderHelperProvider;
        }

        static Provider getAwsBannerV2RepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.awsBannerV2RepositoryProvider;
        }

        static Provider getGenericTutorialDataSourceProvider(ActivityRetainedCImpl impl) {
            return impl.genericTutorialDataSourceProvider;
        }

        static Provider getProductsRepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.productsRepositoryProvider;
        }

        static Provider getIdentityProviderProvider(ActivityRetainedCImpl impl) {
            return impl.identityProviderProvider;
        }

        static RepositoryModule getRepositoryModule(ActivityRetainedCImpl impl) {
            return impl.repositoryModule;
        }

        static Provider getUserItemRepositoryProvider(ActivityRetainedCImpl impl) {
            return impl.userItemRepositoryProvider;
        }

        /**
         * Unlike the Provider getters above, these return a fresh object from the matching factory
         * method on every call.
         */
        static AndroidPermissionsHelper getAndroidPermissionsHelper(ActivityRetainedCImpl impl) {
            return impl.androidPermissionsHelper();
        }

        static BannerRemoteDataSource getBannerRemoteDataSource(ActivityRetainedCImpl impl) {
            return impl.bannerRemoteDataSource();
        }

        static BannersFactory getBannersFactory(ActivityRetainedCImpl impl) {
            return impl.bannersFactory();
        }

        static BannersV2Factory getBannersV2Factory(ActivityRetainedCImpl impl) {
            return impl.bannersV2Factory();
        }

        static CatalogRemoteDataSource getCatalogRemoteDataSource(ActivityRetainedCImpl impl) {
            return impl.catalogRemoteDataSource();
        }

        static InstalledAppChecker getInstalledAppChecker(ActivityRetainedCImpl impl) {
            return impl.installedAppChecker();
        }

        static InvoiceRemoteSource getInvoiceRemoteSource(ActivityRetainedCImpl impl) {
            return impl.invoiceRemoteSource();
        }

        static ItemFactory getItemFactory(ActivityRetainedCImpl impl) {
            return impl.itemFactory();
        }

        static ItemsRemoteSource getItemsRemoteSource(ActivityRetainedCImpl impl) {
            return impl.itemsRemoteSource();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call creates a new builder bound to this retained component, so every activity
            // gets its own activity component that shares this scope's bindings.
            return new ActivityCBuilder(singletonCImpl, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The value comes from SwitchingProvider id 0. The cast holds only while id 0 keeps
            // returning the lifecycle from the retained lifecycle module.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, GenericTutorialModule genericTutorialModule, IdentityProviderModule identityProviderModule,
                RepositoryModule repositoryModule, SavedStateHandleHolder holder) {
            // All module fields are set before initialize(). initialize() may create
            // SwitchingProviders, and their get() reads these modules through the getters above.
            this.singletonCImpl = singletonCImpl;
            this.identityProviderModule = identityProviderModule;
            this.genericTutorialModule = genericTutorialModule;
            this.repositoryModule = repositoryModule;
            initialize(genericTutorialModule, identityProviderModule, repositoryModule, holder);
        }

        // Creates the binding selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Looks up dependencies through the two component references at each get() call, not
             * when the provider is built. The referenced providers therefore only need to be
             * assigned before the first get(), not before this constructor runs.
             */
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            /**
             * Selects the case in get(). It must match the id used for the field that holds this
             * provider; a wrong id builds a different type, and the caller's cast then fails.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            /**
             * The unchecked casts are sound only while each case's return type matches the field
             * paired with its id. The compiler cannot check this.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // One switch serves every binding of this component, so adding a binding means
                // both a new case and a matching id at construction.
                switch (id) {
                    case 0:
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    case 1:
                    return (T) new EventPriorityManager();

                    case 2:
                    // Gets the StorageManager from the StorageModule provider method at this call,
                    // not from a stored Provider field. It needs the module instance held by this
                    // component and by the singleton.
                    return (T) IdentityProviderModule_ProvideIdentityProviderFactory.provideIdentityProvider(ActivityRetainedCImpl.getIdentityProviderModule(activityRetainedCImpl), (OnActivityPerformer) SingletonCImpl.getOnActivityPerformerProvider(singletonCImpl).get(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());

                    case 3:
                    // The IO dispatcher and the mutex come from CoroutineModule through separate
                    // calls. This repository and the ones below each make their own provideMutex
                    // call.
                    return (T) new ItemRepository(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), ActivityRetainedCImpl.getItemsRemoteSource(activityRetainedCImpl), ActivityRetainedCImpl.getItemFactory(activityRetainedCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                    case 4:
                    return (T) new InvoiceRepository(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), ActivityRetainedCImpl.getInvoiceRemoteSource(activityRetainedCImpl), new InvoiceFactory(), CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                    case 5:
                    // Reads its data source from the provider for id 6 rather than building one.
                    // Whether case 5 and case 12 get the same instance depends on how
                    // genericTutorialDataSourceProvider is set up.
                    return (T) new GenericTutorialRepositoryImpl((GenericTutorialDataSource) ActivityRetainedCImpl.getGenericTutorialDataSourceProvider(activityRetainedCImpl).get(), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                    case 6:
                    return (T) GenericTutorialModule_ProvideGenericDataSourceFactory.provideGenericDataSource(ActivityRetainedCImpl.getGenericTutorialModule(activityRetainedCImpl), SingletonCImpl.getGenericTutorialService(singletonCImpl));

                    case 7:
                    // The V1 banner repository, stored in bannerRepositoryProvider. The V2
                    // repository at id 8 is built separately and has its own provider field.
                    return (T) new AWSBannerRepository(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), ActivityRetainedCImpl.getBannerRemoteDataSource(activityRetainedCImpl), CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)), ActivityRetainedCImpl.getBannersFactory(activityRetainedCImpl));

                    case 8:
                    // Takes twelve arguments in a fixed order that must match
                    // provideAWSBannerV2Repository's parameter list. OverlayDeepLinkV2Factory is
                    // built fresh here; all other factories come from this component's accessors.
                    return (T) RepositoryModule_ProvideAWSBannerV2RepositoryFactory.provideAWSBannerV2Repository(ActivityRetainedCImpl.getRepositoryModule(activityRetainedCImpl), ActivityRetainedCImpl.getBannerRemoteDataSource(activityRetainedCImpl), ActivityRetainedCImpl.getBannersV2Factory(activityRetainedCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)), ActivityRetainedCImpl.getTobiV2Factory(activityRetainedCImpl), ActivityRetainedCImpl.getOverlayV2Factory(activityRetainedCImpl), new OverlayDeepLinkV2Factory(), ActivityRetainedCImpl.getPopulateTrackingDataUseCase(activityRetainedCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), ActivityRetainedCImpl.getInstalledAppChecker(activityRetainedCImpl), ActivityRetainedCImpl.getAndroidPermissionsHelper(activityRetainedCImpl));

                    case 9:
                    return (T) new UserItemRepository(ActivityRetainedCImpl.getUserItemDataSource(activityRetainedCImpl), CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                    case 10:
                    return (T) new ESimOrderHelper((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                    case 11:
                    return (T) new ProductsRepository(ActivityRetainedCImpl.getCatalogRemoteDataSource(activityRetainedCImpl), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                    case 12:
                    // Same data source and dispatcher as case 5, but built through
                    // GenericTutorialModule. It feeds the separate
                    // genericTutorialRepositoryProvider field.
                    return (T) GenericTutorialModule_ProvideGenericTutorialRepositoryFactory.provideGenericTutorialRepository(ActivityRetainedCImpl.getGenericTutorialModule(activityRetainedCImpl), (GenericTutorialDataSource) ActivityRetainedCImpl.getGenericTutorialDataSourceProvider(activityRetainedCImpl).get(), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                    default:
                    // Any id outside 0 to 12 is a setup error. The id is passed on so the bad
                    // value appears in the error.
                    throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component created per ViewModel. Its dependencies come from the singleton and
     * activity-retained components it holds, plus the module instances stored below.
     */
    private static final class ViewModelCImpl extends MyVodafoneApplication_HiltComponents.ViewModelC {
        /**
         * The providers are named by position, not by what they provide. Which binding each one
         * holds is set wherever it is assigned, so its name gives no hint of its type.
         */
        private Provider firstProvider;

        private Provider secondProvider;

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

        private Provider twentySixthProvider;

        private Provider twentySeventhProvider;

        private Provider twentyEighthProvider;

        private Provider twentyNinthProvider;

        private Provider thirtiethProvider;

        private Provider thirtyFirstProvider;

        private Provider thirtySecondProvider;

        private Provider thirtyThirdProvider;

        private Provider thirtyFourthProvider;

        private Provider thirtyFifthProvider;

        private Provider thirtySixthProvider;

        private Provider thirtySeventhProvider;

        private Provider thirtyEighthProvider;

        private Provider thirtyNinthProvider;

        private Provider fortiethProvider;

        private Provider fortyFirstProvider;

        private Provider fortySecondProvider;

        private Provider fortyThirdProvider;

        private Provider fortyFourthProvider;

        private Provider fortyFifthProvider;

        private Provider fortySixthProvider;

        private Provider fortySeventhProvider;

        private Provider fortyEighthProvider;

        private Provider fortyNinthProvider;

        private Provider fiftiethProvider;

        private Provider fiftyFirstProvider;

        private Provider fiftySecondProvider;

        private Provider fiftyThirdProvider;

        private Provider fiftyFourthProvider;

        private Provider fiftyFifthProvider;

        private Provider fiftySixthProvider;

        private Provider fiftySeventhProvider;

        private Provider fiftyEighthProvider;

        private Provider fiftyNinthProvider;

        private Provider sixtiethProvider;

        private Provider sixtyFirstProvider;

        private Provider sixtySecondProvider;

        private Provider sixtyThirdProvider;

        private Provider sixtyFourthProvider;

        private Provider sixtyFifthProvider;

        private Provider sixtySixthProvider;

        private Provider sixtySeventhProvider;

        private Provider sixtyEighthProvider;

        private Provider sixtyNinthProvider;

        private Provider seventiethProvider;

        private Provider seventyFirstProvider;

        private Provider seventySecondProvider;

        private Provider seventyThirdProvider;

        private Provider seventyFourthProvider;

        private Provider seventyFifthProvider;

        private final ViewModelCImpl self = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Module instances are held for the lifetime of this component so that the factory methods
         * can pass them to module provider calls. scanDocumentHelper, for example, uses
         * eSimUiModule.
         */
        private final ConsentsOppositionModule consentsOppositionModule;

        private final ESimDataModule eSimDataModule;

        private final ESimDomainModule eSimDomainModule;

        private final ESimUiModule eSimUiModule;

        private final DashboardItemModule dashboardItemModule;

        private final SmartBackupModule smartBackupModule;

        private final DeleteAccountModule deleteAccountModule;

        static DeactSurveyTaggingHelper getDeactSurveyTaggingHelper(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.deactSurveyTaggingHelper();
        }

        static ManageESimUninstallationTaggingHelper getManageESimUninstallationTaggingHelper(
                ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.createManageUninstallationTaggingHelper();
        }

        private CountersUseCase countersUseCase() {
            // Builds a new CountersUseCase and a new createAssetsUtils() result on every call.
            // Only the RetrofitWorker and the user use case come from shared bindings.
            return new CountersUseCase((RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), createAssetsUtils());
        }

        private GetSimDetailsUseCase getSimDetailsUseCase() {
            // The repository comes from the activity-retained provider, so view models under the
            // same retained scope read the provider for id 9. The cast requires that binding to
            // stay a UserItemRepository.
            return new GetSimDetailsUseCase((UserItemRepository) ActivityRetainedCImpl.getUserItemRepositoryProvider(activityRetainedCImpl).get());
        }

        private RightTopMiddleCardBindingModel rightTopMiddleCardBindingModel() {
            return new RightTopMiddleCardBindingModel((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        static DeleteAccountTaggingHelper getDeleteAccountTaggingHelper(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.deleteAccountTaggingHelper();
        }

        static NewsCategoriesContainerRepository getNewsCategoriesContainerRepository(
                ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.createNewsCategoriesContainerRepository();
        }

        private CreateESimSwapOrderUseCase createESimSwapOrderUseCase() {
            return new CreateESimSwapOrderUseCase(createOrderRepository());
        }

        private GetSimTabsUseCase getSimTabsUseCase() {
            return new GetSimTabsUseCase((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        private SaveImageToGalleryUseCase saveImageToGalleryUseCase() {
            // Gets the application context from ApplicationContextModule, not from an activity, so
            // the use case does not keep an activity alive.
            return new SaveImageToGalleryUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        static DeleteAccountUseCase getDeleteAccountUseCase(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.deleteAccountUseCase();
        }

        static NewsCategoriesDataSourceRemote getNewsCategoriesDataSourceRemote(
                ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.createNewsCategoriesDataSourceRemote();
        }

        private DashboardBannerTaggingHelper dashboardBannerTaggingHelper() {
            return new DashboardBannerTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private GetTabsUseCases getTabsUseCases() {
            // The tab use cases are passed in this order: landline, then postpaid, then SIM.
            // GetTabsUseCases' constructor relies on that order.
            return new GetTabsUseCases(createGetLandLineTabsUseCase(), createGetPostpaidTabsUsecase(), getSimTabsUseCase());
        }

        private ScanDocumentHelper scanDocumentHelper() {
            // The licence comes from the eSimUiModule field, which is why the module is stored on
            // this component.
            return new ScanDocumentHelper(ESimUiModule_GetScanDocumentSDKLicenseFactory.getScanDocumentSDKLicense(eSimUiModule), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), feedbackScreenProvider());
        }

        static DisableBiometricsUseCase getDisableBiometricsUseCase(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.disableBiometricsUseCase();
        }

        static NewsDataSourceRemote getNewsDataSourceRemote(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.createNewsDataSourceRemote();
        }

        private DashboardBottomBarHelper dashboardBottomBarHelper() {
            return new DashboardBottomBarHelper(dashboardBottomBarTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        private GetTobiUseCase getTobiUseCase() {
            // Uses the V2 repository from the retained scope (id 8). Each GetTobiUseCase is new,
            // but the repository it wraps comes from awsBannerV2RepositoryProvider.
            return new GetTobiUseCase((AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get());
        }

        private ScanDocumentTaggingHelper scanDocumentTaggingHelper() {
            return new ScanDocumentTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        static DashboardSectionUseCase getDashboardSectionUseCase(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.dashboardSectionUseCase();
        }

        static NotificationFlowClickHandler getNotificationFlowClickHandler(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.createNotificationFlowClickHandler();
        }

    }

}
