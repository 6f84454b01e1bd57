/*
 * Supplies DeactivationSurveyViewModel instances. It holds one provider for each of the five
 * constructor arguments; get resolves all five and forwards them to newInstance, which calls the
 * constructor. The static create builds the same factory as the public constructor, so callers can
 * use either.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers.DeactSurveyTaggingHelper;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeactivationSurveyViewModel_Factory implements Factory<DeactivationSurveyViewModel> {
  /**
   * Each provider matches one constructor parameter of DeactivationSurveyViewModel, and all are
   * set once in the constructor.
   */
  private Provider<SurveyRepository> repositoryProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  private Provider<DeactSurveyTaggingHelper> helperProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  public DeactivationSurveyViewModel_Factory(Provider<SurveyRepository> repositoryProvider,
      Provider<DeepLinkExecutor> executorProvider,
      Provider<DeactSurveyTaggingHelper> helperProvider, Provider<ItemUseCase> itemUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.executorProvider = executorProvider;
    this.helperProvider = helperProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  public static DeactivationSurveyViewModel_Factory create(
      Provider<SurveyRepository> repositoryProvider, Provider<DeepLinkExecutor> executorProvider,
      Provider<DeactSurveyTaggingHelper> helperProvider, Provider<ItemUseCase> itemUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new DeactivationSurveyViewModel_Factory(repositoryProvider, executorProvider, helperProvider, itemUseCaseProvider, userUseCaseProvider);
  }

  @Override
  public DeactivationSurveyViewModel get() {
    // Every call asks each provider anew, in argument order from repository to user use case, so a
    // new ViewModel gets whatever instances those providers hand out at that moment. A provider
    // that throws stops construction before the constructor runs.
    return newInstance(repositoryProvider.get(), executorProvider.get(), helperProvider.get(), itemUseCaseProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Static, so code that already holds the dependencies can build the ViewModel without a factory
   * or providers.
   */
  public static DeactivationSurveyViewModel newInstance(SurveyRepository repository,
      DeepLinkExecutor executor, DeactSurveyTaggingHelper helper, ItemUseCase itemUseCase,
      UserUseCase userUseCase) {
    return new DeactivationSurveyViewModel(repository, executor, helper, itemUseCase, userUseCase);
  }
}
