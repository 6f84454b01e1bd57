/*
 * Supplies ProductDetailInfoFactory instances by pulling nine dependencies from their providers
 * and passing them, in a fixed order, to its constructor. Among them are the header and footer
 * factories built by the sibling factories in this package, a deep link executor, a survey
 * repository, a tagging helper and a CoroutineScope. get() resolves every provider on each call.
 * newInstance takes ready-made objects for callers that already hold them.
 */
package it.vodafone.my190.iservices.activeoffersdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.deactivationsurvey.data.repositories.SurveyRepository;
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers.DeactSurveyTaggingHelper;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailInfoFactory_Factory implements Factory<ProductDetailInfoFactory> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ProductDetailHeaderFactory> headerFactoryProvider;

  private final Provider<ProductDetailFooterFactory> footerFactoryProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<DeactSurveyTaggingHelper> taggingHelperProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get() runs, so a
   * dependency that fails to build surfaces there and not when this factory is wired.
   */
  public ProductDetailInfoFactory_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<ProductDetailHeaderFactory> headerFactoryProvider,
      Provider<ProductDetailFooterFactory> footerFactoryProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<DeactSurveyTaggingHelper> taggingHelperProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.footerFactoryProvider = footerFactoryProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ProductDetailInfoFactory get() {
    // Each provider's get() is called once per invocation, in parameter order; whether that yields
    // a shared or a new object is up to each provider.
    return newInstance(userUseCaseProvider.get(), headerFactoryProvider.get(), footerFactoryProvider.get(), tealiumTrackerProvider.get(), deepLinkExecutorProvider.get(), stringProviderProvider.get(), taggingHelperProvider.get(), surveyRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static ProductDetailInfoFactory newInstance(UserUseCase userUseCase,
      ProductDetailHeaderFactory headerFactory, ProductDetailFooterFactory footerFactory,
      TealiumTracker tealiumTracker, DeepLinkExecutor deepLinkExecutor,
      StringProvider stringProvider, DeactSurveyTaggingHelper taggingHelper,
      SurveyRepository surveyRepository, CoroutineScope coroutineScope) {
    // The nine arguments go to the constructor in the order they are declared here, so adding a
    // dependency means changing the fields, the constructor, get() and this signature together.
    return new ProductDetailInfoFactory(userUseCase, headerFactory, footerFactory, tealiumTracker, deepLinkExecutor, stringProvider, taggingHelper, surveyRepository, coroutineScope);
  }
}
