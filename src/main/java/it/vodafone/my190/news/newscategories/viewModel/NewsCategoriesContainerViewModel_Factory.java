/*
 * Supplies NewsCategoriesContainerViewModel for Dagger from three providers: the application, the
 * container repository and the live event manager.
 */
package it.vodafone.my190.news.newscategories.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.news.newscategories.repository.NewsCategoriesContainerRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsCategoriesContainerViewModel_Factory implements Factory<NewsCategoriesContainerViewModel> {
  private Provider<Application> applicationProvider;

  private Provider<NewsCategoriesContainerRepository> repositoryProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  @Override
  public NewsCategoriesContainerViewModel get() {
    // Resolves the three providers in constructor order and builds a new view model on each call.
    // Whether the repository is shared or fresh each time depends on that provider's binding.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), liveEventManagerProvider.get());
  }

  // Static entry for tests or callers that already hold all three dependencies.
  public static NewsCategoriesContainerViewModel newInstance(Application application,
      NewsCategoriesContainerRepository repository, LiveEventManager liveEventManager) {
    return new NewsCategoriesContainerViewModel(application, repository, liveEventManager);
  }
}
