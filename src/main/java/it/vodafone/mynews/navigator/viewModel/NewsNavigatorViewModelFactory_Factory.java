/*
 * Builds NewsNavigatorViewModelFactory objects that need a per-call articleUUID besides the
 * injected Application and repository. Because of that runtime argument it does not implement
 * Factory: get takes the id, reads both providers, and passes all three values to newInstance,
 * which calls the constructor. The assisted-factory implementation is one caller that supplies the
 * id.
 */
package it.vodafone.mynews.navigator.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.mynews.navigator.data.repository.NewsNavigatorRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsNavigatorViewModelFactory_Factory {
  private Provider<Application> applicationProvider;

  private Provider<NewsNavigatorRepository> repositoryProvider;

  public NewsNavigatorViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<NewsNavigatorRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public NewsNavigatorViewModelFactory get(String articleUUID) {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), articleUUID);
  }

  public static NewsNavigatorViewModelFactory newInstance(Application application,
      NewsNavigatorRepository repository, String articleUUID) {
    return new NewsNavigatorViewModelFactory(application, repository, articleUUID);
  }
}
