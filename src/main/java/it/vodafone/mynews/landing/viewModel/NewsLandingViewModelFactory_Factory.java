/*
 * Builds NewsLandingViewModelFactory objects from two providers, one for the Application and one
 * for the NewsLandingRepository. get pulls one value from each provider and passes both to
 * newInstance, which calls the constructor; newInstance can also be called directly when both
 * values are already at hand.
 */
package it.vodafone.mynews.landing.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.mynews.landing.data.repository.NewsLandingRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsLandingViewModelFactory_Factory implements Factory<NewsLandingViewModelFactory> {
  private Provider<Application> applicationProvider;

  private Provider<NewsLandingRepository> repositoryProvider;

  public NewsLandingViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<NewsLandingRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsLandingViewModelFactory get() {
    // Both providers are queried on each call, not when this factory is constructed, application
    // first and then repository.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static NewsLandingViewModelFactory newInstance(Application application,
      NewsLandingRepository repository) {
    return new NewsLandingViewModelFactory(application, repository);
  }
}
