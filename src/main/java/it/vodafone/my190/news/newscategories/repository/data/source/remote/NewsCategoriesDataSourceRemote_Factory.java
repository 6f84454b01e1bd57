/*
 * Supplies NewsCategoriesDataSourceRemote for Dagger, using the same NewsService type as the news
 * container's remote source.
 */
package it.vodafone.my190.news.newscategories.repository.data.source.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsCategoriesDataSourceRemote_Factory implements Factory<NewsCategoriesDataSourceRemote> {
  private Provider<NewsService> serviceProvider;

  @Override
  public NewsCategoriesDataSourceRemote get() {
    // Resolves a service and wraps it in a new data source on each call.
    return newInstance(serviceProvider.get());
  }

  // Builds the data source straight from a given service, with no provider involved.
  public static NewsCategoriesDataSourceRemote newInstance(NewsService service) {
    return new NewsCategoriesDataSourceRemote(service);
  }
}
