package it.vodafone.my190.application;

import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_GetDiscoveryUseCaseFactory;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_ProductFamilyRepositoryFactory;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_ProductSelectorsRepositoryFactory;
import it.vodafone.my190.deleteAccount.di.DeleteAccountModule_GetDeleteAccountUseCaseFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideWelcomePageRepositoryImplFactory;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule_GetDocumentSummaryPageTaggingDataFactory;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule_GetSPIDSummaryPageTaggingDataFactory;
import it.vodafone.my190.smartbackup.di.SmartBackupModule_ProvideSmartBackupRepositoryFactory;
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
import android.app.Service;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import it.vodafone.common.AndroidPermissionsHelper;
import it.vodafone.common.InstalledAppChecker;
import it.vodafone.common.StringProvider;
import it.vodafone.my190.appupdate.MVAAppUpdateManager;
import it.vodafone.my190.appupdate.di.AppUpdateModule_AppUpdateManagerFactory;
import it.vodafone.my190.banner.data.repository.factory.ActionFactory;
import it.vodafone.my190.banner.data.repository.factory.BannersFactory;
import it.vodafone.my190.banner.data.repository.factory.DiscoverCardFactory;
import it.vodafone.my190.banner.data.repository.factory.HeaderFactory;
import it.vodafone.my190.banner.data.repository.factory.LatestForYouFactory;
import it.vodafone.my190.banner.data.repository.factory.OverlayDeepLinkFactory;
import it.vodafone.my190.banner.data.repository.factory.TaggingFactory;
import it.vodafone.my190.banner.data.repository.factory.v2.ActionV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.BannersV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.DiscoverCardV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.HeaderV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.LatestForYouV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.TobiV2Factory;
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource;
import it.vodafone.my190.banner.domain.PopulateTrackingDataUseCase;
import it.vodafone.my190.catalog.data.source.remote.CatalogRemoteDataSource;
import it.vodafone.my190.di.CoroutineModule_ProvideMutexFactory;
import it.vodafone.my190.di.IdentityProviderModule;
import it.vodafone.my190.di.RepositoryModule;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.invoice.data.source.InvoiceRemoteSource;
import it.vodafone.my190.model.net.SSLPinningManager;
import it.vodafone.my190.model.net.interceptor.TemporaryRedirectInterceptor;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.network.di.NetworkModule_CacheFactory;
import it.vodafone.my190.network.di.NetworkModule_ChuckerCollectorFactory;
import it.vodafone.my190.network.di.NetworkModule_ChuckerInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_GsonConverterFactoryFactory;
import it.vodafone.my190.network.di.NetworkModule_HeaderInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_LoggingInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_OkHttpClientFactory;
import it.vodafone.my190.network.di.NetworkModule_PinningManagerFactory;
import it.vodafone.my190.network.di.NetworkModule_RetrofitWorkerFactory;
import it.vodafone.my190.network.di.NetworkModule_RxJava2CallAdapterFactoryFactory;
import it.vodafone.my190.network.di.NetworkModule_WidgetHeaderInterceptorFactory;
import it.vodafone.my190.network.di.NetworkModule_WidgetOkHttpClientFactory;
import it.vodafone.my190.network.di.ServiceModule_AuthenticationServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_BannerServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_CatalogServiceFactory;
import it.vodafone.my190.network.di.ServiceModule_ConsentsOppositionsServiceFactory;
import it.vodafone.my190.network.interceptor.HeaderInterceptor;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushService;
import it.vodafone.my190.pushnotification.pushibm.services.SilentPushService_MembersInjector;
import it.vodafone.my190.room.CacheExpirationDao;
import it.vodafone.my190.room.GlideRepository;
import it.vodafone.my190.room.RoomDbInstance;
import it.vodafone.my190.storage.di.StorageModule_GetCacheExpirationDaoFactory;
import it.vodafone.my190.storage.di.StorageModule_GetRoomDbInstanceFactory;
import it.vodafone.my190.tealium.TealiumHelper;
import it.vodafone.my190.tealium.remotecommand.AdobeRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.DataSetUpRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.SMAPIRemoteCommand;
import it.vodafone.my190.tealium.remotecommand.SurveyDataRemoteCommand;
import it.vodafone.my190.tutorial.di.GenericTutorialModule;
import it.vodafone.my190.user.item.data.repository.factory.ItemFactory;
import it.vodafone.my190.user.item.data.repository.factory.ItemWarningFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.OfferClusterFactory;
import it.vodafone.my190.user.item.data.source.remote.ItemsRemoteSource;
import it.vodafone.my190.useritem.data.source.UserItemDataSource;
import java.util.Set;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import it.vodafone.common.images.SaveImageToGalleryUseCase;
import it.vodafone.my190.banner.data.repository.AWSBannerRepository;
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;
import it.vodafone.my190.banner.data.repository.factory.OverlayFactory;
import it.vodafone.my190.banner.data.repository.factory.TobiFactory;
import it.vodafone.my190.banner.data.repository.factory.v2.ItemV2Factory;
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayDeepLinkV2Factory;
import it.vodafone.my190.banner.domain.GetTobiUseCase;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule;
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarHelper;
import it.vodafone.my190.deleteAccount.di.DeleteAccountModule;
import it.vodafone.my190.deleteAccount.domain.usecase.DeleteAccountUseCase;
import it.vodafone.my190.deleteAccount.domain.usecase.helpers.DeleteAccountTaggingHelper;
import it.vodafone.my190.di.IdentityProviderModule_ProvideIdentityProviderFactory;
import it.vodafone.my190.di.RepositoryModule_ProvideAWSBannerV2RepositoryFactory;
import it.vodafone.my190.domain.counters.CountersUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.invoice.data.repository.InvoiceFactory;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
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
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsDataSourceRemote;
import it.vodafone.my190.news.newscategories.repository.NewsCategoriesContainerRepository;
import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote;
import it.vodafone.my190.notification.notificationflow.NotificationFlowClickHandler;
import it.vodafone.my190.smartbackup.di.SmartBackupModule;
import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepositoryImpl;
import it.vodafone.my190.tutorial.di.GenericTutorialModule_ProvideGenericDataSourceFactory;
import it.vodafone.my190.tutorial.di.GenericTutorialModule_ProvideGenericTutorialRepositoryFactory;
import it.vodafone.my190.user.item.data.repository.ItemRepository;
import it.vodafone.my190.user.item.data.repository.factory.offer.AdditionalDetailsFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.AutoTopUpFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.CounterFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.DeactivationInfoFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.DiscountSectionFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.OfferFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.PaymentFactory;
import it.vodafone.my190.user.item.data.repository.factory.offer.PriceFactory;
import it.vodafone.my190.useritem.data.repository.UserItemRepository;
import it.vodafone.my190.authentication.domain.AuthenticationUseCase;
import it.vodafone.my190.banner.domain.GenerateBannerUseCase;
import it.vodafone.my190.banner.domain.GetDiscoveryCardUseCase;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetUpdateAgreementsUseCaseFactory;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_MenuItemDataListFactory;
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_GetLatest4USectionHeaderFactory;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_GetLatestForYouUseCaseFactory;
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader;
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.LatestForYouSectionFactory;
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.iservices.activeoffers.UISectionFactory;
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.helpers.ESimInstallationTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.helpers.ESimManageFirstJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper.ManageESimOsSelectionTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper.ManageESimTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.helpers.ESimManageSecondJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimmanage.ui.views.helpers.ESimManageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOrderRemoteDataSource;
import it.vodafone.my190.iservices.esimswap.data.datasources.remote.ESimOtpRemoteDataSource;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_BindESimOrderRepositoryFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideESimErrorsDataSourceFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideESimErrorsRepositoryFactory;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideESimSPIDRepositoryFactory;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOtpRepository;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSPIDRepository;
import it.vodafone.my190.iservices.esimswap.domain.usecases.ESimSubmitOrderUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveESimSwapUserReportUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDInitInfoUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDProvidersUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.UploadDocumentUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.ValidateChallengeUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageDataProvider;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.helpers.ESimSwapRemoveSimInstructionsPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.helpers.ESimIdentityDocumentSelectionPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.helpers.ESimSwapSimPhotoInstructionsPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.helpers.ESimStartFlowTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSPIDSummaryPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSummaryPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper.ESimOtpTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers.ESimSwapWelcomePageTaggingHelper;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.domain.usecases.EnableBiometricsUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.LoginByIdentityProviderUseCase;
import it.vodafone.my190.model.swapsim.SwapSimRepository;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANumberSubscriptionUseCase;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpTaggingHelper;
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel;
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter;
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase;
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase;
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingTaggingHelper;
import it.vodafone.my190.termsandconditions.TermAndConditionUseCase;
import it.vodafone.my190.tutorial.ui.viewmodels.helpers.GenericTutorialTaggingHelper;
import it.vodafone.my190.user.UserItemUseCase;
import java.util.List;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import it.vodafone.common.CurrencyUtils;
import it.vodafone.common.clipboard.CopyToClipboardUseCase;
import it.vodafone.common.utils.AssetsUtils;
import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.authentication.data.AuthenticationRepository;
import it.vodafone.my190.authentication.data.source.AuthenticationDataSource;
import it.vodafone.my190.banner.domain.GetLatestForYouUseCase;
import it.vodafone.my190.banner.domain.GetOverlayDeepLinkUseCase;
import it.vodafone.my190.banner.domain.GetOverlayUseCase;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetRetrieveAgreementsUseCaseFactory;
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase;
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel;
import it.vodafone.my190.dashboardlocal.domain.usecase.GetProductSelectorsUseCase;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarTaggingHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardMenuHelper;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.helpers.RetentionPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule_ProvideGetFiscalWelcomePageDataUseCaseFactory;
import it.vodafone.my190.iservices.esimswap.domain.di.ESimDomainModule_ProvideGetIdentityDocumentWelcomePageDataUseCaseFactory;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetIdentityDocumentWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.ui.di.ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory;
import it.vodafone.my190.iservices.main.domain.usecases.GetIServiceHeaderUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetLandLineTabsUseCase;
import it.vodafone.my190.iservices.main.domain.usecases.GetPostpaidTabsUsecase;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingTaggingHelper;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.BiometricsSettingsPageDataProvider;
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository;
import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditRemoteDataSource;
import it.vodafone.my190.smartbackup.di.SmartBackupModule_GetSmartBackupUseCaseFactory;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepository;
import it.vodafone.my190.tutorial.domain.usecases.GetGenericTutorialUseCase;
import it.vodafone.my190.utils.ConnectivityHelper;
import java.util.Map;
import android.app.Activity;
import dagger.internal.IdentifierNameString;
import it.vodafone.common.DisplayInfo;
import it.vodafone.my190.appsettings.AppSettingsManagerFactory;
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
import it.vodafone.my190.iservices.usecase.IServiceConsistencyCheckUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase;
import it.vodafone.my190.login.identityprovider.events.IDSdkEventsManager;
import it.vodafone.my190.main.AbstractMainActivity;
import it.vodafone.my190.main.AbstractMainActivity_MembersInjector;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.main.MainActivity_MembersInjector;
import it.vodafone.my190.main.MainViewModelFactory;
import it.vodafone.my190.mobileservices.remoteconfig.RemoteConfigUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFANavigationUseCase;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManagerFactory;
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModelFactory;
import it.vodafone.my190.navigation.di.NavigationManagerFactory;
import it.vodafone.my190.startup.StartupUseCase;
import it.vodafone.my190.user.item.domain.ItemUseCase;
import it.vodafone.my190.utils.WebPagesQueryParamUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import it.vodafone.common.AndroidPermissionUtils;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel_HiltModules;
import it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel_HiltModules;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel_HiltModules;
import it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel_HiltModules;
import it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel_HiltModules;
import it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel_HiltModules;
import it.vodafone.my190.counters.counterslist.CountersListViewModel_HiltModules;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel_HiltModules;
import it.vodafone.my190.enrichment.view.EnrichmentPlusViewModel_HiltModules;
import it.vodafone.my190.home.HomeViewModel_HiltModules;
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
import it.vodafone.my190.login.LoginViewModel_HiltModules;
import it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel_HiltModules;
import it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel_HiltModules;
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryViewModel_HiltModules;
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel_HiltModules;
import it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel_HiltModules;
import it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel_HiltModules;
import it.vodafone.my190.notification.notifications.NotificationsViewModel_HiltModules;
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
import it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel_HiltModules;
import it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel_HiltModules;
import it.vodafone.my190.userInfo.domain.UserInfoViewModel_HiltModules;
import it.vodafone.my190.welcome.ui.WelcomeViewModel_HiltModules;
import androidx.appcompat.app.AppCompatActivity;
import com.lorrania.foundation.ui.quickaction.QuickActionDialog;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import it.vodafone.my190.appsettings.AppSettingsManager;
import it.vodafone.my190.authentication.domain.AWSAuthenticationResultHelper;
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
import it.vodafone.my190.main.MainView;
import it.vodafone.my190.multifactorauth.ui.navigation.MFAOperation;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFANavigationManager;
import it.vodafone.my190.navigation.NavigationManager;
import it.vodafone.my190.news.storiescircles.StoriesCircleClickHandler;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView_MembersInjector;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.IBMDeepLinkUseCase;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import it.vodafone.my190.sms.SmsOtpReceiver;
import it.vodafone.my190.hybrid.bridge.MVAJSExecutor;
import it.vodafone.mynews.article.data.repository.NewsArticleRepository;
import it.vodafone.mynews.navigator.data.repository.NewsNavigatorRepository;
import it.vodafone.mynews.videoStory.data.repository.NewsVideoStoryRepository;
import android.view.View;
import androidx.fragment.app.Fragment;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesFragment;
import it.vodafone.my190.banner.overlay.view.BannerOverlayFragment;
import it.vodafone.my190.base.BaseFragment;
import it.vodafone.my190.base.BaseFragment_MembersInjector;
import it.vodafone.my190.consentsoppositions.ui.oppositions.views.OppositionsFragment;
import it.vodafone.my190.hybrid.GetHybridSessionUseCase;
import it.vodafone.my190.hybrid.HybridUseCase;
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment;
import it.vodafone.my190.iservices.activeoffers.ActiveOffersFragment_MembersInjector;
import it.vodafone.my190.iservices.activeoffersdetails.ActiveOffersDetailsFragment;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.ScanDocumentFragment;
import it.vodafone.my190.iservices.otherservices.OtherServicesFragment;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment_MembersInjector;
import it.vodafone.my190.news.navigationcontainer.NewsContainerFragment;
import it.vodafone.my190.news.newscategories.NewsCategoriesContainerFragment;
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
import it.vodafone.my190.utils.FileHelper;
import it.vodafone.mynews.landing.NewsLandingFragment;
import it.vodafone.mynews.landing.NewsLandingFragment_MembersInjector;
import it.vodafone.mynews.navigator.NewsNavigatorFragment;
import it.vodafone.mynews.navigator.NewsNavigatorFragment_MembersInjector;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModelFactory;
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment;
import it.vodafone.mynews.videoStory.NewsVideoStoryFragment_MembersInjector;
import it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModelFactory;
import it.vodafone.my190.PlaceHolderReplacer;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment;
import it.vodafone.my190.banner.overlay.tutorial.TutorialFragment_MembersInjector;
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
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment;
import it.vodafone.my190.stickyfeed.ui.StickyFeedFragment_MembersInjector;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModelFactory;
import it.vodafone.my190.termsandconditions.TermsAndConditionsFragment;
import it.vodafone.my190.userInfo.domain.UserInfoFragment;
import it.vodafone.my190.utils.WebViewPinningUtils;
import it.vodafone.my190.welcome.ui.WelcomeFragment;
import it.vodafone.mynews.landing.data.repository.NewsLandingRepository;
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModelFactory;
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment;
import it.vodafone.my190.dashboardlocal.ui.view.LocalDashboardFragment_MembersInjector;
import it.vodafone.my190.enrichment.view.EnrichmentPlusFragment;
import it.vodafone.my190.enrichment.view.EnrichmentPlusFragment_MembersInjector;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.home.HomeFragment_MembersInjector;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.hybrid.HybridFragment_MembersInjector;
import it.vodafone.my190.hybrid.HybridViewModelFactory;
import it.vodafone.my190.hybrid.bridge.MVAJSBridge;
import it.vodafone.my190.hybrid.bridge.WebAppInterface;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.ESimSwapSummaryPageFragment;
import it.vodafone.my190.iservices.infosim.InfoSimFragment;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment_MembersInjector;
import it.vodafone.my190.login.LoginFragment;
import it.vodafone.my190.login.LoginFragment_MembersInjector;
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
import it.vodafone.my190.presentation.error.ErrorFragment;
import it.vodafone.my190.presentation.menu.MenuFragment;
import it.vodafone.my190.presentation.menu.MenuFragment_MembersInjector;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment;
import it.vodafone.my190.pushnotification.pushibm.view.IBMWebviewFragment_MembersInjector;
import it.vodafone.mynews.article.NewsArticleFragment;
import it.vodafone.mynews.article.NewsArticleFragment_MembersInjector;
import it.vodafone.mynews.article.viewModel.NewsArticleViewModelFactory;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel;
import it.vodafone.my190.anchors.data.repository.AnchorsRepository;
import it.vodafone.my190.anchors.data.source.AnchorsDataSource;
import it.vodafone.my190.anchors.domain.AnchorsUseCase;
import it.vodafone.my190.banner.data.repository.BannerRepository;
import it.vodafone.my190.banner.domain.AWSBannerUseCase;
import it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel;
import it.vodafone.my190.consentsoppositions.data.repositories.AgreementsRepository;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetAgreementsRemoteDataSourceFactory;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetConsentsOppositionJunctionDataFactory;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetConsentsTopPageDataFactory;
import it.vodafone.my190.consentsoppositions.di.ConsentsOppositionModule_GetOppositionsTopPageDataFactory;
import it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel;
import it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel;
import it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel;
import it.vodafone.my190.counters.counterslist.CountersListViewModel;
import it.vodafone.my190.dashboardlocal.data.repository.ProductFamilyRepository;
import it.vodafone.my190.dashboardlocal.data.repository.ProductSelectorsRepository;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_GetDiscoverSectionHeaderFactory;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_ProductSelectorServiceFactory;
import it.vodafone.my190.dashboardlocal.di.DashboardItemModule_ProductSelectorsServiceFactory;
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.DiscoverySectionFactory;
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorBottomTabFactory;
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorContentFactory;
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorFooterFactory;
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorHeaderFactory;
import it.vodafone.my190.dashboardlocal.domain.models.factory.productselector.ProductSelectorItemFactory;
import it.vodafone.my190.dashboardlocal.domain.usecase.LocalProductSelectorUseCase;
import it.vodafone.my190.dashboardlocal.ui.model.BannerUiState;
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState;
import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardTaggingHelper;
import it.vodafone.my190.deleteAccount.di.DeleteAccountModule_DeleteAccountRepositoryFactory;
import it.vodafone.my190.deleteAccount.di.DeleteAccountModule_DeleteAccountServiceFactory;
import it.vodafone.my190.domain.inlife.InLifeUseCase;
import it.vodafone.my190.enrichment.view.EnrichmentPlusViewModel;
import it.vodafone.my190.home.HomeViewModel;
import it.vodafone.my190.iservices.activeoffers.CounterItemFactory;
import it.vodafone.my190.iservices.activeoffers.IServiceCardFactory;
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel;
import it.vodafone.my190.iservices.activeoffersdetails.ProductDetailFooterFactory;
import it.vodafone.my190.iservices.activeoffersdetails.ProductDetailHeaderFactory;
import it.vodafone.my190.iservices.activeoffersdetails.ProductDetailInfoFactory;
import it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.DeactivationSurveyFragment;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel;
import it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation.GenerateQRCodeUseCase;
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel;
import it.vodafone.my190.iservices.esimswap.data.di.ESimDataModule_ProvideWelcomePageStaticDataSourceImplFactory;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimSwapWelcomePageRepository;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel;
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel;
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel;
import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel;
import it.vodafone.my190.iservices.otherservices.OtherServicesFactory;
import it.vodafone.my190.iservices.otherservices.OtherServicesHeaderFactory;
import it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel;
import it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel;
import it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel;
import it.vodafone.my190.iservices.usecase.IServiceTaggingUseCase;
import it.vodafone.my190.login.LoginViewModel;
import it.vodafone.my190.login.identityprovider.domain.usecases.HandleAssociationUseCase;
import it.vodafone.my190.login.identityprovider.domain.usecases.IdLoginAuthenticationUseCase;
import it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel;
import it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdJunctionPageDataProvider;
import it.vodafone.my190.login.identityprovider.viewmodels.helpers.IdLoginJunctionPageTaggingHelper;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAOperationUseCase;
import it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyViewModel;
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageFragment;
import it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageViewModel;
import it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel;
import it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionViewModel;
import it.vodafone.my190.multifactorauth.ui.otp.MFAOtpViewModel;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel;
import it.vodafone.my190.multifactorauth.ui.summary.MFASummaryViewModel;
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel;
import it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel;
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository;
import it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel;
import it.vodafone.my190.notification.notifications.NotificationsViewModel;
import it.vodafone.my190.overlay.viewmodels.OverlayViewModel;
import it.vodafone.my190.paymentmethods.data.source.PaymentMethodsRepository;
import it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel;
import it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel;
import it.vodafone.my190.preferences.PreferencesViewModel;
import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.otp.OtpViewModel;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;
import it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyViewModel;
import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepository;
import it.vodafone.my190.smartbackup.di.SmartBackupModule_GetSmartBackupRemoteDataSourceFactory;
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel;
import it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel;
import it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel_Factory;
import it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel;
import it.vodafone.my190.userInfo.domain.UserInfoViewModel;
import it.vodafone.my190.welcome.helpers.WelcomeTaggingHelper;
import it.vodafone.my190.welcome.ui.WelcomeViewModel;
import it.vodafone.mynews.base.BaseNewsFragment;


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

        public Builder applicationContextModule(final ApplicationContextModule applicationContextModule)
        {
            // Null is rejected here, at set time, rather than when build() runs.
            this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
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

  private static final class ServiceCBuilder implements MyVodafoneApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ActivityRetainedCBuilder implements MyVodafoneApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, new GenericTutorialModule(), new IdentityProviderModule(), new RepositoryModule(), savedStateHandleHolder);
    }
  }

  private static final class ViewModelCBuilder implements MyVodafoneApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ConsentsOppositionModule(), new DashboardItemModule(), new DeleteAccountModule(), new ESimDataModule(), new ESimDomainModule(), new ESimUiModule(), new SmartBackupModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ActivityCBuilder implements MyVodafoneApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements MyVodafoneApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewCBuilder implements MyVodafoneApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewWithFragmentCBuilder implements MyVodafoneApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyVodafoneApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // No view in this app injects through the fragment's view component, so it holds only its parents.
  private static final class ViewWithFragmentCImpl extends MyVodafoneApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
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
        private Provider widgetHeaderInterceptorProvider;

        private Provider widgetOkHttpClientProvider;

        private Provider mfaUserUseCaseProvider;

        private Provider appUpdateManagerProvider;

        private Provider mvaAppUpdateManagerProvider;

        private Provider stringProviderProvider;

        private Provider roomDbInstanceProvider;

        private Provider cacheExpirationDaoProvider;

        private Provider glideRepositoryProvider;

        private Provider dataSetUpRemoteCommandFactoryProvider;

        private Provider tealiumHelperProvider;

        private Provider userProvider;

        private Provider tealiumTrackerProvider;

        private Provider gsonConverterFactoryProvider;

        private Provider rxJava2CallAdapterFactoryProvider;

        private Provider cacheProvider;

        private Provider loggingInterceptorProvider;

        private Provider headerInterceptorProvider;

        private Provider temporaryRedirectInterceptorProvider;

        private Provider onActivityPerformerProvider;

        private Provider chuckerCollectorProvider;

        private Provider chuckerInterceptorProvider;

        private Provider sslPinningManagerProvider;

        private Provider okHttpClientProvider;

        private Provider netConfigInfoProviderProvider;

        private Provider zeroRatingManagerProvider;

        private Provider retrofitWorkerProvider;

        private Provider liveEventManagerProvider;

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
        static Provider getStringProviderProvider(final SingletonCImpl impl)
        {
            return impl.stringProviderProvider;
        }

        /**
         * Like every remote service here, this one gets a newly built Retrofit from retrofit(),
         * not a shared instance.
         */
        private DeepLinkService deepLinkService()
        {
            return ServiceModule_ProvideDeepLinkServiceFactory.provideDeepLinkService(retrofit());
        }

        static Provider getTealiumHelperProvider(final SingletonCImpl impl)
        {
            return impl.tealiumHelperProvider;
        }

        private DeviceInfo deviceInfo()
        {
            return new DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
        }

        static Provider getTealiumTrackerProvider(final SingletonCImpl impl)
        {
            return impl.tealiumTrackerProvider;
        }

        static Provider getRetrofitWorkerProvider(final SingletonCImpl impl)
        {
            return impl.retrofitWorkerProvider;
        }

        private DeviceService deviceService()
        {
            return ServiceModule_DeviceServiceFactory.deviceService(retrofit());
        }

        static Provider getTemporaryRedirectInterceptorProvider(final SingletonCImpl impl)
        {
            return impl.temporaryRedirectInterceptorProvider;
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

        static Provider getWidgetHeaderInterceptorProvider(final SingletonCImpl impl)
        {
            return impl.widgetHeaderInterceptorProvider;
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
            this.roomDbInstanceProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 2));
            this.cacheExpirationDaoProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 1));
            this.glideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 0));
            // This one binding uses SingleCheck instead of DoubleCheck. Under concurrent first
            // access it may run its factory more than once, but after that it keeps returning the
            // cached value.
            this.dataSetUpRemoteCommandFactoryProvider = SingleCheck.provider(new SwitchingProvider(this.self, 5));
            this.tealiumHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 4));
            this.userProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 6));
            this.tealiumTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 3));
            this.gsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 8));
            this.rxJava2CallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 9));
            this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 11));
            this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 12));
            this.headerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 13));
            this.temporaryRedirectInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 14));
            this.onActivityPerformerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 15));
            this.chuckerCollectorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 17));
            this.chuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 16));
            this.sslPinningManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 18));
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 10));
            this.netConfigInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 19));
            this.zeroRatingManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 7));
            this.retrofitWorkerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 20));
            this.liveEventManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 21));
            this.widgetHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 24));
            this.widgetOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 23));
            this.mfaUserUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 22));
            this.appUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 26));
            this.mvaAppUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 25));
            this.stringProviderProvider = DoubleCheck.provider(new SwitchingProvider(this.self, 27));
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
                    .proxyProvideIoCoroutineScope(this.coroutineModule, CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(this.coroutineModule));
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
            return new NetworkInfoHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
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
                    (OkHttpClient) this.okHttpClientProvider.get(), (NetConfigInfoProvider) this.netConfigInfoProviderProvider.get());
        }

        static InvoiceService getInvoiceService(final SingletonCImpl impl)
        {
            return impl.invoiceService();
        }

        private RootDetection rootDetection()
        {
            return new RootDetection(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
        }

        static CoroutineScope getIoCoroutineScope(final SingletonCImpl impl)
        {
            return impl.ioCoroutineScope();
        }

        private SilentPushServiceHelper silentPushServiceHelper()
        {
            return new SilentPushServiceHelper(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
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

        static Provider getAppUpdateManagerProvider(final SingletonCImpl impl)
        {
            return impl.appUpdateManagerProvider;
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
                    (OkHttpClient) this.widgetOkHttpClientProvider.get(), (NetConfigInfoProvider) this.netConfigInfoProviderProvider.get());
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

        static Provider getCacheProvider(final SingletonCImpl impl)
        {
            return impl.cacheProvider;
        }

        static SurveyRepository getSurveyRepository(final SingletonCImpl impl)
        {
            return impl.surveyRepository();
        }

        private ZeroRatingRepository zeroRatingRepository()
        {
            return new ZeroRatingRepository(zeroRatingSource());
        }

        static Provider getChuckerCollectorProvider(final SingletonCImpl impl)
        {
            return impl.chuckerCollectorProvider;
        }

        static UserItemService getUserItemService(final SingletonCImpl impl)
        {
            return impl.userItemService();
        }

        private ZeroRatingService zeroRatingService()
        {
            return ServiceModule_ZeroRatingServiceFactory.zeroRatingService(retrofit());
        }

        static Provider getChuckerInterceptorProvider(final SingletonCImpl impl)
        {
            return impl.chuckerInterceptorProvider;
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

        static Provider getDataSetUpRemoteCommandFactoryProvider(final SingletonCImpl impl)
        {
            return impl.dataSetUpRemoteCommandFactoryProvider;
        }

        static ResidualCreditService getWidgetResidualCreditService(final SingletonCImpl impl)
        {
            return impl.widgetResidualCreditService();
        }

        static Provider getCacheExpirationDaoProvider(final SingletonCImpl impl)
        {
            return impl.cacheExpirationDaoProvider;
        }

        static ZeroRatingActivityLifecycleCallback getZeroRatingActivityLifecycleCallback(final SingletonCImpl impl)
        {
            return impl.zeroRatingActivityLifecycleCallback();
        }

        static Provider getRoomDbInstanceProvider(final SingletonCImpl impl)
        {
            return impl.roomDbInstanceProvider;
        }

        private AcousticEventClient acousticEventClient()
        {
            return new AcousticEventClient(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
        }

        static Provider getHeaderInterceptorProvider(final SingletonCImpl impl)
        {
            return impl.headerInterceptorProvider;
        }

        private AcousticRegistrationDetails acousticRegistrationDetails()
        {
            return new AcousticRegistrationDetails(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
        }

        /**
         * Creates its own IBMUtils. It does not share the one a caller such as userUseCase() may
         * build alongside it.
         */
        private AcousticUseCase acousticUseCase()
        {
            return new AcousticUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), ibmUtils());
        }

        static Provider getLoggingInterceptorProvider(final SingletonCImpl impl)
        {
            return impl.loggingInterceptorProvider;
        }

        private AnchorsService anchorsService()
        {
            return ServiceModule_AnchorsServiceFactory.anchorsService(retrofit());
        }

        static Provider getMfaUserUseCaseProvider(final SingletonCImpl impl)
        {
            return impl.mfaUserUseCaseProvider;
        }

        /**
         * The Api comes from the application context module, not from either Retrofit built here.
         */
        private Api ibmApi()
        {
            return AcousticModule_ProvideIBMApiFactory.provideIBMApi(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule));
        }

        static Provider getMvaAppUpdateManagerProvider(final SingletonCImpl impl)
        {
            return impl.mvaAppUpdateManagerProvider;
        }

    /**
     * Self reference that is handed to child builders and SwitchingProvider so they resolve shared
     * bindings against this instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Unscoped: every call builds a new AppUtils on the application context.
     */
    private AppUtils createAppUtils() {
      return new AppUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Static accessor so code outside this class reaches the provider through an impl instance
     * rather than the private field.
     */
    static Provider getNetConfigInfoProviderProvider(SingletonCImpl impl) {
      return impl.netConfigInfoProviderProvider;
    }

    /**
     * Not cached here: each call goes through retrofit() and ServiceModule again, and the same
     * applies to the other create*Service methods.
     */
    private AuthenticationService createAuthenticationService() {
      return ServiceModule_AuthenticationServiceFactory.authenticationService(retrofit());
    }

    static Provider getOnActivityPerformerProvider(SingletonCImpl impl) {
      return impl.onActivityPerformerProvider;
    }

    private BannerService createBannerService() {
      return ServiceModule_BannerServiceFactory.bannerService(retrofit());
    }

    static Provider getSslPinningManagerProvider(SingletonCImpl impl) {
      return impl.sslPinningManagerProvider;
    }

    private CatalogService createCatalogService() {
      return ServiceModule_CatalogServiceFactory.catalogService(retrofit());
    }

    static Provider getLiveEventManagerProvider(SingletonCImpl impl) {
      return impl.liveEventManagerProvider;
    }

    private ConsentsOppositionsService createConsentsOppositionsService() {
      return ServiceModule_ConsentsOppositionsServiceFactory.consentsOppositionsService(retrofit());
    }

    static StorageModule getStorageModule(SingletonCImpl impl) {
      return impl.storageModule;
    }

    /**
     * A new executor on every call, but it always gets the OnActivityPerformer from the shared
     * provider rather than a private copy.
     */
    private DeepLinkExecutor createDeepLinkExecutor() {
      return new DeepLinkExecutor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          (OnActivityPerformer) onActivityPerformerProvider.get());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder on every call; each ServiceC it builds reads its bindings from this
      // singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void inject(MyVodafoneApplication application) {
      injectMyVodafoneApplication(application);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Immutable, so callers cannot add to the returned set.
      return ImmutableSet.of();
    }

    @Override
    public GlideRepository glideRepository() {
      return (GlideRepository) glideRepositoryProvider.get();
    }

    @Override
    public HiltWorkerFactory workerFactory() {
      // Built with an empty map, so no worker factories are registered, and a new
      // HiltWorkerFactory is made on every call.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
    }

    @Override
    public void inject(MyMceBroadcastReceiver receiver) {
      injectMyMceBroadcastReceiver(receiver);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * The modules are stored in fields before initialize runs, so the static accessors that
     * SwitchingProvider uses return the modules and not null.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        CoroutineModule coroutineModuleParam, StorageModule storageModuleParam) {
      this.storageModule = storageModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.coroutineModule = coroutineModuleParam;
      initialize(applicationContextModuleParam, coroutineModuleParam, storageModuleParam);
    }

    // Builds the singleton binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
            // Builds GlideRepository over the DAO from case 1, which in turn needs the Room
            // instance from case 2. Each step is resolved through its provider, not constructed
            // inline.
            return (T) new GlideRepository((CacheExpirationDao) SingletonCImpl.getCacheExpirationDaoProvider(singletonCImpl).get());
          case 1:
            return (T) StorageModule_GetCacheExpirationDaoFactory.getCacheExpirationDao(SingletonCImpl.getStorageModule(singletonCImpl),
                (RoomDbInstance) SingletonCImpl.getRoomDbInstanceProvider(singletonCImpl).get());
          case 2:
            return (T) StorageModule_GetRoomDbInstanceFactory.getRoomDbInstance(SingletonCImpl.getStorageModule(singletonCImpl),
                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 3:
            // Takes the helper and the User from their providers, so it uses whatever instance
            // those providers hand out. The other arguments come from accessors on the impl.
            return (T) new TealiumTracker((TealiumHelper) SingletonCImpl.getTealiumHelperProvider(singletonCImpl).get(),
                (User) SingletonCImpl.getUserProvider(singletonCImpl).get(), SingletonCImpl.getRootDetection(singletonCImpl),
                SingletonCImpl.getAppUtils(singletonCImpl), SingletonCImpl.getDeviceInfo(singletonCImpl));
          case 4:
            // Three remote commands are constructed fresh here. DataSetUpRemoteCommand comes only
            // as a factory, because that command needs a TealiumHelper and the helper is still
            // being built.
            return (T) new TealiumHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                new SMAPIRemoteCommand(), new AdobeRemoteCommand(),
                (DataSetUpRemoteCommand.Factory) SingletonCImpl.getDataSetUpRemoteCommandFactoryProvider(singletonCImpl).get(),
                new SurveyDataRemoteCommand());
          case 5:
            // The command is created later, once a TealiumHelper exists, by passing that helper
            // into create. This breaks the cycle between the helper and the command.
            return (T) new DataSetUpRemoteCommand.Factory() {
              @Override
              public DataSetUpRemoteCommand create(TealiumHelper helper) {
                return new DataSetUpRemoteCommand(helper);
              }
            };
          case 6:
            return (T) new User();
          case 7:
            return (T) new ZeroRatingManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getZeroRatingActivityLifecycleCallback(singletonCImpl));
          case 8:
            return (T) NetworkModule_GsonConverterFactoryFactory.gsonConverterFactory();
          case 9:
            return (T) NetworkModule_RxJava2CallAdapterFactoryFactory.rxJava2CallAdapterFactory();
          case 10:
            // Main client. It shares the cache, logging, redirect, Chucker and pinning providers
            // with the widget client in case 23. Only the header interceptor differs.
            return (T) NetworkModule_OkHttpClientFactory.okHttpClient((Cache) SingletonCImpl.getCacheProvider(singletonCImpl).get(),
                (HttpLoggingInterceptor) SingletonCImpl.getLoggingInterceptorProvider(singletonCImpl).get(),
                (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(),
                (TemporaryRedirectInterceptor) SingletonCImpl.getTemporaryRedirectInterceptorProvider(singletonCImpl).get(),
                SingletonCImpl.getGenericErrorInterceptor(singletonCImpl),
                (ChuckerInterceptor) SingletonCImpl.getChuckerInterceptorProvider(singletonCImpl).get(),
                (SSLPinningManager) SingletonCImpl.getSslPinningManagerProvider(singletonCImpl).get());
          case 11:
            return (T) NetworkModule_CacheFactory.cache(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 12:
            return (T) NetworkModule_LoggingInterceptorFactory.loggingInterceptor();
          case 13:
            // Same arguments as the widget header interceptor in case 24, but built through a
            // separate module method, so the two interceptors are distinct bindings.
            return (T) NetworkModule_HeaderInterceptorFactory.headerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                SingletonCImpl.getDeviceInfo(singletonCImpl));
          case 14:
            return (T) new TemporaryRedirectInterceptor();
          case 15:
            return (T) new OnActivityPerformer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 16:
            return (T) NetworkModule_ChuckerInterceptorFactory.chuckerInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (ChuckerCollector) SingletonCImpl.getChuckerCollectorProvider(singletonCImpl).get());
          case 17:
            return (T) NetworkModule_ChuckerCollectorFactory.chuckerCollector(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 18:
            return (T) NetworkModule_PinningManagerFactory.pinningManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 19:
            return (T) new NetConfigInfoProvider();
          case 20:
            // Wraps the component's Retrofit, obtained through getRetrofit, for the worker
            // binding.
            return (T) NetworkModule_RetrofitWorkerFactory.retrofitWorker(SingletonCImpl.getRetrofit(singletonCImpl));
          case 21:
            return (T) new LiveEventManager();
          case 22:
            // The IO dispatcher and the Mutex both come from CoroutineModule, so which mutex
            // instance is shared depends on that module.
            return (T) new MFAUserUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getMfaRepository(singletonCImpl),
                StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)),
                CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)));
          case 23:
            // Widget client. It must keep its own header interceptor from case 24. Pointing it at
            // case 13 would send the main app's headers.
            return (T) NetworkModule_WidgetOkHttpClientFactory.widgetOkHttpClient((Cache) SingletonCImpl.getCacheProvider(singletonCImpl).get(),
                (HttpLoggingInterceptor) SingletonCImpl.getLoggingInterceptorProvider(singletonCImpl).get(),
                (HeaderInterceptor) SingletonCImpl.getWidgetHeaderInterceptorProvider(singletonCImpl).get(),
                (TemporaryRedirectInterceptor) SingletonCImpl.getTemporaryRedirectInterceptorProvider(singletonCImpl).get(),
                SingletonCImpl.getGenericErrorInterceptor(singletonCImpl),
                (ChuckerInterceptor) SingletonCImpl.getChuckerInterceptorProvider(singletonCImpl).get(),
                (SSLPinningManager) SingletonCImpl.getSslPinningManagerProvider(singletonCImpl).get());
          case 24:
            return (T) NetworkModule_WidgetHeaderInterceptorFactory.widgetHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                SingletonCImpl.getDeviceInfo(singletonCImpl));
          case 25:
            // Uses the Play Core AppUpdateManager from case 26 and the shared OnActivityPerformer,
            // the same one DeepLinkExecutor receives.
            return (T) new MVAAppUpdateManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (AppUpdateManager) SingletonCImpl.getAppUpdateManagerProvider(singletonCImpl).get(),
                (OnActivityPerformer) SingletonCImpl.getOnActivityPerformerProvider(singletonCImpl).get());
          case 26:
            return (T) AppUpdateModule_AppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 27:
            return (T) new StringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          default:
            // Reached only if a provider is created with an id that has no case. The id is carried
            // in the error.
            throw new AssertionError(id);
        }
      }
    }

  }


  /**
   * Component for one Android Service. It adds field injection for SilentPushService on top of the
   * singleton's bindings.
   */
  private static final class ServiceCImpl extends MyVodafoneApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Sets the application context and IbmUtils on the service's fields and returns the same
     * instance.
     */
    private SilentPushService injectSilentPushService(SilentPushService service) {
      SilentPushService_MembersInjector.injectContext(service,
          ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
      SilentPushService_MembersInjector.injectIbmUtils(service, SingletonCImpl.getIbmUtils(singletonCImpl));
      return service;
    }

    @Override
    public void injectService(SilentPushService service) {
      injectSilentPushService(service);
    }

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

  }


  /**
   * Component that lives as long as an activity's retained scope. Repositories held here are
   * shared by every consumer within that scope.
   */
  private static final class ActivityRetainedCImpl extends MyVodafoneApplication_HiltComponents.ActivityRetainedC {
    /**
     * Self reference passed to SwitchingProvider together with the singleton, so bindings from
     * both levels can be resolved.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Static accessors let SwitchingProvider reach the private factory methods through an impl
     * instance.
     */
    static OverlayV2Factory getOverlayV2Factory(ActivityRetainedCImpl impl) {
      return impl.overlayV2Factory();
    }

    static PopulateTrackingDataUseCase getPopulateTrackingDataUseCase(ActivityRetainedCImpl impl) {
      return impl.populateTrackingDataUseCase();
    }

    static TobiV2Factory getTobiV2Factory(ActivityRetainedCImpl impl) {
      return impl.tobiV2Factory();
    }

    static UserItemDataSource getUserItemDataSource(ActivityRetainedCImpl impl) {
      return impl.userItemDataSource();
    }

    private AndroidPermissionsHelper androidPermissionsHelper() {
      return new AndroidPermissionsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    /**
     * Unscoped: a new data source is built on each call around the banner service from the
     * singleton.
     */
    private BannerRemoteDataSource bannerRemoteDataSource() {
      return new BannerRemoteDataSource(SingletonCImpl.getBannerService(singletonCImpl));
    }

    /**
     * Each call builds a complete new tree of banner factories, with fresh OverlayDeepLinkFactory
     * and TaggingFactory instances. Nothing in the tree is shared between calls.
     */
    private BannersFactory bannersFactory() {
      return new BannersFactory(discoverCardFactory(), latestForYouFactory(), overlayFactory(),
          new OverlayDeepLinkFactory(), new TaggingFactory(), tobiFactory());
    }

    /**
     * V2 counterpart of bannersFactory. It is built only from the discover-card and latest-for-you
     * V2 factories.
     */
    private BannersV2Factory bannersV2Factory() {
      return new BannersV2Factory(discoverCardV2Factory(), latestForYouV2Factory());
    }

    private CatalogRemoteDataSource catalogRemoteDataSource() {
      return new CatalogRemoteDataSource(SingletonCImpl.getCatalogService(singletonCImpl));
    }

    private DiscoverCardFactory discoverCardFactory() {
      // Gets its own ActionFactory. The one inside latestForYouFactory is a separate instance.
      return new DiscoverCardFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionFactory());
    }

    private DiscoverCardV2Factory discoverCardV2Factory() {
      return new DiscoverCardV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionV2Factory());
    }

    private HeaderFactory headerFactory() {
      return new HeaderFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl));
    }

    private HeaderV2Factory headerV2Factory() {
      return new HeaderV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl));
    }

    /**
     * DoubleCheck caches the first object each provider returns, so every repository exists at
     * most once per ActivityRetainedCImpl. Nothing is built until the first get call.
     */
    private void initialize(GenericTutorialModule genericTutorialModuleParam,
        IdentityProviderModule identityProviderModuleParam, RepositoryModule repositoryModuleParam,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
      eventPriorityManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 1));
      identityProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 2));
      itemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 3));
      invoiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 4));
      // The id passed to SwitchingProvider chooses the binding, not the order of these lines.
      genericTutorialDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 6));
      genericTutorialRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 5));
      bannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 7));
      awsBannerV2RepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 8));
      userItemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 9));
      esimOrderHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 10));
      productsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 11));
      genericTutorialRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 12));
    }

    private InstalledAppChecker installedAppChecker() {
      return new InstalledAppChecker(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    private InvoiceRemoteSource invoiceRemoteSource() {
      return new InvoiceRemoteSource(SingletonCImpl.getInvoiceService(singletonCImpl));
    }

    /**
     * Builds a new offer-cluster factory and a new warning factory on every call.
     */
    private ItemFactory itemFactory() {
      return new ItemFactory(offerClusterFactory(), new ItemWarningFactory());
    }

    private ItemsRemoteSource itemsRemoteSource() {
      return new ItemsRemoteSource(SingletonCImpl.getItemService(singletonCImpl));
    }

    private LatestForYouFactory latestForYouFactory() {
      return new LatestForYouFactory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionFactory());
    }

    private LatestForYouV2Factory latestForYouV2Factory() {
      return new LatestForYouV2Factory(SingletonCImpl.getNetworkInfoHelper(singletonCImpl), new ActionV2Factory());
    }

    private OfferClusterFactory offerClusterFactory() {
      return new OfferClusterFactory(offerFactory());
    }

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
            return viewModelCImpl.manageESimUninstallationTaggingHelper();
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
            return viewModelCImpl.newsCategoriesContainerRepository();
        }

        private CreateESimSwapOrderUseCase createESimSwapOrderUseCase() {
            return new CreateESimSwapOrderUseCase(eSimOrderRepository());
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
            return viewModelCImpl.newsCategoriesDataSourceRemote();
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
            return new ScanDocumentHelper(ESimUiModule_GetScanDocumentSDKLicenseFactory.proxyGetScanDocumentSDKLicense(eSimUiModule), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), feedbackScreenProvider());
        }

        static DisableBiometricsUseCase getDisableBiometricsUseCase(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.disableBiometricsUseCase();
        }

        static NewsDataSourceRemote getNewsDataSourceRemote(ViewModelCImpl viewModelCImpl) {
            return viewModelCImpl.newsDataSourceRemote();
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
            return viewModelCImpl.notificationFlowClickHandler();
        }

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

        // Static accessors let other generated classes reach the private factory methods.
        static ESimSubmitOrderUseCase accessESimSubmitOrderUseCase(ViewModelCImpl impl) {
            return impl.eSimSubmitOrderUseCase();
        }

        static RetrieveChallengeUseCase accessRetrieveChallengeUseCase(ViewModelCImpl impl) {
            return impl.createRetrieveChallengeUseCase();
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
            return DashboardItemModule_GetLatest4USectionHeaderFactory.proxyGetLatest4USectionHeader(dashboardItemModule,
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
            return impl.createRetrieveESimSwapUserReportUseCase();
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
            return DashboardItemModule_GetLatestForYouUseCaseFactory.proxyGetLatestForYouUseCase(dashboardItemModule,
                    (AWSBannerRepository) ActivityRetainedCImpl.getBannerRepositoryProvider(activityRetainedCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                    dashboardBannerTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl),
                    new LatestForYouSectionFactory(), latest4USectionHeader());
        }

        /**
         * Each call builds its own SwapSimRepository through swapSimRepository(), so two
         * SwapSimUseCase instances never share a repository.
         */
        private SwapSimUseCase swapSimUseCase() {
            return new SwapSimUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), createAppSettingsUseCase(),
                    swapSimRepository(), SingletonCImpl.getIbmUtils(singletonCImpl));
        }

        static ESimSwapJunctionPageTaggingHelper accessESimSwapJunctionPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapJunctionPageTaggingHelper();
        }

        static RetrieveLandingPageUseCase accessRetrieveLandingPageUseCase(ViewModelCImpl impl) {
            return impl.createRetrieveLandingPageUseCase();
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
            return impl.createRetrieveSPIDInitInfoUseCase();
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
            return impl.createRetrieveSPIDProvidersUseCase();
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
            return ConsentsOppositionModule_GetUpdateAgreementsUseCaseFactory.provideUpdateAgreementsUseCase(consentsOppositionModule,
                    SingletonCImpl.getUserUseCase(singletonCImpl), agreementsRepository());
        }

        static ESimSwapSPIDSummaryPageTaggingHelper accessESimSwapSPIDSummaryPageTaggingHelper(ViewModelCImpl impl) {
            return impl.eSimSwapSPIDSummaryPageTaggingHelper();
        }

        static RightBottomMiddleCardBindingModel accessRightBottomMiddleCardBindingModel(ViewModelCImpl impl) {
            return impl.createRightBottomMiddleCardBindingModel();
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
                    (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(),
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
                    (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl));
        }

        private NewsDataSourceRemote newsDataSourceRemote() {
            return new NewsDataSourceRemote(SingletonCImpl.getNewsService(singletonCImpl));
        }

        static GetFiscalWelcomePageDataUseCase accessGetFiscalWelcomePageDataUseCase(ViewModelCImpl impl) {
            return impl.createGetFiscalWelcomePageDataUseCase();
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
        private Provider bannerRepositoryProvider;
        private Provider newsCategoriesRepositoryProvider;
        private Provider homeViewModelProvider;
        private Provider iServiceSharedViewModelProvider;
        private Provider infoSimViewModelProvider;
        private Provider dashboardTaggingHelperProvider;
        private Provider localProductSelectorUseCaseProvider;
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
        private Provider welcomeTaggingHelperProvider;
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

        /**
         * Each call makes its own welcome-page repository and asks the ESim UI module for a
         * mapper. The module instances are passed because the factories take them as their first
         * argument, which is why this class keeps the modules as fields.
         */
        private GetFiscalWelcomePageDataUseCase createGetFiscalWelcomePageDataUseCase() {
            return ESimDomainModule_ProvideGetFiscalWelcomePageDataUseCaseFactory.proxyProvideGetFiscalWelcomePageDataUseCase(
                    eSimDomainModule, createESimSwapWelcomePageRepository(),
                    ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory
                            .proxyProvideWelcomePageDataModelToUiStateMapper(eSimUiModule));
        }

        /**
         * The service and the helper both come from the singleton component; only the data source
         * object is new on each call.
         */
        private ResidualCreditRemoteDataSource createResidualCreditRemoteDataSource() {
            return new ResidualCreditRemoteDataSource(SingletonCImpl.getResidualCreditService(singletonCImpl),
                    SingletonCImpl.getWidgetResidualCreditService(singletonCImpl));
        }

        /**
         * Accessors like this one return whatever the wrapped method returns. For the create
         * methods that is a new object on each call, so two calls never yield the same instance.
         */
        static BiometricsSettingsPageDataProvider accessBiometricsSettingsPageDataProvider(ViewModelCImpl impl) {
            return impl.createBiometricsSettingsPageDataProvider();
        }

        static DashboardSectionUseCase accessDashboardSectionUseCase(ViewModelCImpl impl) {
            return impl.latestForYouUseCase();
        }

        private AppSettingsUseCase createAppSettingsUseCase() {
            return new AppSettingsUseCase(SingletonCImpl.getUserUseCase(singletonCImpl));
        }

        private GetGenericTutorialUseCase createGetGenericTutorialUseCase() {
            // Raw providers return Object, so each get() result is cast. A binding of the wrong
            // type shows up as a ClassCastException here, when the use case is built, not at
            // compile time. The tutorial repository comes from the activity-retained component,
            // and the net config provider from the singleton component.
            return new GetGenericTutorialUseCase(
                    (GenericTutorialRepository) ActivityRetainedCImpl.getGenericTutorialRepositoryProvider(activityRetainedCImpl).get(),
                    (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());
        }

        /**
         * Each call builds a new repository around a new remote data source. The mutex is obtained
         * through the singleton's coroutineModule, and the store from residualCreditStore. Nothing
         * here makes view models share one repository, so any state the repository holds belongs
         * to that instance alone.
         */
        private ResidualCreditRepository createResidualCreditRepository() {
            return new ResidualCreditRepository(
                    CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)),
                    createResidualCreditRemoteDataSource(), SingletonCImpl.getDeviceInfo(singletonCImpl));
        }

        static ConnectivityHelper accessConnectivityHelper(ViewModelCImpl impl) {
            return impl.createConnectivityHelper();
        }

        static LeftMiddleCardBindingModel accessLeftMiddleCardBindingModel(ViewModelCImpl impl) {
            return impl.leftMiddleCardBindingModel();
        }

        private AssetsUtils createAssetsUtils() {
            return new AssetsUtils(
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        /**
         * This builds its own ResidualCreditRepository through createResidualCreditRepository, so
         * the header use case never reuses one made for another caller. The invoice repository,
         * string provider and session helper instead come from the parent components.
         * CurrencyUtils is created inline and needs no dependencies.
         */
        private GetIServiceHeaderUseCase createGetIServiceHeaderUseCase() {
            return new GetIServiceHeaderUseCase(createResidualCreditRepository(), createAnchorsUseCase(),
                    (InvoiceRepository) ActivityRetainedCImpl.getInvoiceRepositoryProvider(activityRetainedCImpl).get(),
                    itemUseCase(), new CurrencyUtils(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl),
                    (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        private RetentionPageTaggingHelper createRetentionPageTaggingHelper() {
            return new RetentionPageTaggingHelper(
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        static CopyToClipboardUseCase accessCopyToClipboardUseCase(ViewModelCImpl impl) {
            return impl.createCopyToClipboardUseCase();
        }

        static List accessMenuItemDataList(ViewModelCImpl impl) {
            return impl.menuItemDataList();
        }

        private AuthenticationDataSource createAuthenticationDataSource() {
            return new AuthenticationDataSource(SingletonCImpl.getAuthenticationService(singletonCImpl),
                    SingletonCImpl.getWidgetAuthenticationService(singletonCImpl));
        }

        /**
         * Same assembly as the fiscal variant; only the factory method differs. Keep the two in
         * step when their dependencies change.
         */
        private GetIdentityDocumentWelcomePageDataUseCase createGetIdentityDocumentWelcomePageDataUseCase() {
            return ESimDomainModule_ProvideGetIdentityDocumentWelcomePageDataUseCaseFactory
                    .proxyProvideGetIdentityDocumentWelcomePageDataUseCase(eSimDomainModule,
                            createESimSwapWelcomePageRepository(),
                            ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory
                                    .proxyProvideWelcomePageDataModelToUiStateMapper(eSimUiModule));
        }

        /**
         * The ConsentsOpposition module assembles this use case from app settings and a freshly
         * requested agreements repository.
         */
        private RetrieveAgreementsUseCase createRetrieveAgreementsUseCase() {
            return ConsentsOppositionModule_GetRetrieveAgreementsUseCaseFactory.provideRetrieveAgreementsUseCase(
                    consentsOppositionModule, SingletonCImpl.getUserUseCase(singletonCImpl),
                    agreementsRepository());
        }

        static CountersBindingModel accessCountersBindingModel(ViewModelCImpl impl) {
            return impl.createCountersBindingModel();
        }

        static LoginByIdentityProviderUseCase accessLoginByIdentityProviderUseCase(ViewModelCImpl impl) {
            return impl.loginByIdentityProviderUseCase();
        }

        /**
         * The repository is given the IO dispatcher from the singleton's coroutineModule, and a
         * data source newly built on each call.
         */
        private AuthenticationRepository createAuthenticationRepository() {
            return new AuthenticationRepository(
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(
                            SingletonCImpl.getCoroutineModule(singletonCImpl)),
                    createAuthenticationDataSource());
        }

        private GetLandLineTabsUseCase createGetLandLineTabsUseCase() {
            return new GetLandLineTabsUseCase(
                    (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        private RetrieveChallengeUseCase createRetrieveChallengeUseCase() {
            return new RetrieveChallengeUseCase(eSimOtpRepository());
        }

        static CountersUseCase accessCountersUseCase(ViewModelCImpl impl) {
            return impl.countersUseCase();
        }

        static MFAAuthorizedNumberUseCase accessMFAAuthorizedNumberUseCase(ViewModelCImpl impl) {
            return impl.mFAAuthorizedNumberUseCase();
        }

        private BiometricsSettingTaggingHelper createBiometricsSettingTaggingHelper() {
            return new BiometricsSettingTaggingHelper(
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * The banner use cases here and below all read AWSBannerV2Repository through the same
         * activity-retained provider. The tagging helper is obtained separately on each call.
         */
        private GetLatestForYouUseCase createGetLatestForYouUseCase() {
            return new GetLatestForYouUseCase(
                    (AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get(),
                    dashboardBannerTaggingHelper());
        }

        private RetrieveESimSwapUserReportUseCase createRetrieveESimSwapUserReportUseCase() {
            return new RetrieveESimSwapUserReportUseCase(eSimOrderRepository());
        }

        static CreateESimSwapOrderUseCase accessCreateESimSwapOrderUseCase(ViewModelCImpl impl) {
            return impl.createESimSwapOrderUseCase();
        }

        static MFANumberSubscriptionUseCase accessMFANumberSubscriptionUseCase(ViewModelCImpl impl) {
            return impl.mFANumberSubscriptionUseCase();
        }

        private BiometricsSettingsPageDataProvider createBiometricsSettingsPageDataProvider() {
            return new BiometricsSettingsPageDataProvider(
                    (IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get(),
                    (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        private GetOverlayDeepLinkUseCase createGetOverlayDeepLinkUseCase() {
            return new GetOverlayDeepLinkUseCase(
                    (AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get());
        }

        /**
         * The SmartBackup module assembles this use case, so its construction rules live in that
         * module, not here.
         */
        private RetrieveLandingPageUseCase createRetrieveLandingPageUseCase() {
            return SmartBackupModule_GetSmartBackupUseCaseFactory.proxyGetSmartBackupUseCase(smartBackupModule,
                    smartBackupRepository());
        }

        static DashboardBottomBarHelper accessDashboardBottomBarHelper(ViewModelCImpl impl) {
            return impl.dashboardBottomBarHelper();
        }

        static MFAOtpTaggingHelper accessMFAOtpTaggingHelper(ViewModelCImpl impl) {
            return impl.mFAOtpTaggingHelper();
        }

        private ConnectivityHelper createConnectivityHelper() {
            return new ConnectivityHelper(
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        private GetOverlayUseCase createGetOverlayUseCase() {
            return new GetOverlayUseCase(
                    (AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get());
        }

        /**
         * The SPID use cases each call createSpidRepository on their own rather than sharing one
         * result.
         */
        private RetrieveSPIDInitInfoUseCase createRetrieveSPIDInitInfoUseCase() {
            return new RetrieveSPIDInitInfoUseCase(eSimSPIDRepository());
        }

        static DashboardBottomBarTaggingHelper accessDashboardBottomBarTaggingHelper(ViewModelCImpl impl) {
            return impl.dashboardBottomBarTaggingHelper();
        }

        static ManageESimOsSelectionTaggingHelper accessManageESimOsSelectionTaggingHelper(ViewModelCImpl impl) {
            return impl.manageESimOsSelectionTaggingHelper();
        }

        private CopyToClipboardUseCase createCopyToClipboardUseCase() {
            return new CopyToClipboardUseCase(
                    ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
        }

        private GetPostpaidTabsUsecase createGetPostpaidTabsUsecase() {
            return new GetPostpaidTabsUsecase(
                    (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        private RetrieveSPIDProvidersUseCase createRetrieveSPIDProvidersUseCase() {
            return new RetrieveSPIDProvidersUseCase(eSimSPIDRepository());
        }

        static DashboardMenuHelper accessDashboardMenuHelper(ViewModelCImpl impl) {
            return impl.dashboardMenuHelper();
        }

        static ManageESimTaggingHelper accessManageESimTaggingHelper(ViewModelCImpl impl) {
            return impl.manageESimTaggingHelper();
        }

        private CountersBindingModel createCountersBindingModel() {
            return new CountersBindingModel(SingletonCImpl.getUserUseCase(singletonCImpl),
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * App settings come from the singleton component, and the product selectors repository is
         * requested anew on every call.
         */
        private GetProductSelectorsUseCase createGetProductSelectorsUseCase() {
            return new GetProductSelectorsUseCase(SingletonCImpl.getUserUseCase(singletonCImpl),
                    createProductSelectorsRepository());
        }

        private RightBottomMiddleCardBindingModel createRightBottomMiddleCardBindingModel() {
            return new RightBottomMiddleCardBindingModel(
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        private DeactSurveyTaggingHelper deactSurveyTaggingHelper() {
            return new DeactSurveyTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private DeleteAccountTaggingHelper deleteAccountTaggingHelper() {
            return new DeleteAccountTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        /**
         * Service, repository and use case all come from DeleteAccountModule, built again on each
         * call.
         */
        private DeleteAccountUseCase deleteAccountUseCase() {
            return DeleteAccountModule_GetDeleteAccountUseCaseFactory.proxyGetDeleteAccountUseCase(deleteAccountModule,
                    SingletonCImpl.getUserUseCase(singletonCImpl),
                    DeleteAccountModule_DeleteAccountRepositoryFactory.proxyDeleteAccountRepository(deleteAccountModule,
                            DeleteAccountModule_DeleteAccountServiceFactory.proxyDeleteAccountService(deleteAccountModule, SingletonCImpl.getRetrofit(singletonCImpl)),
                            (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get()));
        }

        private FeedbackScreenProvider feedbackScreenProvider() {
            return new FeedbackScreenProvider((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), eSimErrorsRepository());
        }

        private DisableBiometricsUseCase disableBiometricsUseCase() {
            return new DisableBiometricsUseCase((IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get());
        }

        private EnableBiometricsUseCase enableBiometricsUseCase() {
            return new EnableBiometricsUseCase((IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get());
        }

        private DashboardBottomBarTaggingHelper dashboardBottomBarTaggingHelper() {
            return new DashboardBottomBarTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        /**
         * The Discover section of the dashboard; latestForYouUseCase() builds the Latest-for-you
         * one from the same module.
         */
        private DashboardSectionUseCase dashboardSectionUseCase() {
            return DashboardItemModule_GetDiscoveryUseCaseFactory.proxyGetDiscoveryUseCase(dashboardItemModule,
                    (AWSBannerRepository) ActivityRetainedCImpl.getBannerRepositoryProvider(activityRetainedCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getNetworkInfoHelper(singletonCImpl),
                    dashboardBannerTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl),
                    new DiscoverySectionFactory(), DashboardItemModule_GetDiscoverSectionHeaderFactory.proxyGetDiscoverSectionHeader(dashboardItemModule));
        }

        private ESimSwapJunctionPageTaggingHelper eSimSwapJunctionPageTaggingHelper() {
            return new ESimSwapJunctionPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private ESimSwapRemoveSimInstructionsPageTaggingHelper eSimSwapRemoveSimInstructionsPageTaggingHelper() {
            return new ESimSwapRemoveSimInstructionsPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private ESimSwapSPIDProvidersTaggingHelper eSimSwapSPIDProvidersTaggingHelper() {
            return new ESimSwapSPIDProvidersTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private ESimSwapSPIDSummaryPageTaggingHelper eSimSwapSPIDSummaryPageTaggingHelper() {
            return new ESimSwapSPIDSummaryPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    (HashMap) ESimUiModule_GetSPIDSummaryPageTaggingDataFactory.proxyGetSPIDSummaryPageTaggingData(eSimUiModule));
        }

        private ESimSwapSimPhotoInstructionsPageTaggingHelper eSimSwapSimPhotoInstructionsPageTaggingHelper() {
            return new ESimSwapSimPhotoInstructionsPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private ESimSwapSummaryPageTaggingHelper eSimSwapSummaryPageTaggingHelper() {
            return new ESimSwapSummaryPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    (HashMap) ESimUiModule_GetDocumentSummaryPageTaggingDataFactory.proxyGetDocumentSummaryPageTaggingData(eSimUiModule));
        }

        private ESimSwapWelcomePageTaggingHelper eSimSwapWelcomePageTaggingHelper() {
            return new ESimSwapWelcomePageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private IServiceCardFactory iServiceCardFactory() {
            return new IServiceCardFactory(new CounterItemFactory(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        private HandleAssociationUseCase handleAssociationUseCase() {
            return new HandleAssociationUseCase((NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());
        }

        /**
         * Same arguments as the activity component's helper; the repositories come from the
         * activity-retained parent.
         */
        private AppAuthenticationResultHelper appAuthenticationResultHelper() {
            return new AppAuthenticationResultHelper(SingletonCImpl.getUserUseCase(singletonCImpl), createAppSettingsUseCase(),
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), swapSimUseCase(),
                    (ItemRepository) ActivityRetainedCImpl.getItemRepositoryProvider(activityRetainedCImpl).get(),
                    (InvoiceRepository) ActivityRetainedCImpl.getInvoiceRepositoryProvider(activityRetainedCImpl).get(),
                    (GenericTutorialRepositoryImpl) ActivityRetainedCImpl.getGenericTutorialRepositoryImplProvider(activityRetainedCImpl).get(),
                    (MFAUserUseCase) SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get(),
                    StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
        }

        private AgreementsRepository agreementsRepository() {
            return new AgreementsRepository(ConsentsOppositionModule_GetAgreementsRemoteDataSourceFactory.provideAgreementsRemoteDataSource(consentsOppositionModule,
                    SingletonCImpl.getConsentsOppositionsService(singletonCImpl)));
        }

        private ItemUseCase itemUseCase() {
            return new ItemUseCase((ItemRepository) ActivityRetainedCImpl.getItemRepositoryProvider(activityRetainedCImpl).get());
        }

        private SelectProductSelectorUseCase selectProductSelectorUseCase() {
            return new SelectProductSelectorUseCase(SingletonCImpl.getDeepLinkExecutor(singletonCImpl),
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl));
        }

        private GenerateBannerUseCase generateBannerUseCase() {
            return new GenerateBannerUseCase((AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get(),
                    CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        private SimNotificationsUseCase simNotificationsUseCase() {
            return new SimNotificationsUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        private GenericTutorialTaggingHelper genericTutorialTaggingHelper() {
            return new GenericTutorialTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private SmartBackupLandingTaggingHelper smartBackupLandingTaggingHelper() {
            return new SmartBackupLandingTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private GetDiscoveryCardUseCase getDiscoveryCardUseCase() {
            return new GetDiscoveryCardUseCase((AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get(),
                    dashboardBannerTaggingHelper());
        }

        private StoriesCircleAdapter storiesCircleAdapter() {
            return new StoriesCircleAdapter((NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());
        }

        private StoriesCirclesBindingModel storiesCirclesBindingModel() {
            return new StoriesCirclesBindingModel((LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl), userItemUseCase());
        }

        private StoriesUiState storiesUiState() {
            return new StoriesUiState(new StoriesCircleClickHandler((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    SingletonCImpl.getDeepLinkExecutor(singletonCImpl)), storiesCircleAdapter());
        }

        private ESimSwapWelcomePageRepository createESimSwapWelcomePageRepository() {
            return ESimDataModule_ProvideWelcomePageRepositoryImplFactory.provideWelcomePageRepository(eSimDataModule,
                    ESimDataModule_ProvideWelcomePageStaticDataSourceImplFactory.provideWelcomePageStaticDataSource(eSimDataModule,
                            (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get()));
        }

        private AnchorsRepository anchorsRepository() {
            return new AnchorsRepository(new AnchorsDataSource(SingletonCImpl.getAnchorsService(singletonCImpl)));
        }

        private AnchorsUseCase createAnchorsUseCase() {
            return new AnchorsUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), anchorsRepository());
        }

        private SmartBackupRepository smartBackupRepository() {
            return SmartBackupModule_ProvideSmartBackupRepositoryFactory.proxyProvideSmartBackupRepository(smartBackupModule,
                    SmartBackupModule_GetSmartBackupRemoteDataSourceFactory.proxyGetSmartBackupRemoteDataSource(smartBackupModule, SingletonCImpl.getSmartBackupService(singletonCImpl)),
                    CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));
        }

        private ProductSelectorsRepository createProductSelectorsRepository() {
            return DashboardItemModule_ProductSelectorsRepositoryFactory.proxyProductSelectorsRepository(dashboardItemModule,
                    DashboardItemModule_ProductSelectorsServiceFactory.proxyProductSelectorsService(dashboardItemModule, SingletonCImpl.getRetrofit(singletonCImpl)),
                    selectProductSelectorUseCase(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
        }

        private ProductFamilyRepository productFamilyRepository() {
            return DashboardItemModule_ProductFamilyRepositoryFactory.proxyProductFamilyRepository(dashboardItemModule,
                    DashboardItemModule_ProductSelectorServiceFactory.proxyProductSelectorService(dashboardItemModule, SingletonCImpl.getRetrofit(singletonCImpl)));
        }

        private ProductSelectorItemFactory productSelectorItemFactory() {
            StringProvider stringProvider = (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get();
            TealiumTracker tealiumTracker = (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get();
            DeepLinkExecutor deepLinkExecutor = SingletonCImpl.getDeepLinkExecutor(singletonCImpl);
            return new ProductSelectorItemFactory(new ProductSelectorHeaderFactory(SingletonCImpl.getUserUseCase(singletonCImpl), stringProvider),
                    new ProductSelectorContentFactory(stringProvider),
                    new ProductSelectorFooterFactory(tealiumTracker, deepLinkExecutor, stringProvider, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get()),
                    new ProductSelectorBottomTabFactory(deepLinkExecutor, tealiumTracker));
        }

        private DashboardMenuHelper dashboardMenuHelper() {
            return new DashboardMenuHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
        }

        private AWSBannerUseCase awsBannerUseCase() {
            return new AWSBannerUseCase((AWSBannerRepository) ActivityRetainedCImpl.getBannerRepositoryProvider(activityRetainedCImpl).get(),
                    SingletonCImpl.getUserUseCase(singletonCImpl),
                    StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)),
                    ActivityRetainedCImpl.getInstalledAppChecker(activityRetainedCImpl), ActivityRetainedCImpl.getAndroidPermissionsHelper(activityRetainedCImpl),
                    (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
        }

        private ProductDetailInfoFactory productDetailInfoFactory() {
            StringProvider stringProvider = (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get();
            return new ProductDetailInfoFactory(SingletonCImpl.getUserUseCase(singletonCImpl), new ProductDetailHeaderFactory(stringProvider),
                    new ProductDetailFooterFactory(stringProvider), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(),
                    SingletonCImpl.getDeepLinkExecutor(singletonCImpl), stringProvider, deactSurveyTaggingHelper(),
                    SingletonCImpl.getSurveyRepository(singletonCImpl), SingletonCImpl.getIoCoroutineScope(singletonCImpl));
        }

        /**
         * View models get plain providers, so each get() builds a new view model; assisted factories
         * and the view-model-scoped bindings are cached for the life of this component.
         */
        private void initialize(final ConsentsOppositionModule consentsOppositionModuleParam,
                final DashboardItemModule dashboardItemModuleParam, final DeleteAccountModule deleteAccountModuleParam,
                final ESimDataModule eSimDataModuleParam, final ESimDomainModule eSimDomainModuleParam,
                final ESimUiModule eSimUiModuleParam, final SmartBackupModule smartBackupModuleParam,
                final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
            this.accountsAndPreferencesViewModelProvider = new SwitchingProvider<AccountsAndPreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.assistedViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ActiveOffersDetailsViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1));
            this.activeOffersViewModelProvider = new SwitchingProvider<ActiveOffersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.agreementsJunctionViewModelProvider = new SwitchingProvider<AgreementsJunctionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.bannerOverlayViewModelProvider = new SwitchingProvider<BannerOverlayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.biometricsSettingViewModelProvider = new SwitchingProvider<BiometricsSettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.consentsViewModelProvider = new SwitchingProvider<ConsentsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.countersListViewModelProvider = new SwitchingProvider<CountersListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.deactivationSurveyViewModelProvider = new SwitchingProvider<DeactivationSurveyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.enrichmentPlusViewModelProvider = new SwitchingProvider<EnrichmentPlusViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.errorViewModelProvider = new SwitchingProvider<ErrorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.eSimInstallationViewModelProvider = new SwitchingProvider<ESimInstallationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.eSimManageDetailsPageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ESimManageDetailsPageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
            this.eSimManageFirstJunctionViewModelProvider = new SwitchingProvider<ESimManageFirstJunctionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.eSimManageSameDeviceInstructionsPageViewModelProvider = new SwitchingProvider<ESimManageSameDeviceInstructionsPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.eSimManageSecondJunctionViewModelProvider = new SwitchingProvider<ESimManageSecondJunctionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.eSimManageUnInstallationViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ESimManageUnInstallationViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
            this.eSimOtpViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ESimOtpViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17));
            this.eSimSwapFiscalWelcomePageViewModelProvider = new SwitchingProvider<ESimSwapFiscalWelcomePageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.eSimSwapIdentityDocumentSelectionPageViewModelProvider = new SwitchingProvider<ESimSwapIdentityDocumentSelectionPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.eSimSwapIdentityDocumentWelcomePageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ESimSwapIdentityDocumentWelcomePageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20));
            this.eSimSwapJunctionPageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ESimSwapJunctionPageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21));
            this.eSimSwapRemoveSimInstructionsPageViewModelProvider = new SwitchingProvider<ESimSwapRemoveSimInstructionsPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.eSimSwapSimPhotoInstructionsPageViewModelProvider = new SwitchingProvider<ESimSwapSimPhotoInstructionsPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.eSimSwapSPIDProvidersViewModelProvider = new SwitchingProvider<ESimSwapSPIDProvidersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            this.eSimSwapSPIDSummaryPageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ESimSwapSPIDSummaryPageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25));
            this.eSimSwapStartFlowViewModelProvider = new SwitchingProvider<ESimSwapStartFlowViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            this.eSimSwapSummaryPageViewModelProvider = new SwitchingProvider<ESimSwapSummaryPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            this.genericTutorialViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<GenericTutorialViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28));
            this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            this.idLoginJunctionPageViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<IdLoginJunctionPageViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30));
            this.infoSimViewModelProvider = new SwitchingProvider<InfoSimViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            this.iServiceSharedViewModelProvider = new SwitchingProvider<IServiceSharedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            this.localDashboardViewModelProvider = new SwitchingProvider<LocalDashboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            this.localIServiceViewModelProvider = new SwitchingProvider<LocalIServiceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            this.manageESimOsSelectionViewModelProvider = new SwitchingProvider<ManageESimOsSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            this.manageESimViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ManageESimViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37));
            this.menuViewModelProvider = new SwitchingProvider<MenuViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            this.mfaInsertManuallyViewModelProvider = new SwitchingProvider<MFAInsertManuallyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            this.mfaLandingPageViewModelProvider = new SwitchingProvider<MFALandingPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            this.mfaLoginViewModelProvider = new SwitchingProvider<MFALoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            this.mfaNumberSelectionViewModelProvider = new SwitchingProvider<MFANumberSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            this.mfaNumbersViewModelProvider = new SwitchingProvider<MFANumbersViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            this.mfaOtpViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MFAOtpViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44));
            this.mfaSettingsViewModelProvider = new SwitchingProvider<MFASettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            this.mfaSummaryViewModelProvider = new SwitchingProvider<MFASummaryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            this.newsCategoriesContainerViewModelProvider = new SwitchingProvider<NewsCategoriesContainerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            this.newsViewModelProvider = new SwitchingProvider<NewsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            this.notificationFlowViewModelProvider = new SwitchingProvider<NotificationFlowViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
            this.notificationsViewModelProvider = new SwitchingProvider<NotificationsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            this.oppositionsViewModelProvider = new SwitchingProvider<OppositionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            this.otherServicesViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<OtherServicesViewModel.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52));
            this.otpViewModelProvider = new SwitchingProvider<OtpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            this.overlayViewModelProvider = new SwitchingProvider<OverlayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
            this.paymentMethodDetailsViewModelProvider = new SwitchingProvider<PaymentMethodDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
            this.paymentMethodsViewModelProvider = new SwitchingProvider<PaymentMethodsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
            this.preferencesViewModelProvider = new SwitchingProvider<PreferencesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
            this.privacyAndPolicyViewModelProvider = new SwitchingProvider<PrivacyAndPolicyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
            this.refreshInfoSimTabSharedViewModelProvider = new SwitchingProvider<RefreshInfoSimTabSharedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
            this.scanDocumentViewModelProvider = new SwitchingProvider<ScanDocumentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
            this.simSelectorViewModelProvider = new SwitchingProvider<SimSelectorViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
            this.smartBackupLandingPageViewModelProvider = new SwitchingProvider<SmartBackupLandingPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
            this.surveyRetentionPageViewModelProvider = new SwitchingProvider<SurveyRetentionPageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
            this.termsAndConditionsViewModelProvider = new SwitchingProvider<TermsAndConditionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
            this.tutorialViewModelProvider = new SwitchingProvider<TutorialViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
            this.userInfoViewModelProvider = new SwitchingProvider<UserInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
            this.welcomeViewModelProvider = new SwitchingProvider<WelcomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
            this.authenticationUseCaseFactoryProvider = SingleCheck.provider(new SwitchingProvider<AuthenticationUseCase.Factory>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68));
            this.bannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannerRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69));
            this.newsCategoriesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsCategoriesRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70));
            this.dashboardTaggingHelperProvider = DoubleCheck.provider(new SwitchingProvider<DashboardTaggingHelper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71));
            this.localProductSelectorUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LocalProductSelectorUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72));
            this.welcomeTaggingHelperProvider = DoubleCheck.provider(new SwitchingProvider<WelcomeTaggingHelper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73));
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
                    .build());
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
                    .put(LazyClassKeyProvider.activeOffersDetailsViewModel, assistedViewModelFactoryProvider.get())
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
                    .build());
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

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                case 0: // it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel
            return (T) new AccountsAndPreferencesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get(), (IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get());

                case 1: // it.vodafone.my190.iservices.activeoffersdetails.viewmodel.ActiveOffersDetailsViewModel
            return (T) new ActiveOffersDetailsViewModel.Factory() {
              @Override
              public ActiveOffersDetailsViewModel create(String productId, String selectedMsisdn) {
                return new ActiveOffersDetailsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (ProductsRepository) ActivityRetainedCImpl.getProductsRepositoryProvider(activityRetainedCImpl).get(), viewModelCImpl.itemUseCase(), viewModelCImpl.productDetailInfoFactory(), productId, selectedMsisdn, SingletonCImpl.getDeepLinkExecutor(singletonCImpl), SingletonCImpl.getUserUseCase(singletonCImpl));
              }
            };

                case 2: // it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel
            return (T) new ActiveOffersViewModel(viewModelCImpl.createResidualCreditRepository(), SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.itemUseCase(), viewModelCImpl.uISectionFactory(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                case 3: // it.vodafone.my190.consentsoppositions.ui.junction.viewmodels.AgreementsJunctionViewModel
            return (T) new AgreementsJunctionViewModel(ConsentsOppositionModule_GetConsentsOppositionJunctionDataFactory.provideConsentsOppositionJunctionData(viewModelCImpl.consentsOppositionModule, ViewModelCImpl.accessMenuItemDataList(viewModelCImpl)));

                case 4: // it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel
            return (T) new BannerOverlayViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.awsBannerUseCase(), viewModelCImpl.createGetOverlayUseCase(), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                case 5: // it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel
            return (T) new BiometricsSettingViewModel(ViewModelCImpl.accessBiometricsSettingsPageDataProvider(viewModelCImpl), ViewModelCImpl.accessEnableBiometricsUseCase(viewModelCImpl), ViewModelCImpl.getDisableBiometricsUseCase(viewModelCImpl), CoroutineModule_ProvidesMainDispatcherFactory.proxyProvidesMainDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), viewModelCImpl.createBiometricsSettingTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));

                case 6: // it.vodafone.my190.consentsoppositions.ui.consents.viewmodels.ConsentsViewModel
            return (T) new ConsentsViewModel(viewModelCImpl.updateAgreementsUseCase(), viewModelCImpl.createRetrieveAgreementsUseCase(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), ConsentsOppositionModule_GetConsentsTopPageDataFactory.provideConsentsTopPageData(viewModelCImpl.consentsOppositionModule));

                case 7: // it.vodafone.my190.counters.counterslist.CountersListViewModel
            return (T) new CountersListViewModel((LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl));

                case 8: // it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.DeactivationSurveyViewModel
            return (T) new DeactivationSurveyViewModel(SingletonCImpl.getSurveyRepository(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.getDeactSurveyTaggingHelper(viewModelCImpl), viewModelCImpl.itemUseCase(), SingletonCImpl.getUserUseCase(singletonCImpl));

                case 9: // it.vodafone.my190.enrichment.view.EnrichmentPlusViewModel
            return (T) new EnrichmentPlusViewModel((AuthenticationUseCase.Factory) viewModelCImpl.authenticationUseCaseFactoryProvider.get(), viewModelCImpl.appAuthenticationResultHelper(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());

                case 10: // it.vodafone.my190.presentation.error.ErrorViewModel
            return (T) new ErrorViewModel((LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());

                case 11: // it.vodafone.my190.iservices.esimmanage.ui.esiminstallation.viewmodels.ESimInstallationViewModel
            return (T) new ESimInstallationViewModel(viewModelCImpl.getSimDetailsUseCase(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), ViewModelCImpl.accessCopyToClipboardUseCase(viewModelCImpl), new GenerateQRCodeUseCase(), ViewModelCImpl.accessSaveImageToGalleryUseCase(viewModelCImpl), viewModelCImpl.eSimInstallationTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl));

                case 12: // it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels.ESimManageDetailsPageViewModel
            return (T) new ESimManageDetailsPageViewModel.Factory() {
              @Override
              public ESimManageDetailsPageViewModel create(String msisdn) {
                return new ESimManageDetailsPageViewModel(viewModelCImpl.getSimDetailsUseCase(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), new GenerateQRCodeUseCase(), ViewModelCImpl.accessSaveImageToGalleryUseCase(viewModelCImpl), viewModelCImpl.eSimManageTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), msisdn);
              }
            };

                case 13: // it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.ESimManageFirstJunctionViewModel
            return (T) new ESimManageFirstJunctionViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), viewModelCImpl.eSimManageFirstJunctionPageTaggingHelper());

                case 14: // it.vodafone.my190.iservices.esimmanage.ui.instructionpage.viewmodels.ESimManageSameDeviceInstructionsPageViewModel
            return (T) new ESimManageSameDeviceInstructionsPageViewModel(viewModelCImpl.eSimManageTaggingHelper(), viewModelCImpl.getSimDetailsUseCase(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), new GenerateQRCodeUseCase(), ViewModelCImpl.accessSaveImageToGalleryUseCase(viewModelCImpl));

                case 15: // it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.ESimManageSecondJunctionViewModel
            return (T) new ESimManageSecondJunctionViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), viewModelCImpl.eSimManageSecondJunctionPageTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));

                case 16: // it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.ESimManageUnInstallationViewModel
            return (T) new ESimManageUnInstallationViewModel.Factory() {
              @Override
              public ESimManageUnInstallationViewModel create(String selectedPlatform) {
                return new ESimManageUnInstallationViewModel(ViewModelCImpl.getManageESimUninstallationTaggingHelper(viewModelCImpl), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), selectedPlatform);
              }
            };

                case 17: // it.vodafone.my190.iservices.esimswap.ui.viewmodels.ESimOtpViewModel
            return (T) new ESimOtpViewModel.Factory() {
              @Override
              public ESimOtpViewModel create(String sim, String storesLink) {
                return new ESimOtpViewModel(sim, storesLink, ViewModelCImpl.accessRetrieveChallengeUseCase(viewModelCImpl), viewModelCImpl.validateChallengeUseCase(), viewModelCImpl.eSimOtpTaggingHelper(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
              }
            };

                case 18: // it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapFiscalWelcomePageViewModel
            return (T) new ESimSwapFiscalWelcomePageViewModel(ViewModelCImpl.accessGetFiscalWelcomePageDataUseCase(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessESimSwapWelcomePageTaggingHelper(viewModelCImpl));

                case 19: // it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.ESimSwapIdentityDocumentSelectionPageViewModel
            return (T) new ESimSwapIdentityDocumentSelectionPageViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), viewModelCImpl.eSimIdentityDocumentSelectionPageTaggingHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));

                case 20: // it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.ESimSwapIdentityDocumentWelcomePageViewModel
            return (T) new ESimSwapIdentityDocumentWelcomePageViewModel.Factory() {
              @Override
              public ESimSwapIdentityDocumentWelcomePageViewModel create(boolean isShowWifiAlert, String sim) {
                return new ESimSwapIdentityDocumentWelcomePageViewModel(viewModelCImpl.createGetIdentityDocumentWelcomePageDataUseCase(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessESimSwapWelcomePageTaggingHelper(viewModelCImpl), ViewModelCImpl.accessCreateESimSwapOrderUseCase(viewModelCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), isShowWifiAlert, sim, viewModelCImpl.itemUseCase(), (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl));
              }
            };

                case 21: // it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.ESimSwapJunctionPageViewModel
            return (T) new ESimSwapJunctionPageViewModel.Factory() {
              @Override
              public ESimSwapJunctionPageViewModel create(String sim) {
                return new ESimSwapJunctionPageViewModel(sim, ViewModelCImpl.accessESimSwapJunctionPageTaggingHelper(viewModelCImpl), ViewModelCImpl.accessESimSwapJunctionPageDataProvider(viewModelCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessCreateESimSwapOrderUseCase(viewModelCImpl), viewModelCImpl.itemUseCase(), SingletonCImpl.getUserUseCase(singletonCImpl));
              }
            };

                case 22: // it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.ESimSwapRemoveSimInstructionsPageViewModel
            return (T) new ESimSwapRemoveSimInstructionsPageViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), ViewModelCImpl.accessESimSwapRemoveSimInstructionsPageTaggingHelper(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));

                case 23: // it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.ESimSwapSimPhotoInstructionsPageViewModel
            return (T) new ESimSwapSimPhotoInstructionsPageViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessESimSwapSimPhotoInstructionsPageTaggingHelper(viewModelCImpl));

                case 24: // it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels.ESimSwapSPIDProvidersViewModel
            return (T) new ESimSwapSPIDProvidersViewModel(ViewModelCImpl.accessRetrieveSPIDProvidersUseCase(viewModelCImpl), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), ViewModelCImpl.accessESimSwapSPIDProvidersTaggingHelper(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessRetrieveSPIDInitInfoUseCase(viewModelCImpl), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());

                case 25: // it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSPIDSummaryPageViewModel
            return (T) new ESimSwapSPIDSummaryPageViewModel.Factory() {
              @Override
              public ESimSwapSPIDSummaryPageViewModel create(String tokenId) {
                return new ESimSwapSPIDSummaryPageViewModel(ViewModelCImpl.accessESimSwapSPIDSummaryPageTaggingHelper(viewModelCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessRetrieveESimSwapUserReportUseCase(viewModelCImpl), viewModelCImpl.eSimErrorsRepository(), tokenId);
              }
            };

                case 26: // it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.ESimSwapStartFlowViewModel
            return (T) new ESimSwapStartFlowViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), viewModelCImpl.eSimStartFlowTaggingHelper());

                case 27: // it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.ESimSwapSummaryPageViewModel
            return (T) new ESimSwapSummaryPageViewModel(ViewModelCImpl.accessESimSwapSummaryPageTaggingHelper(viewModelCImpl), ViewModelCImpl.accessESimSubmitOrderUseCase(viewModelCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(), viewModelCImpl.eSimErrorsRepository());

                case 28: // it.vodafone.my190.tutorial.ui.viewmodels.GenericTutorialViewModel
            return (T) new GenericTutorialViewModel.Factory() {
              @Override
              public GenericTutorialViewModel create(String pagePath, String tutorialPageName) {
                return new GenericTutorialViewModel(pagePath, tutorialPageName, ViewModelCImpl.accessGenericTutorialTaggingHelper(viewModelCImpl), viewModelCImpl.createGetGenericTutorialUseCase(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
              }
            };

                case 29: // it.vodafone.my190.home.HomeViewModel
            return (T) new HomeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessCountersUseCase(viewModelCImpl), new InLifeUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), (RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get()), (EventPriorityManager) ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get(), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), ViewModelCImpl.accessStoriesCirclesBindingModel(viewModelCImpl), ViewModelCImpl.accessCountersBindingModel(viewModelCImpl), ViewModelCImpl.accessLeftMiddleCardBindingModel(viewModelCImpl), ViewModelCImpl.accessRightTopMiddleCardBindingModel(viewModelCImpl), ViewModelCImpl.accessRightBottomMiddleCardBindingModel(viewModelCImpl), (BannerRepository) viewModelCImpl.bannerRepositoryProvider.get(), (NewsCategoriesRepository) viewModelCImpl.newsCategoriesRepositoryProvider.get(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());

                case 30: // it.vodafone.my190.login.identityprovider.viewmodels.IdLoginJunctionPageViewModel
            return (T) new IdLoginJunctionPageViewModel.Factory() {
              @Override
              public IdLoginJunctionPageViewModel create(boolean isFromProtectedSection) {
                return new IdLoginJunctionPageViewModel(isFromProtectedSection, (IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessLoginByIdentityProviderUseCase(viewModelCImpl), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), new IdLoginAuthenticationUseCase((IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get(), (MFAUserUseCase) SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl))), ViewModelCImpl.accessEnableBiometricsUseCase(viewModelCImpl), new IdJunctionPageDataProvider((IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get()), new IdLoginJunctionPageTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get()));
              }
            };

                case 31: // it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel
            return (T) new InfoSimViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.getSimDetailsUseCase(), viewModelCImpl.itemUseCase(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessCopyToClipboardUseCase(viewModelCImpl), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                case 32: // it.vodafone.my190.iservices.productsandservices.viewmodel.IServiceSharedViewModel
            return (T) new IServiceSharedViewModel(new IServiceTaggingUseCase(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());

                case 33: // it.vodafone.my190.dashboardlocal.ui.viewmodel.LocalDashboardViewModel
            return (T) new LocalDashboardViewModel((DashboardTaggingHelper) viewModelCImpl.dashboardTaggingHelperProvider.get(), SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.awsBannerUseCase(), (LocalProductSelectorUseCase) viewModelCImpl.localProductSelectorUseCaseProvider.get(), (NewsCategoriesRepository) viewModelCImpl.newsCategoriesRepositoryProvider.get(), (EventPriorityManager) ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get(), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), ViewModelCImpl.accessDashboardSectionUseCase(viewModelCImpl), ViewModelCImpl.getDashboardSectionUseCase(viewModelCImpl), new ProductSelectorUiState(), viewModelCImpl.storiesUiState(), new BannerUiState(), new BannerUiState(), ViewModelCImpl.accessDashboardMenuHelper(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessDashboardBottomBarHelper(viewModelCImpl), viewModelCImpl.createGetProductSelectorsUseCase(), ViewModelCImpl.accessSelectProductSelectorUseCase(viewModelCImpl), ViewModelCImpl.accessGenerateBannerUseCase(viewModelCImpl), viewModelCImpl.createGetLatestForYouUseCase(), ViewModelCImpl.accessGetDiscoveryCardUseCase(viewModelCImpl), viewModelCImpl.getTobiUseCase(), viewModelCImpl.createGetOverlayUseCase(), viewModelCImpl.createGetOverlayDeepLinkUseCase());

                case 34: // it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel
            return (T) new LocalIServiceViewModel(viewModelCImpl.createGetIServiceHeaderUseCase(), SingletonCImpl.getUserUseCase(singletonCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), viewModelCImpl.getTabsUseCases(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                case 35: // it.vodafone.my190.login.LoginViewModel
            return (T) new LoginViewModel((LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), (AuthenticationUseCase.Factory) viewModelCImpl.authenticationUseCaseFactoryProvider.get(), viewModelCImpl.appAuthenticationResultHelper());

                case 36: // it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.ManageESimOsSelectionViewModel
            return (T) new ManageESimOsSelectionViewModel((StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), ViewModelCImpl.accessManageESimOsSelectionTaggingHelper(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));

                case 37: // it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.ManageESimViewModel
            return (T) new ManageESimViewModel.Factory() {
              @Override
              public ManageESimViewModel create(String msisdn) {
                return new ManageESimViewModel(msisdn, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), viewModelCImpl.itemUseCase(), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), ViewModelCImpl.accessManageESimTaggingHelper(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl));
              }
            };

                case 38: // it.vodafone.my190.presentation.menu.MenuViewModel
            return (T) new MenuViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.userItemUseCase());

                case 39: // it.vodafone.my190.multifactorauth.ui.insertmanually.MFAInsertManuallyViewModel
            return (T) new MFAInsertManuallyViewModel((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());

                case 40: // it.vodafone.my190.multifactorauth.ui.landingpage.MFALandingPageViewModel
            return (T) new MFALandingPageViewModel((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl));

                case 41: // it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel
            return (T) new MFALoginViewModel(StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), (AuthenticationUseCase.Factory) viewModelCImpl.authenticationUseCaseFactoryProvider.get(), viewModelCImpl.appAuthenticationResultHelper(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), (MFAUserUseCase) SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get());

                case 42: // it.vodafone.my190.multifactorauth.ui.numberselection.MFANumberSelectionViewModel
            return (T) new MFANumberSelectionViewModel(SingletonCImpl.getMfaRepository(singletonCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessMFAAuthorizedNumberUseCase(viewModelCImpl), new MFAOperationUseCase());

                case 43: // it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel
            return (T) new MFANumbersViewModel((MFAUserUseCase) SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get());

                case 44: // it.vodafone.my190.multifactorauth.ui.otp.MFAOtpViewModel
            return (T) new MFAOtpViewModel.Factory() {
              @Override
              public MFAOtpViewModel create(String factorId, String otpNumber, boolean isLoginWithMFA) {
                return new MFAOtpViewModel(factorId, otpNumber, isLoginWithMFA, SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessMFAAuthorizedNumberUseCase(viewModelCImpl), SingletonCImpl.getMfaRepository(singletonCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), ViewModelCImpl.accessMFANumberSubscriptionUseCase(viewModelCImpl), ViewModelCImpl.accessMFAOtpTaggingHelper(viewModelCImpl), (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
              }
            };

                case 45: // it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel
            return (T) new MFASettingsViewModel(SingletonCImpl.getUserUseCase(singletonCImpl));

                case 46: // it.vodafone.my190.multifactorauth.ui.summary.MFASummaryViewModel
            return (T) new MFASummaryViewModel((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());

                case 47: // it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel
            return (T) new NewsCategoriesContainerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getNewsCategoriesContainerRepository(viewModelCImpl), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());

                case 48: // it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel
            return (T) new NewsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), ViewModelCImpl.getNewsDataSourceRemote(viewModelCImpl), (NewsCategoriesRepository) viewModelCImpl.newsCategoriesRepositoryProvider.get(), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());

                case 49: // it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel
            return (T) new NotificationFlowViewModel(ViewModelCImpl.getNotificationFlowClickHandler(viewModelCImpl));

                case 50: // it.vodafone.my190.notification.notifications.NotificationsViewModel
            return (T) new NotificationsViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessSimNotificationsUseCase(viewModelCImpl));

                case 51: // it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels.OppositionsViewModel
            return (T) new OppositionsViewModel(viewModelCImpl.updateAgreementsUseCase(), viewModelCImpl.createRetrieveAgreementsUseCase(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), ConsentsOppositionModule_GetOppositionsTopPageDataFactory.provideOppositionsTopPageData(viewModelCImpl.consentsOppositionModule));

                case 52: // it.vodafone.my190.iservices.otherservices.viewmodel.OtherServicesViewModel
            return (T) new OtherServicesViewModel.Factory() {
              @Override
              public OtherServicesViewModel create(String productId, String selectedMsisdn) {
                return new OtherServicesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), viewModelCImpl.itemUseCase(), productId, selectedMsisdn, new OtherServicesFactory(new OtherServicesHeaderFactory(), viewModelCImpl.iServiceCardFactory()));
              }
            };

                case 53: // it.vodafone.my190.presentation.otp.OtpViewModel
            return (T) new OtpViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), (RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(), (AuthenticationUseCase.Factory) viewModelCImpl.authenticationUseCaseFactoryProvider.get(), viewModelCImpl.appAuthenticationResultHelper());

                case 54: // it.vodafone.my190.overlay.viewmodels.OverlayViewModel
            return (T) new OverlayViewModel();

                case 55: // it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel
            return (T) new PaymentMethodDetailsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

                case 56: // it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel
            return (T) new PaymentMethodsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), new PaymentMethodsRepository((RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get()));

                case 57: // it.vodafone.my190.preferences.PreferencesViewModel
            return (T) new PreferencesViewModel();

                case 58: // it.vodafone.my190.privacyandpolicy.PrivacyAndPolicyViewModel
            return (T) new PrivacyAndPolicyViewModel(viewModelCImpl.termAndConditionUseCase(), SingletonCImpl.getAppUtils(singletonCImpl));

                case 59: // it.vodafone.my190.iservices.shared.viewmodels.RefreshInfoSimTabSharedViewModel
            return (T) new RefreshInfoSimTabSharedViewModel();

                case 60: // it.vodafone.my190.iservices.esimswap.ui.scandocument.viewmodels.ScanDocumentViewModel
            return (T) new ScanDocumentViewModel(ViewModelCImpl.accessScanDocumentHelper(viewModelCImpl), viewModelCImpl.uploadDocumentUseCase(), ViewModelCImpl.accessFeedbackScreenProvider(viewModelCImpl), ViewModelCImpl.accessScanDocumentTaggingHelper(viewModelCImpl), (ESimOrderHelper) ActivityRetainedCImpl.getESimOrderHelperProvider(activityRetainedCImpl).get(), viewModelCImpl.eSimErrorsRepository());

                case 61: // it.vodafone.my190.presentation.simselector.SimSelectorViewModel
            return (T) new SimSelectorViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.userItemUseCase(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                case 62: // it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel
            return (T) new SmartBackupLandingPageViewModel(ViewModelCImpl.accessRetrieveLandingPageUseCase(viewModelCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get(), ViewModelCImpl.accessSmartBackupLandingTaggingHelper(viewModelCImpl));

                case 63: // it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.SurveyRetentionPageViewModel
            return (T) new SurveyRetentionPageViewModel(SingletonCImpl.getSurveyRepository(singletonCImpl), (ProductsRepository) ActivityRetainedCImpl.getProductsRepositoryProvider(activityRetainedCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.itemUseCase(), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), viewModelCImpl.createRetentionPageTaggingHelper(), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                case 64: // it.vodafone.my190.termsandconditions.TermsAndConditionsViewModel
            return (T) TermsAndConditionsViewModel_Factory.newInstance(viewModelCImpl.termAndConditionUseCase(), SingletonCImpl.getAppUtils(singletonCImpl));

                case 65: // it.vodafone.my190.banner.overlay.tutorial.TutorialViewModel
            return (T) new TutorialViewModel((LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());

                case 66: // it.vodafone.my190.userInfo.domain.UserInfoViewModel
            return (T) new UserInfoViewModel(SingletonCImpl.getUserUseCase(singletonCImpl), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), ViewModelCImpl.getDeleteAccountTaggingHelper(viewModelCImpl), ViewModelCImpl.getDeleteAccountUseCase(viewModelCImpl));

                case 67: // it.vodafone.my190.welcome.ui.WelcomeViewModel
            return (T) new WelcomeViewModel(StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (WelcomeTaggingHelper) viewModelCImpl.welcomeTaggingHelperProvider.get());

                case 68: // it.vodafone.my190.authentication.domain.AuthenticationUseCase.Factory
            return (T) new AuthenticationUseCase.Factory() {
              @Override
              public AuthenticationUseCase create(AWSAuthenticationResultHelper resultHelper) {
                return new AuthenticationUseCase(viewModelCImpl.createAuthenticationRepository(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeviceInfo(singletonCImpl), SingletonCImpl.getMfaRepository(singletonCImpl), resultHelper, (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(), viewModelCImpl.createConnectivityHelper());
              }
            };

                case 69: // it.vodafone.my190.banner.data.repository.BannerRepository
            return (T) new BannerRepository(CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), ActivityRetainedCImpl.getAndroidPermissionsHelper(activityRetainedCImpl), ActivityRetainedCImpl.getBannerRemoteDataSource(activityRetainedCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), ViewModelCImpl.accessSimNotificationsUseCase(viewModelCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getNetworkInfoHelper(singletonCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));

                case 70: // it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository
            return (T) new NewsCategoriesRepository(CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)), ViewModelCImpl.accessStoriesCircleAdapter(viewModelCImpl), ViewModelCImpl.getNewsCategoriesDataSourceRemote(viewModelCImpl));

                case 71: // it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardTaggingHelper
            return (T) new DashboardTaggingHelper(SingletonCImpl.getUserUseCase(singletonCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), (NewsCategoriesRepository) viewModelCImpl.newsCategoriesRepositoryProvider.get(), (AWSBannerRepository) ActivityRetainedCImpl.getBannerRepositoryProvider(activityRetainedCImpl).get(), (AWSBannerV2Repository) ActivityRetainedCImpl.getAwsBannerV2RepositoryProvider(activityRetainedCImpl).get(), (LocalProductSelectorUseCase) viewModelCImpl.localProductSelectorUseCaseProvider.get(), ViewModelCImpl.accessDashboardBottomBarTaggingHelper(viewModelCImpl));

                case 72: // it.vodafone.my190.dashboardlocal.domain.usecase.LocalProductSelectorUseCase
            return (T) new LocalProductSelectorUseCase(CoroutineModule_ProvideMutexFactory.provideMutex(SingletonCImpl.getCoroutineModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), viewModelCImpl.productSelectorItemFactory(), viewModelCImpl.createResidualCreditRepository(), viewModelCImpl.itemUseCase(), viewModelCImpl.anchorsRepository(), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (InvoiceRepository) ActivityRetainedCImpl.getInvoiceRepositoryProvider(activityRetainedCImpl).get(), viewModelCImpl.productFamilyRepository(), viewModelCImpl.createAnchorsUseCase(), CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(SingletonCImpl.getCoroutineModule(singletonCImpl)));

                case 73: // it.vodafone.my190.welcome.helpers.WelcomeTaggingHelper
            return (T) new WelcomeTaggingHelper((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());

                default:
                throw new AssertionError(id);
                }
            }
        }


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
        private Provider ibmDeepLinkUseCaseProvider;

        /**
         * SingleCheck caches the first value, but two threads calling get at the same moment may
         * each build one. Use it only where a duplicate instance is harmless.
         */
        private Provider authenticationUseCaseFactoryProvider;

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
            return new DeepLinkAnchorStatsUseCase(SingletonCImpl.getIoCoroutineScope(singletonCImpl), createDeepLinkRepository());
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
            this.ibmDeepLinkUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<IBMDeepLinkUseCase>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
            this.authenticationUseCaseFactoryProvider = SingleCheck.provider(new SwitchingProvider<AuthenticationUseCase.Factory>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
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
            AbstractMainActivity_MembersInjector.injectMvaAppUpdateManager(instance, ((MVAAppUpdateManager)SingletonCImpl.getMvaAppUpdateManagerProvider(singletonCImpl).get()));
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
            AbstractMainActivity_MembersInjector.injectMvaAppUpdateManager(instance, ((MVAAppUpdateManager)SingletonCImpl.getMvaAppUpdateManagerProvider(singletonCImpl).get()));
            AbstractMainActivity_MembersInjector.injectIdentityProvider(instance, ((IdentityProvider)ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get()));
            AbstractMainActivity_MembersInjector.injectStorageManager(instance, StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
            AbstractMainActivity_MembersInjector.injectGetSharedCodeUseCase(instance, createGetSharedCodeUseCase());
            AbstractMainActivity_MembersInjector.injectNetConfigInfoProvider(instance, ((NetConfigInfoProvider)SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get()));
            // Provider fields read here are null unless initialize has run.
            MainActivity_MembersInjector.injectAssistedFactory(instance, ((MainViewModelFactory.AssistedFactory)this.mainViewModelFactoryProvider.get()));
            // EventPriorityManager is injected twice, once into the superclass field and once into
            // MainActivity's own, both from the same retained provider.
            MainActivity_MembersInjector.injectEventPriorityManager(instance, ((EventPriorityManager)ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get()));
            MainActivity_MembersInjector.injectAppSettingsManagerFactory(instance, ((AppSettingsManagerFactory)this.appSettingsManagerFactoryProvider.get()));
            MainActivity_MembersInjector.injectNavigationManagerFactory(instance, ((NavigationManagerFactory)this.navigationManagerFactoryProvider.get()));
            MainActivity_MembersInjector.injectWebPagesQueryParamUtils(instance, createWebPagesQueryParamUtils());
            // A new IDSdkEventsManager is created for each injection, built from this component's
            // activity.
            MainActivity_MembersInjector.injectIDSdkEventsManager(instance, createIDSdkEventsManager());
            return instance;
        }

        /**
         * Static accessor so other nested classes can read the private field. It returns null
         * before initialize.
         */
        static Provider getAuthenticationUseCaseFactoryProvider(ActivityCImpl impl) {
            return impl.authenticationUseCaseFactoryProvider;
        }

        static Provider getIbmDeepLinkUseCaseProvider(ActivityCImpl impl) {
            return impl.ibmDeepLinkUseCaseProvider;
        }

        /**
         * Builds a new helper on every call. Callers that need one shared instance must keep the
         * result themselves.
         */
        static AppAuthenticationResultHelper getAuthenticationResultHelper(ActivityCImpl impl) {
            return impl.createAppAuthenticationResultHelper();
        }


    // Static accessors for the component's private factory methods
    static AppSettingsUseCase getAppSettingsUseCase(ActivityCImpl impl) {
      // These static accessors let other component classes reach the private factory methods
      // through an explicit ActivityCImpl argument, without making the factories public. Each call
      // creates a new object whenever the factory behind it does.
      return impl.createAppSettingsUseCase();
    }

    static AuthUIHelper getAuthUIHelper(ActivityCImpl impl) {
      return impl.createAuthUIHelper();
    }

    static AuthenticationRepository getAuthenticationRepository(ActivityCImpl impl) {
      return impl.createAuthenticationRepository();
    }

    static ConnectivityHelper getConnectivityHelper(ActivityCImpl impl) {
      return impl.createConnectivityHelper();
    }

    static DeepLinkAnchorStatsUseCase getDeepLinkAnchorStatsUseCase(ActivityCImpl impl) {
      return impl.createDeepLinkAnchorStatsUseCase();
    }

    static DeepLinkTrackUseCase getDeepLinkTrackUseCase(ActivityCImpl impl) {
      return impl.createDeepLinkTrackUseCase();
    }

    static GetSharedCodeUseCase getGetSharedCodeUseCase(ActivityCImpl impl) {
      return impl.createGetSharedCodeUseCase();
    }

    static IServiceConsistencyCheckUseCase getIServiceConsistencyCheckUseCase(ActivityCImpl impl) {
      return impl.createIServiceConsistencyCheckUseCase();
    }

    static MFAManager getMfaManager(ActivityCImpl impl) {
      return impl.createMFAManager();
    }

    static MFANavigationUseCase getMfaNavigationUseCase(ActivityCImpl impl) {
      return impl.createMFANavigationUseCase();
    }

    static SimNotificationsUseCase getSimNotificationsUseCase(ActivityCImpl impl) {
      return impl.createSimNotificationsUseCase();
    }

    static StartupUseCase getStartupUseCase(ActivityCImpl impl) {
      return impl.createStartupUseCase();
    }

    static SwapSimUseCase getSwapSimUseCase(ActivityCImpl impl) {
      return impl.createSwapSimUseCase();
    }

    static WebPagesQueryParamUtils getWebPagesQueryParamUtils(ActivityCImpl impl) {
      return impl.createWebPagesQueryParamUtils();
    }

    private AcousticRegistrationClient createAcousticRegistrationClient() {
      // This uses the application context from the singleton component rather than the Activity,
      // so the client never keeps the Activity reachable. A new client is created on every call.
      return new AcousticRegistrationClient(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    private AndroidPermissionUtils createAndroidPermissionUtils() {
      // Like acousticRegistrationClient(), this is built on the application context. Permission
      // checks made through it therefore do not depend on any one Activity. It is created fresh on
      // each call.
      return new AndroidPermissionUtils(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    /**
     * The arguments mix lifetimes, and their order must match the AppAuthenticationResultHelper
     * constructor. The tracker and MFAUserUseCase come from singleton providers. The item, invoice
     * and tutorial repositories come from activity-retained providers. createAppSettingsUseCase() and
     * createSwapSimUseCase() are built fresh here. The casts are needed because the providers are raw
     * Provider types. Each call returns a new helper, so callers that need one shared instance
     * must hold on to it.
     */
    private AppAuthenticationResultHelper createAppAuthenticationResultHelper() {
      return new AppAuthenticationResultHelper(SingletonCImpl.getUserUseCase(singletonCImpl), createAppSettingsUseCase(),
          (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), createSwapSimUseCase(),
          (ItemRepository) ActivityRetainedCImpl.getItemRepositoryProvider(activityRetainedCImpl).get(),
          (InvoiceRepository) ActivityRetainedCImpl.getInvoiceRepositoryProvider(activityRetainedCImpl).get(),
          (GenericTutorialRepositoryImpl) ActivityRetainedCImpl.getGenericTutorialRepositoryImplProvider(activityRetainedCImpl).get(),
          (MFAUserUseCase) SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get(),
          StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
    }

    private AppSettingsUseCase createAppSettingsUseCase() {
      // AppSettingsUseCase is not cached, so every call wraps the singleton userUseCase in a new
      // instance. Two callers never share the same AppSettingsUseCase object, even though they
      // share the underlying user use case.
      return new AppSettingsUseCase(SingletonCImpl.getUserUseCase(singletonCImpl));
    }

    public Map getViewModelKeys() {
      // Builds the view model key map, with one entry per view model class the Hilt factory can
      // create. The size hint of 68 matches the 68 put calls below. When adding a view model, add
      // its put and raise the hint so both stay equal. Entries are sorted by view model class
      // name, with uppercase before lowercase, so MFA entries come before Manage entries. Keep
      // that order so the list can be checked by eye. A new map is built on every call and nothing
      // is cached.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(68).put(LazyClassKeyProvider.accountsAndPreferencesViewModel, AccountsAndPreferencesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.activeOffersDetailsViewModel, ActiveOffersDetailsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.activeOffersViewModel, ActiveOffersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.agreementsJunctionViewModel, AgreementsJunctionViewModel_HiltModules.KeyModule.provideEnabled())
          .put(LazyClassKeyProvider.bannerOverlayViewModel, BannerOverlayViewModel_HiltModules.KeyModule.isEnabled())
          .put(LazyClassKeyProvider.biometricsSettingViewModel, BiometricsSettingViewModel_HiltModules.KeyModule.provideValue())
          .put(LazyClassKeyProvider.consentsViewModel, ConsentsViewModel_HiltModules.KeyModule.provideEnabled())
          .put(LazyClassKeyProvider.countersListViewModel, CountersListViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.deactivationSurveyViewModel, DeactivationSurveyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimInstallationViewModel, ESimInstallationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimManageDetailsPageViewModel, ESimManageDetailsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimManageFirstJunctionViewModel, ESimManageFirstJunctionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimManageSameDeviceInstructionsPageViewModel, ESimManageSameDeviceInstructionsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimManageSecondJunctionViewModel, ESimManageSecondJunctionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimManageUnInstallationViewModel, ESimManageUnInstallationViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimOtpViewModel, ESimOtpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapFiscalWelcomePageViewModel, ESimSwapFiscalWelcomePageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapIdentityDocumentSelectionPageViewModel, ESimSwapIdentityDocumentSelectionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapIdentityDocumentWelcomePageViewModel, ESimSwapIdentityDocumentWelcomePageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapJunctionPageViewModel, ESimSwapJunctionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapRemoveSimInstructionsPageViewModel, ESimSwapRemoveSimInstructionsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapSPIDProvidersViewModel, ESimSwapSPIDProvidersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapSPIDSummaryPageViewModel, ESimSwapSPIDSummaryPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapSimPhotoInstructionsPageViewModel, ESimSwapSimPhotoInstructionsPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapStartFlowViewModel, ESimSwapStartFlowViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.eSimSwapSummaryPageViewModel, ESimSwapSummaryPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.enrichmentPlusViewModel, EnrichmentPlusViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.errorViewModel, ErrorViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.genericTutorialViewModel, GenericTutorialViewModel_HiltModules.KeyModule.isEnabled())
          .put(LazyClassKeyProvider.homeViewModel, HomeViewModel_HiltModules.KeyModule.provideKey())
          .put(LazyClassKeyProvider.iServiceSharedViewModel, IServiceSharedViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.idLoginJunctionPageViewModel, IdLoginJunctionPageViewModel_HiltModules.KeyModule.provideValue())
          .put(LazyClassKeyProvider.infoSimViewModel, InfoSimViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.localDashboardViewModel, LocalDashboardViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.localIServiceViewModel, LocalIServiceViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.loginViewModel, LoginViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaInsertManuallyViewModel, MFAInsertManuallyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaLandingPageViewModel, MFALandingPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaLoginViewModel, MFALoginViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaNumberSelectionViewModel, MFANumberSelectionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaNumbersViewModel, MFANumbersViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaOtpViewModel, MFAOtpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaSettingsViewModel, MFASettingsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.mfaSummaryViewModel, MFASummaryViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.manageESimOsSelectionViewModel, ManageESimOsSelectionViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.manageESimViewModel, ManageESimViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.menuViewModel, MenuViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.newsCategoriesContainerViewModel, NewsCategoriesContainerViewModel_HiltModules.KeyModule.provideEnabled())
          .put(LazyClassKeyProvider.newsViewModel, NewsViewModel_HiltModules.KeyModule.provideEnabled())
          .put(LazyClassKeyProvider.notificationFlowViewModel, NotificationFlowViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.notificationsViewModel, NotificationsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.oppositionsViewModel, OppositionsViewModel_HiltModules.KeyModule.provideEnabled())
          .put(LazyClassKeyProvider.otherServicesViewModel, OtherServicesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.otpViewModel, OtpViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.overlayViewModel, OverlayViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.paymentMethodDetailsViewModel, PaymentMethodDetailsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.paymentMethodsViewModel, PaymentMethodsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.preferencesViewModel, PreferencesViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.privacyAndPolicyViewModel, PrivacyAndPolicyViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.refreshInfoSimTabSharedViewModel, RefreshInfoSimTabSharedViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.scanDocumentViewModel, ScanDocumentViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.simSelectorViewModel, SimSelectorViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.smartBackupLandingPageViewModel, SmartBackupLandingPageViewModel_HiltModules.KeyModule.provideKeyModuleValue())
          .put(LazyClassKeyProvider.surveyRetentionPageViewModel, SurveyRetentionPageViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.termsAndConditionsViewModel, TermsAndConditionsViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.tutorialViewModel, TutorialViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.userInfoViewModel, UserInfoViewModel_HiltModules.KeyModule.provide())
          .put(LazyClassKeyProvider.welcomeViewModel, WelcomeViewModel_HiltModules.KeyModule.provide())
          .build());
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

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Runs after the three fields above are assigned, so any provider it creates that captures
      // them sees the component, retained component and activity rather than null.
      initialize(activityParam);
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
              return new MFANavigationViewModelFactory(ActivityCImpl.getMfaNavigationUseCase(activityCImpl), operation, showCloseBtn);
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
              return new MainViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), view, (RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), (MFAUserUseCase) SingletonCImpl.getMfaUserUseCaseProvider(singletonCImpl).get(), ActivityCImpl.getSimNotificationsUseCase(activityCImpl), (IBMDeepLinkUseCase) ActivityCImpl.getIbmDeepLinkUseCaseProvider(activityCImpl).get(), (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(), (EventPriorityManager) ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get(), ActivityCImpl.getSwapSimUseCase(activityCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), ActivityCImpl.getStartupUseCase(activityCImpl), SingletonCImpl.getRootDetection(singletonCImpl), (AuthenticationUseCase.Factory) ActivityCImpl.getAuthenticationUseCaseFactoryProvider(activityCImpl).get(), ActivityCImpl.getAuthenticationResultHelper(activityCImpl), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), SingletonCImpl.getIbmUtils(singletonCImpl), ActivityCImpl.getDeepLinkAnchorStatsUseCase(activityCImpl), ActivityCImpl.getDeepLinkTrackUseCase(activityCImpl), identityProvider);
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
              return new AuthenticationUseCase(ActivityCImpl.getAuthenticationRepository(activityCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), SingletonCImpl.getUserUseCase(singletonCImpl), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeviceInfo(singletonCImpl), SingletonCImpl.getMfaRepository(singletonCImpl), authenticationResultHelper, (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get(), ActivityCImpl.getConnectivityHelper(activityCImpl));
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
      CountersPageView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private ClusteredView injectClusteredView(ClusteredView instance) {
      CountersPageView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private ThresholdView injectThresholdView(ThresholdView instance) {
      CountersPageView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private DiscoverCardView injectDiscoverCardView(DiscoverCardView instance) {
      DiscoverCardView_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private PassionsView injectPassionsView(PassionsView instance) {
      CountersPageView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private CountersView injectCountersView(CountersView instance) {
      CountersView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private NoBundleView injectNoBundleView(NoBundleView instance) {
      CountersPageView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    /**
     * A new click handler is built on every call, so each StoriesCirclesView gets its own handler
     * while sharing the singleton tracker and deep link executor.
     */
    private StoriesCircleClickHandler getStoriesCircleClickHandler() {
      return new StoriesCircleClickHandler((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
    }

    private StoriesCirclesView injectStoriesCirclesView2(StoriesCirclesView instance) {
      StoriesCirclesView_MembersInjector.injectClickHandler(instance, getStoriesCircleClickHandler());
      return instance;
    }

    private ChartEmptyView injectChartEmptyView(ChartEmptyView instance) {
      CountersPageView_MembersInjector.injectMembers(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    /**
     * Each public inject method is the entry point the view calls; the work is delegated to the
     * matching private injector.
     */
    @Override
    public void injectStoriesCirclesView(StoriesCirclesView storiesCirclesView) {
      injectStoriesCirclesView2(storiesCirclesView);
    }

    @Override
    public void inject(ThresholdTokenView thresholdTokenView) {
      injectThresholdTokenView(thresholdTokenView);
    }

    @Override
    public void inject(PassionsView passionsView) {
      injectPassionsView(passionsView);
    }

    @Override
    public void inject(DiscoverCardView discoverCardView) {
      injectDiscoverCardView(discoverCardView);
    }

    @Override
    public void inject(NoBundleView noBundleView) {
      injectNoBundleView(noBundleView);
    }

    @Override
    public void inject(CountersView countersView) {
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
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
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
      NewsNavigatorFragment_MembersInjector.injectAssistedFactory(instance, (NewsNavigatorViewModelFactory.AssistedFactory) newsNavigatorViewModelFactoryProvider.get());
      return instance;
    }

    private NewsContainerFragment injectNewsContainerFragmentView(NewsContainerFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Each call builds a fresh graph, including its own HybridUseCase from createHybridUseCase, so
     * two session use cases never share one.
     */
    private GetHybridSessionUseCase createGetHybridSessionUseCase() {
      return new GetHybridSessionUseCase(SingletonCImpl.getUserUseCase(singletonCImpl),
          StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), createHybridUseCase(),
          (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get(),
          SingletonCImpl.getDeviceInfo(singletonCImpl));
    }

    /**
     * The user use case, device info and header interceptor all come from the singleton component.
     * Only the HybridUseCase wrapper is new per call.
     */
    private HybridUseCase createHybridUseCase() {
      return new HybridUseCase(SingletonCImpl.getUserUseCase(singletonCImpl), SingletonCImpl.getDeviceInfo(singletonCImpl),
          (HeaderInterceptor) SingletonCImpl.getHeaderInterceptorProvider(singletonCImpl).get());
    }

    /**
     * This builds the chain presenter, then use case, then repository, with a new object at every
     * level on each call. Nothing in it is cached by this component.
     */
    private IBMPushPresenter createIbmPushPresenter() {
      // The same LiveEventManager accessor as the fragment injectors is used, so the presenter and
      // the fragments share whatever instance that provider hands out.
      return new IBMPushPresenter(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
          (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get(), createIbmPushUseCase(), SingletonCImpl.getUserUseCase(singletonCImpl));
    }

    private IBMPushUseCase createIbmPushUseCase() {
      return new IBMPushUseCase(createIbmRepository());
    }

    /**
     * The Retrofit worker is cast from a raw Provider. The push config and preferences come
     * straight from singleton accessors with no provider wrapping here.
     */
    private IBMRepository createIbmRepository() {
      return new IBMRepository((RetrofitWorker) SingletonCImpl.getRetrofitWorkerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl),
          SingletonCImpl.getIbmUtils(singletonCImpl), SingletonCImpl.getAcousticRegistrationDetails(singletonCImpl));
    }

    private NewsLandingFragment injectNewsLandingFragmentView(NewsLandingFragment instance) {
      // Unlike the other news fragments, the factory here comes from a method call rather than one
      // of the SingleCheck provider fields.
      NewsLandingFragment_MembersInjector.injectViewModelFactory(instance, newsLandingViewModelFactory());
      return instance;
    }

    private NewsVideoStoryFragment injectNewsVideoStoryFragmentView(NewsVideoStoryFragment instance) {
      NewsVideoStoryFragment_MembersInjector.injectAssistedFactory(instance, (NewsVideoStoryViewModelFactory.AssistedFactory) newsVideoStoryViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The base-class fields are set before the subclass's own LiveEventManager field. Each get()
     * is a separate call, so whether both fields hold the same object depends on how that provider
     * is scoped.
     */
    private NotificationFlowFragment injectNotificationFlowFragmentView(NotificationFlowFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      NotificationFlowFragment_MembersInjector.injectEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragmentView(NotificationsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      NotificationsFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * AuthUIHelper comes from the activity component, so every OTP fragment in one activity is
     * served through the same ActivityCImpl accessor.
     */
    private OTPFragmentAbstract injectOTPFragmentAbstractView(OTPFragmentAbstract instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      OTPFragmentAbstract_MembersInjector.injectAuthUIHelper(instance, ActivityCImpl.getAuthUIHelper(activityCImpl));
      return instance;
    }

    private OppositionsFragment injectOppositionsFragmentView(OppositionsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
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
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This injector sets only the SMS factory provider; no BaseFragment fields are injected for
     * this type.
     */
    private AbstractOtpFragment injectAbstractOtpFragmentView(AbstractOtpFragment instance) {
      AbstractOtpFragment_MembersInjector.injectSmsOtpDelegate(instance, smsOtpDelegate());
      return instance;
    }

    /**
     * Three injectors run, base-class fields first, then the OTP abstract layer, then this class's
     * own field. The AuthUIHelper is set the same way as in injectOTPFragmentAbstractView.
     */
    private OtpFragment injectOtpFragmentView(OtpFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      OTPFragmentAbstract_MembersInjector.injectAuthUIHelper(instance, ActivityCImpl.getAuthUIHelper(activityCImpl));
      OtpFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    private AccountsAndPreferencesFragment injectAccountsAndPreferencesFragmentView(
        AccountsAndPreferencesFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The dialog gets only its own two fields from its own injector; the BaseFragment injector is
     * not used for it.
     */
    private OverlayDialog injectOverlayDialog(OverlayDialog instance) {
      OverlayDialog_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      OverlayDialog_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      return instance;
    }

    private ActiveOffersDetailsFragment injectActiveOffersDetailsFragmentView(
        ActiveOffersDetailsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    private PaymentMethodDetailsAbsFragment injectPaymentMethodDetailsAbsFragmentView(
        PaymentMethodDetailsAbsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      PaymentMethodDetailsAbsFragment_MembersInjector.injectEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * DeepLinkExecutor is requested twice: once for the base-class field and once for this class's
     * field. accessDeepLinkExecutor is called separately each time, so the two fields are only the
     * same object if that accessor returns a shared one.
     */
    private ActiveOffersFragment injectActiveOffersFragmentView(ActiveOffersFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      // MfaManager comes from the activity component, like AuthUIHelper, rather than from the
      // singleton component.
      ActiveOffersFragment_MembersInjector.injectMfaManager(instance, ActivityCImpl.getMfaManager(activityCImpl));
      ActiveOffersFragment_MembersInjector.injectDeepLinkExecutor2(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      return instance;
    }

    private PaymentMethodsFragment injectPaymentMethodsFragmentView(PaymentMethodsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    private BannerOverlayFragment injectBannerOverlayFragmentView(BannerOverlayFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * placeHolderReplacer() is called at injection time, so each injected PreferencesFragment gets
     * whatever that method returns on that call.
     */
    private PreferencesFragment injectPreferencesFragmentView(PreferencesFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      PreferencesFragment_MembersInjector.injectPlaceHolderReplacer(instance, placeHolderReplacer());
      return instance;
    }

    /**
     * This is the injector for a bare BaseFragment. Subclass injectors above repeat the same four
     * calls in the same order before setting their own fields.
     */
    private BaseFragment injectBaseFragmentView(BaseFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    private PrivacyAndPolicyFragment injectPrivacyAndPolicyFragmentView(
        PrivacyAndPolicyFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * IdentityProvider is taken from the activity-retained component. Its lifetime follows that
     * component rather than this fragment component or the singleton one.
     */
    private BiometricsSettingFragment injectBiometricsSettingFragmentView(
        BiometricsSettingFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      // The cast is needed because the retained component's Provider is raw.
      BiometricsSettingFragment_MembersInjector.injectIdentityProvider(instance, (IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get());
      return instance;
    }

    private ScanDocumentFragment injectScanDocumentFragmentView(ScanDocumentFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * A new FileHelper is built on every call; this component does not cache it.
     */
    private FileHelper createFileHelper() {
      return new FileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
    }

    private ConsentsFragment injectConsentsFragment2(ConsentsFragment instance) {
      // Every fragment that goes through this base-fragment block receives the same four values,
      // in the same order: the live event manager, Tealium tracker, deep-link executor and string
      // provider. Each is taken from the singleton component at the moment of the call.
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      // The same instance it received is returned, so injection and use can happen in one
      // expression.
      return instance;
    }

    private SimSelectorFragment injectSimSelectorFragment2(SimSelectorFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      // Subclass members are injected after the base-fragment members. This matches the
      // supertype-first order Dagger uses for a class hierarchy, so keep new subclass calls below
      // the base block.
      SimSelectorFragment_MembersInjector.injectUserUseCase(instance, singletonCImpl.userUseCase());
      // The live event manager reaches this fragment twice: once through the base-fragment
      // injector above and again through the fragment's own injector. Each get() is a separate
      // request, so both fields hold one object only if that provider hands back the same instance
      // every time.
      SimSelectorFragment_MembersInjector.injectEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      return instance;
    }

    private ConsentsOppositionsJunctionFragment injectConsentsOppositionsJunctionFragment2(
        ConsentsOppositionsJunctionFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private SmartBackupLandingPageFragment injectSmartBackupLandingPageFragment2(
        SmartBackupLandingPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ContentIdDialogFragment injectContentIdDialogFragment2(ContentIdDialogFragment instance) {
      // This dialog receives only the retrofit worker from the singleton component. None of the
      // base-fragment values are injected into it.
      ContentIdDialogFragment_MembersInjector.injectRetrofitWorker(instance, (RetrofitWorker) singletonCImpl.retrofitWorkerProvider.get());
      return instance;
    }

    private SmartPowerConsumptionFragment injectSmartPowerConsumptionFragment2(
        SmartPowerConsumptionFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      // This takes the hybrid session use case from this component's own getter, as the Wifi 7
      // fragment does, and runs after the base-fragment values are set.
      SmartPowerConsumptionFragment_MembersInjector.injectHybridSessionUseCase(instance, createGetHybridSessionUseCase());
      return instance;
    }

    private CountersListFragment injectCountersListFragment2(CountersListFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      // As in the SIM selector, the live event manager is passed a second time through the
      // subclass injector, with a fresh get() call.
      CountersListFragment_MembersInjector.injectMembers(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      return instance;
    }

    private StickyFeedFragment injectStickyFeedFragment2(StickyFeedFragment instance) {
      // This fragment is filled only through its own injector, with no base-fragment calls. It
      // receives the view-model factory, live event manager, Tealium tracker and deep-link
      // executor, but no string provider.
      StickyFeedFragment_MembersInjector.injectViewModelFactory(instance, (StickyFeedViewModelFactory.AssistedFactory) stickyFeedFactoryProvider.get());
      StickyFeedFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      StickyFeedFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      StickyFeedFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      return instance;
    }

    private ESimManageFirstJunctionPageFragment injectESimManageFirstJunctionPageFragment2(
        ESimManageFirstJunctionPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private SurveyRetentionPageFragment injectSurveyRetentionPageFragment2(
        SurveyRetentionPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimManageSameDeviceInstructionsPageFragment injectESimManageSameDeviceInstructionsPageFragment2(
        ESimManageSameDeviceInstructionsPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private TermsAndConditionsFragment injectTermsAndConditionsFragment2(
        TermsAndConditionsFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimManageUnInstallationFragment injectESimManageUnInstallationFragment2(
        ESimManageUnInstallationFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private TutorialFragment injectTutorialFragment2(TutorialFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      // The live event manager is requested again here for the subclass injector, separately from
      // the base-fragment call above.
      TutorialFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      return instance;
    }

    private ESimOtpFragment injectESimOtpFragment2(ESimOtpFragment instance) {
      // The OTP base-class injector runs before the fragment's own one. Each injected fragment
      // gets a newly built SmsOtpDelegate, though the parts inside it come from providers that may
      // be shared.
      AbstractOtpFragment_MembersInjector.injectSmsOtpDelegate(instance, smsOtpDelegate());
      // The deep-link executor is passed through the fragment's own injector, since this fragment
      // does not use the base-fragment block.
      ESimOtpFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      return instance;
    }

    private UserInfoFragment injectUserInfoFragment2(UserInfoFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimSwapFiscalCodeWelcomePageFragment injectESimSwapFiscalCodeWelcomePageFragment2(
        ESimSwapFiscalCodeWelcomePageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private WebViewDialogFragment injectWebViewDialogFragment2(WebViewDialogFragment instance) {
      // Only the pinning helper is injected here, with no base-fragment values. A new helper is
      // built for each dialog instance.
      WebViewDialogFragment_MembersInjector.injectPinningUtils(instance, webViewPinningUtils());
      return instance;
    }

    private ESimSwapIdentityDocumentSelectionPageFragment injectESimSwapIdentityDocumentSelectionPageFragment2(
        ESimSwapIdentityDocumentSelectionPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private ESimSwapIdentityDocumentWelcomePageFragment injectESimSwapIdentityDocumentWelcomePageFragment2(
        ESimSwapIdentityDocumentWelcomePageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private Wifi7Fragment injectWifi7Fragment2(Wifi7Fragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      // The hybrid session use case is obtained the same way as for the smart power consumption
      // fragment, after the base block.
      Wifi7Fragment_MembersInjector.injectHybridSessionUseCase(instance, createGetHybridSessionUseCase());
      return instance;
    }

    private ESimSwapJunctionPageFragment injectESimSwapJunctionPageFragment2(
        ESimSwapJunctionPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private NewsLandingViewModelFactory newsLandingViewModelFactory() {
      // A new NewsLandingRepository is created on every call, so repository state is never shared
      // between factories built here. The other argument comes from the application context
      // module.
      return new NewsLandingViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), new NewsLandingRepository());
    }

    private ESimSwapRemoveSimInstructionsPageFragment injectESimSwapRemoveSimInstructionsPageFragment2(
        ESimSwapRemoveSimInstructionsPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private PlaceHolderReplacer placeHolderReplacer() {
      // A new replacer is built on every call around the singleton component's user use case, the
      // same source the SIM selector injector uses.
      return new PlaceHolderReplacer(singletonCImpl.userUseCase());
    }

    private ESimSwapSPIDProvidersPageFragment injectESimSwapSPIDProvidersPageFragment2(
        ESimSwapSPIDProvidersPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private SmsOtpDelegate smsOtpDelegate() {
      // A new delegate is built on every call. It pairs the singleton component's activity
      // performer with the SMS OTP factory provider held by this fragment component.
      return new SmsOtpDelegate((OnActivityPerformer) singletonCImpl.onActivityPerformerProvider.get(), (SmsOtpFragmentLifecycleCallbacks.Factory) smsOtpFactoryProvider.get());
    }

    private ESimSwapSPIDSummaryPageFragment injectESimSwapSPIDSummaryPageFragment2(
        ESimSwapSPIDSummaryPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private StickyFeedUseCase stickyFeedUseCase() {
      // A new use case is built on each call. Only the retrofit worker it wraps comes from the
      // singleton component.
      return new StickyFeedUseCase((RetrofitWorker) singletonCImpl.retrofitWorkerProvider.get());
    }

    private ESimSwapSimPhotoInstructionsPageFragment injectESimSwapSimPhotoInstructionsPageFragment2(
        ESimSwapSimPhotoInstructionsPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private TealiumJSBridge tealiumJSBridge() {
      // A new bridge is created per call. Only the Tealium helper behind it is taken from the
      // singleton component's provider.
      return new TealiumJSBridge((TealiumHelper) singletonCImpl.tealiumHelperProvider.get());
    }

    private ESimSwapStartFlowPageFragment injectESimSwapStartFlowPageFragment2(
        ESimSwapStartFlowPageFragment instance) {
      BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) singletonCImpl.liveEventManagerProvider.get());
      BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) singletonCImpl.tealiumTrackerProvider.get());
      BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, singletonCImpl.createDeepLinkExecutor());
      BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) singletonCImpl.stringProviderProvider.get());
      return instance;
    }

    private WebViewPinningUtils webViewPinningUtils() {
      // A new helper is built on each call. Its context comes from the application context module
      // rather than from the fragment, so it does not keep the fragment alive.
      return new WebViewPinningUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }


        /**
         * The four BaseFragment fields are live event manager, Tealium tracker, deep-link executor
         * and string provider. Fragments that extend BaseFragment get them first, then their own
         * fields. Keep this order when adding subclass fields, so subclass setters can rely on the
         * base fields already being present.
         */
        private ESimSwapSummaryPageFragment injectESimSwapSummaryPageFragment2(ESimSwapSummaryPageFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * This fragment receives none of the BaseFragment fields. It gets only the OTP delegate
         * through AbstractOtpFragment's injector, plus its own deep-link executor and auth UI
         * helper.
         */
        private EnrichmentPlusFragment injectEnrichmentPlusFragment2(EnrichmentPlusFragment instance) {
            // smsOtpDelegate() is called once per injection. MFAOtpFragment is served by the
            // same call.
            AbstractOtpFragment_MembersInjector.injectSmsOtpDelegate(instance, smsOtpDelegate());
            EnrichmentPlusFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            // The auth UI helper comes from the activity component, so it belongs to the hosting
            // activity.
            EnrichmentPlusFragment_MembersInjector.injectAuthUIHelper(instance, ActivityCImpl.getAuthUIHelper(activityCImpl));
            return instance;
        }

        private ErrorFragment injectErrorFragment2(ErrorFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * LiveEventManager is set twice here: once through BaseFragment's injector and once
         * through HomeFragment's own. Both read the same singleton provider with a separate get()
         * call.
         */
        private HomeFragment injectHomeFragment2(HomeFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            HomeFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            // EventPriorityManager comes from the activity-retained scope. It is shared by
            // HomeFragment and LocalDashboardFragment under the same retained scope.
            HomeFragment_MembersInjector.injectEventPriorityManager(instance, (EventPriorityManager) ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get());
            return instance;
        }

        /**
         * HybridFragment has the widest set of dependencies. They mix singleton, activity and
         * activity-retained scopes with per-injection objects. A new HybridFragment instance gets
         * fresh per-injection objects, but shares the scoped ones.
         */
        private HybridFragment injectHybridFragment2(HybridFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            // Assisted factory: the fragment supplies its runtime arguments when it builds the
            // view model, so only the factory is injected.
            HybridFragment_MembersInjector.injectViewModelFactory(instance, (HybridViewModelFactory.AssistedFactory) hybridViewModelFactoryProvider.get());
            // As in HomeFragment, the live event manager is injected again through the subclass
            // injector after the BaseFragment one.
            HybridFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            HybridFragment_MembersInjector.injectTealiumJsBridge(instance, tealiumJSBridge());
            // A new WebAppInterface is constructed on every injection, so no two HybridFragment
            // instances share one.
            HybridFragment_MembersInjector.injectWebAppInterface(instance, new WebAppInterface());
            HybridFragment_MembersInjector.injectWebViewPinningUtils(instance, webViewPinningUtils());
            // The JS bridge is injected as a factory. The fragment builds the bridge itself, once
            // it has the objects the bridge needs.
            HybridFragment_MembersInjector.injectMvaJSBridgeFactory(instance, (MVAJSBridge.Factory) mvaJsBridgeFactoryProvider.get());
            HybridFragment_MembersInjector.injectFileHelper(instance, createFileHelper());
            // The MFA manager and query-param utils come from the activity component. They are tied
            // to the hosting activity, not the application.
            HybridFragment_MembersInjector.injectMfaManager(instance, ActivityCImpl.getMfaManager(activityCImpl));
            HybridFragment_MembersInjector.injectIbmUtils(instance, SingletonCImpl.getIbmUtils(singletonCImpl));
            HybridFragment_MembersInjector.injectWebPagesQueryParamUtils(instance, ActivityCImpl.getWebPagesQueryParamUtils(activityCImpl));
            HybridFragment_MembersInjector.injectOnActivityPerformer(instance, (OnActivityPerformer) SingletonCImpl.getOnActivityPerformerProvider(singletonCImpl).get());
            HybridFragment_MembersInjector.injectQuickActionDialogManager(instance, SingletonCImpl.getQuickActionDialogManager(singletonCImpl));
            HybridFragment_MembersInjector.injectInAppReviewManager(instance, SingletonCImpl.getInAppReviewManager(singletonCImpl));
            return instance;
        }

        /**
         * IBM push presenter and IBM utils are injected after the BaseFragment fields.
         */
        private IBMWebviewFragment injectIBMWebviewFragment2(IBMWebviewFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            IBMWebviewFragment_MembersInjector.injectIbmPushPresenter(instance, createIbmPushPresenter());
            IBMWebviewFragment_MembersInjector.injectIbmUtils(instance, SingletonCImpl.getIbmUtils(singletonCImpl));
            return instance;
        }

        private IdLoginJunctionPageFragment injectIdLoginJunctionPageFragment2(IdLoginJunctionPageFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            // IdentityProvider is read from the activity-retained scope. Under Hilt that scope
            // outlives activity recreation, so the fragment sees the same value after a
            // configuration change.
            IdLoginJunctionPageFragment_MembersInjector.injectIdentityProvider(instance, (IdentityProvider) ActivityRetainedCImpl.getIdentityProviderProvider(activityRetainedCImpl).get());
            return instance;
        }

        private InfoSimFragment injectInfoSimFragment2(InfoSimFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * LocalDashboardFragment does not receive the BaseFragment fields. It uses only its own
         * injector for these three dependencies.
         */
        private LocalDashboardFragment injectLocalDashboardFragment2(LocalDashboardFragment instance) {
            LocalDashboardFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            LocalDashboardFragment_MembersInjector.injectEventPriorityManager(instance, (EventPriorityManager) ActivityRetainedCImpl.getEventPriorityManagerProvider(activityRetainedCImpl).get());
            LocalDashboardFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            return instance;
        }

        /**
         * The only dependency set here is the deep-link executor.
         */
        private LocalIServiceFragment injectLocalIServiceFragment2(LocalIServiceFragment instance) {
            LocalIServiceFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            return instance;
        }

        private LoginFragment injectLoginFragment2(LoginFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            LoginFragment_MembersInjector.injectAuthUIHelper(instance, ActivityCImpl.getAuthUIHelper(activityCImpl));
            // The storage manager is built by calling the module's provide method directly with
            // the application context on every injection. No provider field sits in between.
            LoginFragment_MembersInjector.injectStorageManager(instance, StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)));
            return instance;
        }

        /**
         * Only the MFA info view-model factory is set, through a setter-style injector method. No
         * BaseFragment fields are injected.
         */
        private MFAInfoFragment injectMFAInfoFragment2(MFAInfoFragment instance) {
            MFAInfoFragment_MembersInjector.injectInfoViewModelFactory(instance, (MFAInfoViewModelFactory.AssistedFactory) factoryProvider.get());
            return instance;
        }

        /**
         * MFALoginFragment receives only the four BaseFragment fields.
         */
        private MFALoginFragment injectMFALoginFragment2(MFALoginFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * The MFA manager comes from the activity component, as it does for MFASettingsFragment
         * and HybridFragment.
         */
        private MFANumbersFragment injectMFANumbersFragment2(MFANumbersFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            MFANumbersFragment_MembersInjector.injectMfaManager(instance, ActivityCImpl.getMfaManager(activityCImpl));
            return instance;
        }

        /**
         * This fragment receives only the OTP delegate. No BaseFragment fields are set.
         */
        private MFAOtpFragment injectMFAOtpFragment2(MFAOtpFragment instance) {
            AbstractOtpFragment_MembersInjector.injectSmsOtpDelegate(instance, smsOtpDelegate());
            return instance;
        }

        private MFASettingsFragment injectMFASettingsFragment2(MFASettingsFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            MFASettingsFragment_MembersInjector.injectMfaManager(instance, ActivityCImpl.getMfaManager(activityCImpl));
            return instance;
        }

        /**
         * MenuFragment sets the live event manager again through its own injector. It also gets a
         * placeholder replacer and the user use case from the singleton component.
         */
        private MenuFragment injectMenuFragment2(MenuFragment instance) {
            BaseFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectTealiumTracker(instance, (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get());
            BaseFragment_MembersInjector.injectDeepLinkExecutor(instance, SingletonCImpl.getDeepLinkExecutor(singletonCImpl));
            BaseFragment_MembersInjector.injectStringProvider(instance, (StringProvider) SingletonCImpl.getStringProviderProvider(singletonCImpl).get());
            MenuFragment_MembersInjector.injectLiveEventManager(instance, (LiveEventManager) SingletonCImpl.getLiveEventManagerProvider(singletonCImpl).get());
            MenuFragment_MembersInjector.injectPlaceHolderReplacer(instance, placeHolderReplacer());
            MenuFragment_MembersInjector.injectUserUseCase(instance, SingletonCImpl.getUserUseCase(singletonCImpl));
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
            injectNotificationFlowFragmentView(notificationFlowFragment);
        }

        @Override
        public void injectFragment(ESimManageUnInstallationFragment eSimManageUnInstallationFragment) {
            injectESimManageUnInstallationFragment2(eSimManageUnInstallationFragment);
        }

        @Override
        public void injectFragment(LoginFragment loginFragment) {
            injectLoginFragment2(loginFragment);
        }

        @Override
        public void inject(MFAOtpFragment mFAOtpFragment) {
            injectMFAOtpFragment2(mFAOtpFragment);
        }

        @Override
        public void inject(ScanDocumentFragment scanDocumentFragment) {
            injectScanDocumentFragmentView(scanDocumentFragment);
        }

        @Override
        public void inject(BannerOverlayFragment bannerOverlayFragment) {
            injectBannerOverlayFragmentView(bannerOverlayFragment);
        }

        @Override
        public void injectNewsLandingFragment(NewsLandingFragment newsLandingFragment) {
            injectNewsLandingFragmentView(newsLandingFragment);
        }

        @Override
        public void inject(SmartPowerConsumptionFragment smartPowerConsumptionFragment) {
            injectSmartPowerConsumptionFragment2(smartPowerConsumptionFragment);
        }

        @Override
        public void inject(ESimSwapIdentityDocumentSelectionPageFragment eSimSwapIdentityDocumentSelectionPageFragment) {
            injectESimSwapIdentityDocumentSelectionPageFragment2(eSimSwapIdentityDocumentSelectionPageFragment);
        }

        @Override
        public void injectFragment(OtherServicesFragment otherServicesFragment) {
            injectOtherServicesFragmentView(otherServicesFragment);
        }

        @Override
        public void inject(IBMWebviewFragment iBMWebviewFragment) {
            injectIBMWebviewFragment2(iBMWebviewFragment);
        }

        @Override
        public void inject(PaymentMethodDetailsAbsFragment paymentMethodDetailsAbsFragment) {
            injectPaymentMethodDetailsAbsFragmentView(paymentMethodDetailsAbsFragment);
        }

        @Override
        public void injectFragment(LocalIServiceFragment localIServiceFragment) {
            injectLocalIServiceFragment2(localIServiceFragment);
        }

        @Override
        public void inject(ESimSwapSPIDSummaryPageFragment eSimSwapSPIDSummaryPageFragment) {
            injectESimSwapSPIDSummaryPageFragment2(eSimSwapSPIDSummaryPageFragment);
        }

        /**
         * Injects only the four BaseFragment fields, for a fragment typed as plain BaseFragment.
         */
        @Override
        public void injectBaseFragment(BaseFragment baseFragment) {
            injectBaseFragmentView(baseFragment);
        }

        /**
         * Empty body: this component sets nothing on MFANumberSelectionFragment, so the call has
         * no effect.
         */
        @Override
        public void inject(MFANumberSelectionFragment mFANumberSelectionFragment) {
        }

        @Override
        public void inject(ESimOtpFragment eSimOtpFragment) {
            injectESimOtpFragment2(eSimOtpFragment);
        }

        @Override
        public void inject(NotificationsFragment notificationsFragment) {
            injectNotificationsFragmentView(notificationsFragment);
        }

        @Override
        public void inject(PaymentMethodsFragment paymentMethodsFragment) {
            injectPaymentMethodsFragmentView(paymentMethodsFragment);
        }

        /**
         * Empty body: MFAInsertManuallyFragment receives no fields from this component.
         */
        @Override
        public void inject(MFAInsertManuallyFragment mFAInsertManuallyFragment) {
        }

        @Override
        public void inject(ESimSwapRemoveSimInstructionsPageFragment eSimSwapRemoveSimInstructionsPageFragment) {
            injectESimSwapRemoveSimInstructionsPageFragment2(eSimSwapRemoveSimInstructionsPageFragment);
        }

        @Override
        public void inject(OppositionsFragment oppositionsFragment) {
            injectOppositionsFragmentView(oppositionsFragment);
        }

        @Override
        public void injectNewsArticleFragment(NewsArticleFragment newsArticleFragment) {
            injectNewsArticleFragment2(newsArticleFragment);
        }

        @Override
        public void injectFragment(StickyFeedFragment stickyFeedFragment) {
            injectStickyFeedFragment2(stickyFeedFragment);
        }

        @Override
        public void injectFragment(LocalDashboardFragment localDashboardFragment) {
            injectLocalDashboardFragment2(localDashboardFragment);
        }

        @Override
        public void inject(ESimSwapIdentityDocumentWelcomePageFragment eSimSwapIdentityDocumentWelcomePageFragment) {
            injectESimSwapIdentityDocumentWelcomePageFragment2(eSimSwapIdentityDocumentWelcomePageFragment);
        }

        /**
         * The ViewModel factory factory is taken from the activity component, so fragments use the
         * same default ViewModel factories as their activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(MFALoginFragment mFALoginFragment) {
            injectMFALoginFragment2(mFALoginFragment);
        }

        @Override
        public void inject(ESimSwapSimPhotoInstructionsPageFragment eSimSwapSimPhotoInstructionsPageFragment) {
            injectESimSwapSimPhotoInstructionsPageFragment2(eSimSwapSimPhotoInstructionsPageFragment);
        }

        @Override
        public void injectFragment(SimSelectorFragment simSelectorFragment) {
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
        public void injectFragment(WelcomeFragment welcomeFragment) {
            injectWelcomeFragment2(welcomeFragment);
        }

        @Override
        public void inject(TutorialFragment tutorialFragment) {
            injectTutorialFragment2(tutorialFragment);
        }

        @Override
        public void inject(ESimManageFirstJunctionPageFragment eSimManageFirstJunctionPageFragment) {
            injectESimManageFirstJunctionPageFragment2(eSimManageFirstJunctionPageFragment);
        }

        @Override
        public void inject(ESimSwapJunctionPageFragment eSimSwapJunctionPageFragment) {
            injectESimSwapJunctionPageFragment2(eSimSwapJunctionPageFragment);
        }

        @Override
        public void injectFragment(TermsAndConditionsFragment termsAndConditionsFragment) {
            injectTermsAndConditionsFragment2(termsAndConditionsFragment);
        }

        @Override
        public void inject(OverlayDialog overlayDialog) {
            injectOverlayDialog(overlayDialog);
        }

        @Override
        public void inject(IdLoginJunctionPageFragment idLoginJunctionPageFragment) {
            injectIdLoginJunctionPageFragment2(idLoginJunctionPageFragment);
        }

        @Override
        public void inject(ESimSwapFiscalCodeWelcomePageFragment eSimSwapFiscalCodeWelcomePageFragment) {
            injectESimSwapFiscalCodeWelcomePageFragment2(eSimSwapFiscalCodeWelcomePageFragment);
        }

        @Override
        public void injectFragment(AccountsAndPreferencesFragment accountsAndPreferencesFragment) {
            injectAccountsAndPreferencesFragmentView(accountsAndPreferencesFragment);
        }

        @Override
        public void inject(ConsentsFragment consentsFragment) {
            injectConsentsFragment2(consentsFragment);
        }

        @Override
        public void inject(ConsentsOppositionsJunctionFragment consentsOppositionsJunctionFragment) {
            injectConsentsOppositionsJunctionFragment2(consentsOppositionsJunctionFragment);
        }

        @Override
        public void inject(CountersListFragment countersListFragment) {
            injectCountersListFragment2(countersListFragment);
        }

        @Override
        public void inject(EnrichmentPlusFragment enrichmentPlusFragment) {
            injectEnrichmentPlusFragment2(enrichmentPlusFragment);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectHybridFragment(HybridFragment hybridFragment) {
            injectHybridFragment2(hybridFragment);
        }

        @Override
        public void inject(ActiveOffersFragment activeOffersFragment) {
            injectActiveOffersFragmentView(activeOffersFragment);
        }

        @Override
        public void injectActiveOffersDetailsFragment(ActiveOffersDetailsFragment activeOffersDetailsFragment) {
            injectActiveOffersDetailsFragmentView(activeOffersDetailsFragment);
        }

        @Override
        public void inject(DeactivationSurveyFragment deactivationSurveyFragment) {
        }

        @Override
        public void inject(SurveyRetentionPageFragment surveyRetentionPageFragment) {
            injectSurveyRetentionPageFragment2(surveyRetentionPageFragment);
        }

        @Override
        public void inject(ESimManageSameDeviceInstructionsPageFragment eSimManageSameDeviceInstructionsPageFragment) {
            injectESimManageSameDeviceInstructionsPageFragment2(eSimManageSameDeviceInstructionsPageFragment);
        }

        @Override
        public void inject(ESimSwapSPIDProvidersPageFragment eSimSwapSPIDProvidersPageFragment) {
            injectESimSwapSPIDProvidersPageFragment2(eSimSwapSPIDProvidersPageFragment);
        }

        @Override
        public void inject(ESimSwapStartFlowPageFragment eSimSwapStartFlowPageFragment) {
            injectESimSwapStartFlowPageFragment2(eSimSwapStartFlowPageFragment);
        }

        @Override
        public void inject(ESimSwapSummaryPageFragment eSimSwapSummaryPageFragment) {
            injectESimSwapSummaryPageFragment2(eSimSwapSummaryPageFragment);
        }

        @Override
        public void inject(InfoSimFragment infoSimFragment) {
            injectInfoSimFragment2(infoSimFragment);
        }

        @Override
        public void inject(BiometricsSettingFragment biometricsSettingFragment) {
            injectBiometricsSettingFragmentView(biometricsSettingFragment);
        }

        @Override
        public void getInfoViewModel(MFAInfoFragment mFAInfoFragment) {
            injectMFAInfoFragment2(mFAInfoFragment);
        }

        @Override
        public void inject(MFALandingPageFragment mFALandingPageFragment) {
        }

        @Override
        public void injectMFASettingsFragment(MFASettingsFragment mFASettingsFragment) {
            injectMFASettingsFragment2(mFASettingsFragment);
        }

        @Override
        public void injectMFANumbersFragment(MFANumbersFragment mFANumbersFragment) {
            injectMFANumbersFragment2(mFANumbersFragment);
        }

        @Override
        public void injectNewsContainerFragment(NewsContainerFragment newsContainerFragment) {
            injectNewsContainerFragmentView(newsContainerFragment);
        }

        @Override
        public void injectNewsCategoriesContainerFragment(NewsCategoriesContainerFragment newsCategoriesContainerFragment) {
            injectNewsCategoriesContainerFragmentView(newsCategoriesContainerFragment);
        }

        @Override
        public void inject(AbstractOtpFragment abstractOtpFragment) {
            injectAbstractOtpFragmentView(abstractOtpFragment);
        }

        @Override
        public void inject(PreferencesFragment preferencesFragment) {
            injectPreferencesFragmentView(preferencesFragment);
        }

        @Override
        public void inject(WebViewDialogFragment webViewDialogFragment) {
            injectWebViewDialogFragment2(webViewDialogFragment);
        }

        @Override
        public void inject(ErrorFragment errorFragment) {
            injectErrorFragment2(errorFragment);
        }

        @Override
        public void injectMenuFragment(MenuFragment menuFragment) {
            injectMenuFragment2(menuFragment);
        }

        @Override
        public void inject(OTPFragmentAbstract oTPFragmentAbstract) {
            injectOTPFragmentAbstractView(oTPFragmentAbstract);
        }

        @Override
        public void inject(OtpFragment otpFragment) {
            injectOtpFragmentView(otpFragment);
        }

        @Override
        public void inject(PrivacyAndPolicyFragment privacyAndPolicyFragment) {
            injectPrivacyAndPolicyFragmentView(privacyAndPolicyFragment);
        }

        @Override
        public void injectFragment(SmartBackupLandingPageFragment smartBackupLandingPageFragment) {
            injectSmartBackupLandingPageFragment2(smartBackupLandingPageFragment);
        }

        @Override
        public void inject(Wifi7Fragment wifi7Fragment) {
            injectWifi7Fragment2(wifi7Fragment);
        }

        @Override
        public void injectBaseNewsFragment(BaseNewsFragment baseNewsFragment) {
        }

        @Override
        public void injectNewsNavigatorFragment(NewsNavigatorFragment newsNavigatorFragment) {
            injectNewsNavigatorFragmentView(newsNavigatorFragment);
        }

        @Override
        public void injectNewsVideoStoryFragment(NewsVideoStoryFragment newsVideoStoryFragment) {
            injectNewsVideoStoryFragmentView(newsVideoStoryFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            initialize(fragmentParam);
        }

        // Builds the binding selected by id; the ids are the ones handed out in initialize.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            private final FragmentCImpl fragmentCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.fragmentCImpl = fragmentCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // it.vodafone.my190.sms.SmsOtpFragmentLifecycleCallbacks.Factory
                    return (T) new SmsOtpFragmentLifecycleCallbacks.Factory() {
                        @Override
                        public SmsOtpFragmentLifecycleCallbacks create(Class<?> fragment, int otpLength,
                                Function1<? super String, Unit> callback) {
                            return new SmsOtpFragmentLifecycleCallbacks(fragment, otpLength, callback, (SmsOtpReceiver.Factory) FragmentCImpl.accessSmsOtpReceiverFactoryProvider(fragmentCImpl).get());
                        }
                    };

                    case 1: // it.vodafone.my190.sms.SmsOtpReceiver.Factory
                    return (T) new SmsOtpReceiver.Factory() {
                        @Override
                        public SmsOtpReceiver create(ActivityResultLauncher<Intent> onOtpReceive) {
                            return new SmsOtpReceiver(onOtpReceive);
                        }
                    };

                    case 2: // it.vodafone.my190.hybrid.HybridViewModelFactory.AssistedFactory
                    return (T) new HybridViewModelFactory.AssistedFactory() {
                        @Override
                        public HybridViewModelFactory create(String sessionKey) {
                            return new HybridViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), FragmentCImpl.accessHybridUseCase(fragmentCImpl), ActivityCImpl.getSimNotificationsUseCase(activityCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), StorageModule_ProvideStorageManagerFactory.provideStorageManager(SingletonCImpl.getStorageModule(singletonCImpl)), (TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getDeepLinkExecutor(singletonCImpl), sessionKey, (NetConfigInfoProvider) SingletonCImpl.getNetConfigInfoProviderProvider(singletonCImpl).get());
                        }
                    };

                    case 3: // it.vodafone.my190.hybrid.bridge.MVAJSBridge.Factory
                    return (T) new MVAJSBridge.Factory() {
                        @Override
                        public MVAJSBridge create(MVAJSExecutor executor) {
                            return new MVAJSBridge(executor);
                        }
                    };

                    case 4: // it.vodafone.my190.multifactorauth.ui.info.MFAInfoViewModelFactory.AssistedFactory
                    return (T) new MFAInfoViewModelFactory.AssistedFactory() {
                        @Override
                        public MFAInfoViewModelFactory create(boolean isLoginWithMFA) {
                            return new MFAInfoViewModelFactory((TealiumTracker) SingletonCImpl.getTealiumTrackerProvider(singletonCImpl).get(), SingletonCImpl.getUserUseCase(singletonCImpl), isLoginWithMFA);
                        }
                    };

                    case 5: // it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModelFactory.AssistedFactory
                    return (T) new StickyFeedViewModelFactory.AssistedFactory() {
                        @Override
                        public StickyFeedViewModelFactory create(String feedKey) {
                            return new StickyFeedViewModelFactory(FragmentCImpl.accessStickyFeedUseCase(fragmentCImpl), SingletonCImpl.getUserUseCase(singletonCImpl), feedKey);
                        }
                    };

                    case 6: // it.vodafone.mynews.article.viewModel.NewsArticleViewModelFactory.AssistedFactory
                    return (T) new NewsArticleViewModelFactory.AssistedFactory() {
                        @Override
                        public NewsArticleViewModelFactory create(String newsId, Integer newsPositionId) {
                            return new NewsArticleViewModelFactory(new NewsArticleRepository(), newsId, newsPositionId);
                        }
                    };

                    case 7: // it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModelFactory.AssistedFactory
                    return (T) new NewsNavigatorViewModelFactory.AssistedFactory() {
                        @Override
                        public NewsNavigatorViewModelFactory createFactory(String newsId) {
                            return new NewsNavigatorViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), new NewsNavigatorRepository(), newsId);
                        }
                    };

                    case 8: // it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModelFactory.AssistedFactory
                    return (T) new NewsVideoStoryViewModelFactory.AssistedFactory() {
                        @Override
                        public NewsVideoStoryViewModelFactory createViewModelFactory(String newsId, Integer newsPositionId) {
                            return new NewsVideoStoryViewModelFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)), new NewsVideoStoryRepository(), newsId, newsPositionId);
                        }
                    };

                    default: throw new AssertionError(id);
                }
            }
        }
  }
}
