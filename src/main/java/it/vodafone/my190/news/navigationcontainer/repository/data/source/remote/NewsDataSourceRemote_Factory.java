/*
 * Supplies NewsDataSourceRemote for Dagger from a single NewsService provider.
 */
package it.vodafone.my190.news.navigationcontainer.repository.data.source.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsDataSourceRemote_Factory implements Factory<NewsDataSourceRemote> {
  private Provider<NewsService> serviceProvider;

  public NewsDataSourceRemote_Factory(Provider<NewsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static NewsDataSourceRemote_Factory create(Provider<NewsService> serviceProvider) {
    return new NewsDataSourceRemote_Factory(serviceProvider);
  }

  @Override
  public NewsDataSourceRemote get() {
    // Pulls a NewsService from the provider on every call, so each call builds a new data source.
    // Whether those data sources share one service depends on the provider's binding.
    return newInstance(serviceProvider.get());
  }

  // Lets callers that already hold a NewsService build the data source without going through a
  // provider.
  public static NewsDataSourceRemote newInstance(NewsService service) {
    return new NewsDataSourceRemote(service);
  }
}
