/*
 * Builds NewsLandingViewModel objects from an Application provider and a NewsLandingRepository
 * provider. get pulls one value from each and passes them to newInstance, which just calls the
 * constructor, so callers holding both values can skip the providers.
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
public final class NewsLandingViewModel_Factory implements Factory<NewsLandingViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<NewsLandingRepository> repositoryProvider;

  public NewsLandingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsLandingRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsLandingViewModel get() {
    // Providers are read at call time, so each get asks them afresh instead of reusing values
    // captured earlier.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static NewsLandingViewModel newInstance(Application application,
      NewsLandingRepository repository) {
    return new NewsLandingViewModel(application, repository);
  }
}
