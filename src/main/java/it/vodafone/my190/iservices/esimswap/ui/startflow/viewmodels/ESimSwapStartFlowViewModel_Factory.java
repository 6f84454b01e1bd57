/*
 * Builds ESimSwapStartFlowViewModel instances. The constructor keeps one Provider per dependency.
 * Each get call reads every provider and passes the three values to newInstance, which calls the
 * view model constructor. Whether those values are shared or fresh depends on how each provider is
 * bound.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.ui.startflow.viewmodels.helpers.ESimStartFlowTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapStartFlowViewModel_Factory implements Factory<ESimSwapStartFlowViewModel> {
  /**
   * Supplies the string helper, passed to the view model as its first argument.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private final Provider<ESimStartFlowTaggingHelper> taggingHelperProvider;

  public ESimSwapStartFlowViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<ESimStartFlowTaggingHelper> taggingHelperProvider) {
    this.stringProvider = stringProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.taggingHelperProvider = taggingHelperProvider;
  }

  @Override
  public ESimSwapStartFlowViewModel get() {
    // Providers are read in constructor-parameter order. If any provider throws, no view model is
    // created.
    return newInstance(stringProvider.get(), deepLinkExecutorProvider.get(), taggingHelperProvider.get());
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * a factory instance.
   */
  public static ESimSwapStartFlowViewModel newInstance(StringProvider stringProvider,
      DeepLinkExecutor deepLinkExecutor, ESimStartFlowTaggingHelper taggingHelper) {
    return new ESimSwapStartFlowViewModel(stringProvider, deepLinkExecutor, taggingHelper);
  }
}
