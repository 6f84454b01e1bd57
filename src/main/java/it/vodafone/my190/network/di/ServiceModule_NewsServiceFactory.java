/*
 * Supplies NewsService to the graph by obtaining a Retrofit from its provider and passing it to
 * ServiceModule's shared instance, which builds the service.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_NewsServiceFactory implements Factory<NewsService> {
  // The provider is resolved at get() time, not in the constructor, so the Retrofit it returns is
  // whatever the graph supplies when a service is requested.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_NewsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsService get() {
    return newsService(retrofitProvider.get());
  }

  public static ServiceModule_NewsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_NewsServiceFactory(retrofitProvider);
  }

  public static NewsService newsService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNewsService(retrofit));
  }
}
