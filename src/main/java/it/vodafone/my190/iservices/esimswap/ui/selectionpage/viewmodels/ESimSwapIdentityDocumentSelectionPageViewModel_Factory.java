/*
 * Creates the selection-page view model. The factory holds providers for the string provider, the
 * tagging helper and the deep-link executor, and get() reads one value from each and passes them
 * to the constructor in that order. The static create method only wraps the public constructor.
 * newInstance builds a view model from values already in hand, bypassing the providers.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.viewmodels.helpers.ESimIdentityDocumentSelectionPageTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapIdentityDocumentSelectionPageViewModel_Factory implements Factory<ESimSwapIdentityDocumentSelectionPageViewModel> {
  private Provider<StringProvider> stringProvider;

  private Provider<ESimIdentityDocumentSelectionPageTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public ESimSwapIdentityDocumentSelectionPageViewModel_Factory(
      Provider<StringProvider> stringProvider,
      Provider<ESimIdentityDocumentSelectionPageTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.stringProvider = stringProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static ESimSwapIdentityDocumentSelectionPageViewModel_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<ESimIdentityDocumentSelectionPageTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new ESimSwapIdentityDocumentSelectionPageViewModel_Factory(stringProvider, taggingHelperProvider, deepLinkExecutorProvider);
  }

  @Override
  public ESimSwapIdentityDocumentSelectionPageViewModel get() {
    // Each call reads all three providers and builds a new view model, so nothing is cached here;
    // if any provider throws, no view model is built.
    return newInstance(stringProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get());
  }

  public static ESimSwapIdentityDocumentSelectionPageViewModel newInstance(
      StringProvider stringProvider,
      ESimIdentityDocumentSelectionPageTaggingHelper taggingHelper,
      DeepLinkExecutor deepLinkExecutor) {
    // Argument order must match the view model constructor: string provider, tagging helper,
    // deep-link executor.
    return new ESimSwapIdentityDocumentSelectionPageViewModel(stringProvider, taggingHelper, deepLinkExecutor);
  }
}
