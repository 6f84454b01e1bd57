/*
 * Assembles DashboardTaggingHelper for Dagger from seven providers covering user data, tracking,
 * news categories, two banner repositories, product selection and bottom bar tagging. Building the
 * factory, through the constructor or the static create(), only stores the providers. Each get()
 * resolves all seven and forwards them to newInstance, which calls the DashboardTaggingHelper
 * constructor in the same order. One input is a DashboardBottomBarTaggingHelper, so a Factory of
 * that type, such as DashboardBottomBarTaggingHelper_Factory, can serve as that provider, and this
 * helper then depends on the bottom bar tagging object.
 */
package it.vodafone.my190.dashboardlocal.ui.viewmodel.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.data.repository.AWSBannerRepository;
import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;
import it.vodafone.my190.dashboardlocal.domain.usecase.LocalProductSelectorUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardTaggingHelper_Factory implements Factory<DashboardTaggingHelper> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  private Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider;

  private Provider<AWSBannerRepository> awsBannerRepositoryProvider;

  private Provider<AWSBannerV2Repository> awsBannerV2RepositoryProvider;

  private Provider<LocalProductSelectorUseCase> localProductSelectorUseCaseProvider;

  private Provider<DashboardBottomBarTaggingHelper> bottomBarTaggingHelperProvider;

  public DashboardTaggingHelper_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<TealiumTracker> trackerProvider,
      Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
      Provider<AWSBannerRepository> awsBannerRepositoryProvider,
      Provider<AWSBannerV2Repository> awsBannerV2RepositoryProvider,
      Provider<LocalProductSelectorUseCase> localProductSelectorUseCaseProvider,
      Provider<DashboardBottomBarTaggingHelper> bottomBarTaggingHelperProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.newsCategoriesRepositoryProvider = newsCategoriesRepositoryProvider;
    this.awsBannerRepositoryProvider = awsBannerRepositoryProvider;
    this.awsBannerV2RepositoryProvider = awsBannerV2RepositoryProvider;
    this.localProductSelectorUseCaseProvider = localProductSelectorUseCaseProvider;
    this.bottomBarTaggingHelperProvider = bottomBarTaggingHelperProvider;
  }

  /**
   * Nothing is cached here: two calls give two independent factories over the same providers.
   */
  public static DashboardTaggingHelper_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<TealiumTracker> trackerProvider,
      Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
      Provider<AWSBannerRepository> awsBannerRepositoryProvider,
      Provider<AWSBannerV2Repository> awsBannerV2RepositoryProvider,
      Provider<LocalProductSelectorUseCase> localProductSelectorUseCaseProvider,
      Provider<DashboardBottomBarTaggingHelper> bottomBarTaggingHelperProvider) {
    return new DashboardTaggingHelper_Factory(userUseCaseProvider, trackerProvider, newsCategoriesRepositoryProvider, awsBannerRepositoryProvider, awsBannerV2RepositoryProvider, localProductSelectorUseCaseProvider, bottomBarTaggingHelperProvider);
  }

  @Override
  public DashboardTaggingHelper get() {
    // The providers are resolved left to right in argument order on every call, so any
    // construction they trigger happens in this sequence. No resolved value is kept between get()
    // calls.
    return newInstance(userUseCaseProvider.get(), trackerProvider.get(), newsCategoriesRepositoryProvider.get(), awsBannerRepositoryProvider.get(), awsBannerV2RepositoryProvider.get(), localProductSelectorUseCaseProvider.get(), bottomBarTaggingHelperProvider.get());
  }

  public static DashboardTaggingHelper newInstance(UserUseCase userUseCase,
      TealiumTracker tracker, NewsCategoriesRepository newsCategoriesRepository,
      AWSBannerRepository awsBannerRepository, AWSBannerV2Repository awsBannerV2Repository,
      LocalProductSelectorUseCase localProductSelectorUseCase,
      DashboardBottomBarTaggingHelper bottomBarTaggingHelper) {
    // This argument list mirrors the DashboardTaggingHelper constructor. Adding or reordering a
    // dependency means changing the fields, the constructor, create(), get() and this call
    // together.
    return new DashboardTaggingHelper(userUseCase, tracker, newsCategoriesRepository, awsBannerRepository, awsBannerV2Repository, localProductSelectorUseCase, bottomBarTaggingHelper);
  }
}
