/*
 * Builds ESimSwapSPIDProvidersViewModel for Dagger from seven providers: two use cases, strings,
 * feedback screens, a tagging helper, deep links and a live event manager. The constructor or
 * create() stores the providers, and each get() resolves all seven and passes them to newInstance,
 * which calls the view model constructor. The tagging helper argument is the type that
 * ESimSwapSPIDProvidersTaggingHelper_Factory builds.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDInitInfoUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveSPIDProvidersUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ESimSwapSPIDProvidersViewModel_Factory implements Factory<ESimSwapSPIDProvidersViewModel> {
  // Fields are declared in constructor order; this one feeds the first view model argument.
  private Provider<RetrieveSPIDProvidersUseCase> retrieveSPIDProvidersUseCaseProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  private Provider<ESimSwapSPIDProvidersTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  // Sixth argument, apart from the other use case in first position; keep the two in place when
  // editing.
  private Provider<RetrieveSPIDInitInfoUseCase> retrieveSPIDInitInfoUseCaseProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  // The seven providers must come in exactly this order, which is not grouped by kind. Each is
  // stored as given, and a null one fails only when get() calls it.
  public ESimSwapSPIDProvidersViewModel_Factory(
      Provider<RetrieveSPIDProvidersUseCase> retrieveSPIDProvidersUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider,
      Provider<ESimSwapSPIDProvidersTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<RetrieveSPIDInitInfoUseCase> retrieveSPIDInitInfoUseCaseProvider,
      Provider<LiveEventManager> liveEventManagerProvider) {
    this.retrieveSPIDProvidersUseCaseProvider = retrieveSPIDProvidersUseCaseProvider;
    this.stringProvider = stringProvider;
    this.feedbackScreenProvider = feedbackScreenProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.retrieveSPIDInitInfoUseCaseProvider = retrieveSPIDInitInfoUseCaseProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  // Same contract and argument order as the constructor, offered as a static entry point for
  // wiring code.
  public static ESimSwapSPIDProvidersViewModel_Factory create(
      Provider<RetrieveSPIDProvidersUseCase> retrieveSPIDProvidersUseCaseProvider,
      Provider<StringProvider> stringProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProvider,
      Provider<ESimSwapSPIDProvidersTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<RetrieveSPIDInitInfoUseCase> retrieveSPIDInitInfoUseCaseProvider,
      Provider<LiveEventManager> liveEventManagerProvider) {
    return new ESimSwapSPIDProvidersViewModel_Factory(retrieveSPIDProvidersUseCaseProvider, stringProvider, feedbackScreenProvider, taggingHelperProvider, deepLinkExecutorProvider, retrieveSPIDInitInfoUseCaseProvider, liveEventManagerProvider);
  }

  @Override
  public ESimSwapSPIDProvidersViewModel get() {
    // Java evaluates these calls left to right, so providers resolve in constructor order; nothing
    // is cached, so each call yields a new view model.
    return newInstance(retrieveSPIDProvidersUseCaseProvider.get(), stringProvider.get(), feedbackScreenProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get(), retrieveSPIDInitInfoUseCaseProvider.get(), liveEventManagerProvider.get());
  }

  // Takes values already resolved, for callers that skip the providers; the argument order mirrors
  // the view model constructor, and both get() and direct callers depend on it.
  public static ESimSwapSPIDProvidersViewModel newInstance(
      RetrieveSPIDProvidersUseCase retrieveSPIDProvidersUseCase, StringProvider stringProvider,
      FeedbackScreenProvider feedbackScreenProvider,
      ESimSwapSPIDProvidersTaggingHelper taggingHelper, DeepLinkExecutor deepLinkExecutor,
      RetrieveSPIDInitInfoUseCase retrieveSPIDInitInfoUseCase, LiveEventManager liveEventManager) {
    return new ESimSwapSPIDProvidersViewModel(retrieveSPIDProvidersUseCase, stringProvider, feedbackScreenProvider, taggingHelper, deepLinkExecutor, retrieveSPIDInitInfoUseCase, liveEventManager);
  }
}
