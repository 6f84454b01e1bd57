/*
 * Supplies SurveyRetentionPageViewModel instances from eight providers, one per constructor
 * parameter. get resolves all eight on each call and forwards them to the static newInstance,
 * which invokes the constructor. create is a static equivalent of the public constructor. The
 * providers are held unchanged after construction.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository;
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.helpers.RetentionPageTaggingHelper;
import it.vodafone.my190.iservices.productsandservices.data.ProductsRepository;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyRetentionPageViewModel_Factory implements Factory<SurveyRetentionPageViewModel> {
  /**
   * The providers follow the ViewModel's parameter order: survey repository, products repository,
   * deep-link executor, user and item use cases, tracker, tagging helper and string provider.
   */
  private Provider<SurveyRepository> repositoryProvider;

  private Provider<ProductsRepository> productsRepositoryProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  private Provider<RetentionPageTaggingHelper> helperProvider;

  private Provider<StringProvider> stringProviderProvider;

  /**
   * Stores the providers without resolving them, so no dependency is built until get runs.
   */
  public SurveyRetentionPageViewModel_Factory(Provider<SurveyRepository> repositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<DeepLinkExecutor> executorProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<ItemUseCase> itemUseCaseProvider, Provider<TealiumTracker> trackerProvider,
      Provider<RetentionPageTaggingHelper> helperProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.executorProvider = executorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static SurveyRetentionPageViewModel_Factory create(
      Provider<SurveyRepository> repositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<DeepLinkExecutor> executorProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<ItemUseCase> itemUseCaseProvider, Provider<TealiumTracker> trackerProvider,
      Provider<RetentionPageTaggingHelper> helperProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new SurveyRetentionPageViewModel_Factory(repositoryProvider, productsRepositoryProvider, executorProvider, userUseCaseProvider, itemUseCaseProvider, trackerProvider, helperProvider, stringProviderProvider);
  }

  @Override
  public SurveyRetentionPageViewModel get() {
    // All eight providers are queried on every call, so two ViewModels share a dependency only
    // when its provider returns the same instance. If any provider throws, the ViewModel is not
    // built.
    return newInstance(repositoryProvider.get(), productsRepositoryProvider.get(), executorProvider.get(), userUseCaseProvider.get(), itemUseCaseProvider.get(), trackerProvider.get(), helperProvider.get(), stringProviderProvider.get());
  }

  /**
   * Lets callers that already hold the eight dependencies build the ViewModel directly; get also
   * routes through here, so both paths share one constructor call.
   */
  public static SurveyRetentionPageViewModel newInstance(SurveyRepository repository,
      ProductsRepository productsRepository, DeepLinkExecutor executor, UserUseCase userUseCase,
      ItemUseCase itemUseCase, TealiumTracker tracker, RetentionPageTaggingHelper helper,
      StringProvider stringProvider) {
    return new SurveyRetentionPageViewModel(repository, productsRepository, executor, userUseCase, itemUseCase, tracker, helper, stringProvider);
  }
}
