/*
 * Creates HomeViewModel for the dependency graph from fourteen providers: the application, three
 * use cases, two event managers, five binding models, two repositories and a tracker. get() pulls
 * a value from every provider and passes them to newInstance, which calls the view model
 * constructor with the same values in the same order. The factory holds no other state, and each
 * get() yields a new view model.
 */
package it.vodafone.my190.home;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.data.repository.BannerRepository;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel;
import it.vodafone.my190.domain.counters.CountersUseCase;
import it.vodafone.my190.domain.inlife.InLifeUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel;
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Providers are held instead of values, so nothing is created until get() runs.
   */
  private Provider<Application> applicationProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<CountersUseCase> countersUseCaseProvider;

  private Provider<InLifeUseCase> inLifeUseCaseProvider;

  /**
   * These are the same two manager types that HomeFragment_MembersInjector places in the fragment;
   * whether both receive one shared object depends on how these providers are scoped.
   */
  private Provider<EventPriorityManager> eventPriorityManagerProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  /**
   * This and the next four providers supply binding models that are passed to the constructor
   * unchanged.
   */
  private Provider<StoriesCirclesBindingModel> storiesCirclesBindingModelProvider;

  private Provider<CountersBindingModel> countersBindingModelProvider;

  private Provider<LeftMiddleCardBindingModel> leftMiddleCardBindingModelProvider;

  private Provider<RightTopMiddleCardBindingModel> rightTopMiddleCardBindingModelProvider;

  private Provider<RightBottomMiddleCardBindingModel> rightBottomMiddleCardBindingModelProvider;

  /**
   * The two repositories and the tracker below are likewise only forwarded; the factory itself
   * calls nothing on them.
   */
  private Provider<BannerRepository> bannerRepositoryProvider;

  private Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  /**
   * Only stores the providers, so building the factory triggers no dependency creation.
   */
  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<CountersUseCase> countersUseCaseProvider,
      Provider<InLifeUseCase> inLifeUseCaseProvider,
      Provider<EventPriorityManager> eventPriorityManagerProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<StoriesCirclesBindingModel> storiesCirclesBindingModelProvider,
      Provider<CountersBindingModel> countersBindingModelProvider,
      Provider<LeftMiddleCardBindingModel> leftMiddleCardBindingModelProvider,
      Provider<RightTopMiddleCardBindingModel> rightTopMiddleCardBindingModelProvider,
      Provider<RightBottomMiddleCardBindingModel> rightBottomMiddleCardBindingModelProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
      Provider<TealiumTracker> tealiumTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.countersUseCaseProvider = countersUseCaseProvider;
    this.inLifeUseCaseProvider = inLifeUseCaseProvider;
    this.eventPriorityManagerProvider = eventPriorityManagerProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.storiesCirclesBindingModelProvider = storiesCirclesBindingModelProvider;
    this.countersBindingModelProvider = countersBindingModelProvider;
    this.leftMiddleCardBindingModelProvider = leftMiddleCardBindingModelProvider;
    this.rightTopMiddleCardBindingModelProvider = rightTopMiddleCardBindingModelProvider;
    this.rightBottomMiddleCardBindingModelProvider = rightBottomMiddleCardBindingModelProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.newsCategoriesRepositoryProvider = newsCategoriesRepositoryProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call resolves all fourteen providers left to right and builds a new view model. If one
    // throws, later providers are not asked and no view model is built.
    return newInstance(applicationProvider.get(), userUseCaseProvider.get(), countersUseCaseProvider.get(), inLifeUseCaseProvider.get(), eventPriorityManagerProvider.get(), liveEventManagerProvider.get(), storiesCirclesBindingModelProvider.get(), countersBindingModelProvider.get(), leftMiddleCardBindingModelProvider.get(), rightTopMiddleCardBindingModelProvider.get(), rightBottomMiddleCardBindingModelProvider.get(), bannerRepositoryProvider.get(), newsCategoriesRepositoryProvider.get(), tealiumTrackerProvider.get());
  }

  /**
   * Static, so code holding ready values can build the view model without going through providers.
   */
  public static HomeViewModel newInstance(Application application, UserUseCase userUseCase,
      CountersUseCase countersUseCase, InLifeUseCase inLifeUseCase,
      EventPriorityManager eventPriorityManager, LiveEventManager liveEventManager,
      StoriesCirclesBindingModel storiesCirclesBindingModel,
      CountersBindingModel countersBindingModel,
      LeftMiddleCardBindingModel leftMiddleCardBindingModel,
      RightTopMiddleCardBindingModel rightTopMiddleCardBindingModel,
      RightBottomMiddleCardBindingModel rightBottomMiddleCardBindingModel,
      BannerRepository bannerRepository, NewsCategoriesRepository newsCategoriesRepository,
      TealiumTracker tealiumTracker) {
    // Arguments follow HomeViewModel's constructor order. A new constructor dependency needs a
    // provider field, a constructor parameter and an entry in both get() and newInstance.
    return new HomeViewModel(application, userUseCase, countersUseCase, inLifeUseCase, eventPriorityManager, liveEventManager, storiesCirclesBindingModel, countersBindingModel, leftMiddleCardBindingModel, rightTopMiddleCardBindingModel, rightBottomMiddleCardBindingModel, bannerRepository, newsCategoriesRepository, tealiumTracker);
  }
}
