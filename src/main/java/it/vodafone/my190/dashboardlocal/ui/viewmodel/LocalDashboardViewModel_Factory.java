/*
 * Builds LocalDashboardViewModel for Dagger from twenty-four providers. The constructor stores
 * each provider in its own field. get() asks every provider for one value and passes the values,
 * in a fixed order, to newInstance, which forwards them by position to the ViewModel constructor.
 * Because the whole chain is positional, the fields, constructor parameters, get() arguments and
 * newInstance parameters must stay aligned. DashboardSectionUseCase and BannerUiState each appear
 * twice, so swapping one of those pairs would still compile but would give the ViewModel the wrong
 * object.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.domain.AWSBannerUseCase;
import it.vodafone.my190.banner.domain.GenerateBannerUseCase;
import it.vodafone.my190.banner.domain.GetDiscoveryCardUseCase;
import it.vodafone.my190.banner.domain.GetLatestForYouUseCase;
import it.vodafone.my190.banner.domain.GetOverlayDeepLinkUseCase;
import it.vodafone.my190.banner.domain.GetOverlayUseCase;
import it.vodafone.my190.banner.domain.GetTobiUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.GetProductSelectorsUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.LocalProductSelectorUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.SelectProductSelectorUseCase;
import it.vodafone.my190.dashboardlocal.ui.model.BannerUiState;
import it.vodafone.my190.dashboardlocal.ui.model.ProductSelectorUiState;
import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardBottomBarHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardMenuHelper;
import it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers.DashboardTaggingHelper;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalDashboardViewModel_Factory implements Factory<LocalDashboardViewModel> {
 /**
  * Each field holds the provider for one constructor argument; fields are assigned once in the
  * constructor and only read in get().
  */
 private Provider<DashboardTaggingHelper> taggingHelperProvider;

 private Provider<UserUseCase> userUseCaseProvider;

 private Provider<AWSBannerUseCase> awsBannerUseCaseProvider;

 private Provider<LocalProductSelectorUseCase> localProductSelectorUseCaseProvider;

 private Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider;

 /**
  * EventPriorityManager and LiveEventManager are also injected into LocalDashboardFragment by its
  * members injector; whether the fragment and the ViewModel share one instance depends on the
  * scope of the binding, not on this factory.
  */
 private Provider<EventPriorityManager> eventPriorityManagerProvider;

 private Provider<LiveEventManager> liveEventManagerProvider;

 /**
  * Feeds the dashboardHeaderUseCase parameter of newInstance. It has the same type as the next
  * field, so only its position in the argument list tells the two apart.
  */
 private Provider<DashboardSectionUseCase> dashboardSectionUseCaseProvider;

 /**
  * Feeds dashboardContentUseCase, the second DashboardSectionUseCase in the argument list.
  */
 private Provider<DashboardSectionUseCase> dashboardSectionUseCaseProvider2;

 private Provider<ProductSelectorUiState> productSelectorUiStateProvider;

 private Provider<StoriesUiState> storiesUiStateProvider;

 /**
  * Feeds bannerUiState; the next field, of the same type, feeds compactBannerUiState.
  */
 private Provider<BannerUiState> bannerUiStateProvider;

 /**
  * Feeds compactBannerUiState. If both banner providers are backed by BannerUiState_Factory, they
  * yield two separate objects, because that factory builds a new one on each call.
  */
 private Provider<BannerUiState> bannerUiStateProvider2;

 private Provider<DashboardMenuHelper> dashboardMenuHelperProvider;

 /**
  * DeepLinkExecutor is also injected into the fragment; sharing between the fragment and the
  * ViewModel depends on the binding's scope.
  */
 private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

 private Provider<DashboardBottomBarHelper> dashboardBottomBarHelperProvider;

 private Provider<GetProductSelectorsUseCase> getProductSelectorsUseCaseProvider;

 private Provider<SelectProductSelectorUseCase> selectProductSelectorUseCaseProvider;

 private Provider<GenerateBannerUseCase> generateBannerUseCaseProvider;

 private Provider<GetLatestForYouUseCase> getLatestForYouUseCaseProvider;

 private Provider<GetDiscoveryCardUseCase> getDiscoveryCardUseCaseProvider;

 private Provider<GetTobiUseCase> getTobiUseCaseProvider;

 private Provider<GetOverlayUseCase> getOverlayUseCaseProvider;

 private Provider<GetOverlayDeepLinkUseCase> getOverlayDeepLinkUseCaseProvider;

 /**
  * Only stores the providers; none is asked for a value here, so dependencies are resolved each
  * time get() runs, once per ViewModel.
  */
 public LocalDashboardViewModel_Factory(Provider<DashboardTaggingHelper> taggingHelperProvider,
     Provider<UserUseCase> userUseCaseProvider, Provider<AWSBannerUseCase> awsBannerUseCaseProvider,
     Provider<LocalProductSelectorUseCase> localProductSelectorUseCaseProvider,
     Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
     Provider<EventPriorityManager> eventPriorityManagerProvider,
     Provider<LiveEventManager> liveEventManagerProvider,
     Provider<DashboardSectionUseCase> dashboardSectionUseCaseProvider,
     Provider<DashboardSectionUseCase> dashboardSectionUseCaseProvider2,
     Provider<ProductSelectorUiState> productSelectorUiStateProvider,
     Provider<StoriesUiState> storiesUiStateProvider, Provider<BannerUiState> bannerUiStateProvider,
     Provider<BannerUiState> bannerUiStateProvider2,
     Provider<DashboardMenuHelper> dashboardMenuHelperProvider,
     Provider<DeepLinkExecutor> deepLinkExecutorProvider,
     Provider<DashboardBottomBarHelper> dashboardBottomBarHelperProvider,
     Provider<GetProductSelectorsUseCase> getProductSelectorsUseCaseProvider,
     Provider<SelectProductSelectorUseCase> selectProductSelectorUseCaseProvider,
     Provider<GenerateBannerUseCase> generateBannerUseCaseProvider,
     Provider<GetLatestForYouUseCase> getLatestForYouUseCaseProvider,
     Provider<GetDiscoveryCardUseCase> getDiscoveryCardUseCaseProvider,
     Provider<GetTobiUseCase> getTobiUseCaseProvider,
     Provider<GetOverlayUseCase> getOverlayUseCaseProvider,
     Provider<GetOverlayDeepLinkUseCase> getOverlayDeepLinkUseCaseProvider) {
  this.taggingHelperProvider = taggingHelperProvider;
  this.userUseCaseProvider = userUseCaseProvider;
  this.awsBannerUseCaseProvider = awsBannerUseCaseProvider;
  this.localProductSelectorUseCaseProvider = localProductSelectorUseCaseProvider;
  this.newsCategoriesRepositoryProvider = newsCategoriesRepositoryProvider;
  this.eventPriorityManagerProvider = eventPriorityManagerProvider;
  this.liveEventManagerProvider = liveEventManagerProvider;
  this.dashboardSectionUseCaseProvider = dashboardSectionUseCaseProvider;
  this.dashboardSectionUseCaseProvider2 = dashboardSectionUseCaseProvider2;
  this.productSelectorUiStateProvider = productSelectorUiStateProvider;
  this.storiesUiStateProvider = storiesUiStateProvider;
  this.bannerUiStateProvider = bannerUiStateProvider;
  this.bannerUiStateProvider2 = bannerUiStateProvider2;
  this.dashboardMenuHelperProvider = dashboardMenuHelperProvider;
  this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  this.dashboardBottomBarHelperProvider = dashboardBottomBarHelperProvider;
  this.getProductSelectorsUseCaseProvider = getProductSelectorsUseCaseProvider;
  this.selectProductSelectorUseCaseProvider = selectProductSelectorUseCaseProvider;
  this.generateBannerUseCaseProvider = generateBannerUseCaseProvider;
  this.getLatestForYouUseCaseProvider = getLatestForYouUseCaseProvider;
  this.getDiscoveryCardUseCaseProvider = getDiscoveryCardUseCaseProvider;
  this.getTobiUseCaseProvider = getTobiUseCaseProvider;
  this.getOverlayUseCaseProvider = getOverlayUseCaseProvider;
  this.getOverlayDeepLinkUseCaseProvider = getOverlayDeepLinkUseCaseProvider;
 }

 @Override
 public LocalDashboardViewModel get() {
  // Each call asks all twenty-four providers once, from left to right, and builds a new ViewModel.
  // For example, the eighth value becomes the header use case and the ninth becomes the content
  // use case. If any provider throws, the build stops before the constructor runs.
  return newInstance(taggingHelperProvider.get(), userUseCaseProvider.get(), awsBannerUseCaseProvider.get(), localProductSelectorUseCaseProvider.get(), newsCategoriesRepositoryProvider.get(), eventPriorityManagerProvider.get(), liveEventManagerProvider.get(), dashboardSectionUseCaseProvider.get(), dashboardSectionUseCaseProvider2.get(), productSelectorUiStateProvider.get(), storiesUiStateProvider.get(), bannerUiStateProvider.get(), bannerUiStateProvider2.get(), dashboardMenuHelperProvider.get(), deepLinkExecutorProvider.get(), dashboardBottomBarHelperProvider.get(), getProductSelectorsUseCaseProvider.get(), selectProductSelectorUseCaseProvider.get(), generateBannerUseCaseProvider.get(), getLatestForYouUseCaseProvider.get(), getDiscoveryCardUseCaseProvider.get(), getTobiUseCaseProvider.get(), getOverlayUseCaseProvider.get(), getOverlayDeepLinkUseCaseProvider.get());
 }

 /**
  * Static route that skips the providers, for callers that already hold every dependency. The
  * parameter names give the repeated types their roles: the first DashboardSectionUseCase is the
  * header and the second is the content; the first BannerUiState is the regular banner and the
  * second is the compact one.
  */
 public static LocalDashboardViewModel newInstance(DashboardTaggingHelper taggingHelper,
     UserUseCase userUseCase, AWSBannerUseCase awsBannerUseCase,
     LocalProductSelectorUseCase localProductSelectorUseCase,
     NewsCategoriesRepository newsCategoriesRepository, EventPriorityManager eventPriorityManager,
     LiveEventManager liveEventManager, DashboardSectionUseCase dashboardHeaderUseCase,
     DashboardSectionUseCase dashboardContentUseCase, ProductSelectorUiState productSelectorUiState,
     StoriesUiState storiesUiState, BannerUiState bannerUiState, BannerUiState compactBannerUiState,
     DashboardMenuHelper dashboardMenuHelper, DeepLinkExecutor deepLinkExecutor,
     DashboardBottomBarHelper dashboardBottomBarHelper,
     GetProductSelectorsUseCase getProductSelectorsUseCase,
     SelectProductSelectorUseCase selectProductSelectorUseCase,
     GenerateBannerUseCase generateBannerUseCase, GetLatestForYouUseCase getLatestForYouUseCase,
     GetDiscoveryCardUseCase getDiscoveryCardUseCase, GetTobiUseCase getTobiUseCase,
     GetOverlayUseCase getOverlayUseCase, GetOverlayDeepLinkUseCase getOverlayDeepLinkUseCase) {
  // Arguments pass through unchanged and in the same order as the parameters.
  return new LocalDashboardViewModel(taggingHelper, userUseCase, awsBannerUseCase, localProductSelectorUseCase, newsCategoriesRepository, eventPriorityManager, liveEventManager, dashboardHeaderUseCase, dashboardContentUseCase, productSelectorUiState, storiesUiState, bannerUiState, compactBannerUiState, dashboardMenuHelper, deepLinkExecutor, dashboardBottomBarHelper, getProductSelectorsUseCase, selectProductSelectorUseCase, generateBannerUseCase, getLatestForYouUseCase, getDiscoveryCardUseCase, getTobiUseCase, getOverlayUseCase, getOverlayDeepLinkUseCase);
 }
}
