/*
 * Supplies NewsViewModel for Dagger from five providers: application, remote news source,
 * categories repository, event manager and network config. On each get it resolves all five and
 * passes them to newInstance in constructor order.
 */
package it.vodafone.my190.news.navigationcontainer.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsDataSourceRemote;
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<NewsDataSourceRemote> newsDataSourceRemoteProvider;

  private Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<NetConfigInfoProvider> netConfigInfoProvider;

  // Stores all five providers as given and resolves none of them here. Building the factory
  // therefore does no dependency lookup until get runs.
  public NewsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsDataSourceRemote> newsDataSourceRemoteProvider,
      Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<NetConfigInfoProvider> netConfigInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.newsDataSourceRemoteProvider = newsDataSourceRemoteProvider;
    this.newsCategoriesRepositoryProvider = newsCategoriesRepositoryProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.netConfigInfoProvider = netConfigInfoProvider;
  }

  @Override
  public NewsViewModel get() {
    // Resolves the providers left to right, in the order the view model constructor expects. Every
    // call returns a new NewsViewModel, while the dependencies may be shared or fresh depending on
    // each provider's binding.
    return newInstance(applicationProvider.get(), newsDataSourceRemoteProvider.get(), newsCategoriesRepositoryProvider.get(), liveEventManagerProvider.get(), netConfigInfoProvider.get());
  }

  // Static path for callers or tests that already hold the five dependencies and need no
  // providers.
  public static NewsViewModel newInstance(Application application,
      NewsDataSourceRemote newsDataSourceRemote,
      NewsCategoriesRepository newsCategoriesRepository, LiveEventManager liveEventManager,
      NetConfigInfoProvider netConfigInfoProvider) {
    return new NewsViewModel(application, newsDataSourceRemote, newsCategoriesRepository, liveEventManager, netConfigInfoProvider);
  }
}
