/*
 * Dagger factory for ESimSwapRemoveSimInstructionsPageViewModel. It keeps one Provider per
 * constructor dependency: strings, tagging helper and deep-link executor. Each get() call asks
 * every Provider for a value and passes the three results to newInstance, which calls the view
 * model constructor in the same argument order. The static create method builds the factory from
 * the same three Providers.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.viewmodels.helpers.ESimSwapRemoveSimInstructionsPageTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapRemoveSimInstructionsPageViewModel_Factory implements Factory<ESimSwapRemoveSimInstructionsPageViewModel> {
  private Provider<StringProvider> stringProvider;

  private Provider<ESimSwapRemoveSimInstructionsPageTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public ESimSwapRemoveSimInstructionsPageViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ESimSwapRemoveSimInstructionsPageTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.stringProvider = stringProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  /**
   * Static factory method with the same parameter order as the constructor, giving a single way to
   * wire the three Providers.
   */
  public static ESimSwapRemoveSimInstructionsPageViewModel_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<ESimSwapRemoveSimInstructionsPageTaggingHelper> taggingHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new ESimSwapRemoveSimInstructionsPageViewModel_Factory(stringProvider, taggingHelperProvider, deepLinkExecutorProvider);
  }

  @Override
  public ESimSwapRemoveSimInstructionsPageViewModel get() {
    // The Providers are resolved on every call, so whether dependencies are shared depends on
    // their own scoping, not on this factory.
    return newInstance(stringProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get());
  }

  /**
   * Builds the view model directly when the three dependencies are already resolved, with no
   * Provider lookup.
   */
  public static ESimSwapRemoveSimInstructionsPageViewModel newInstance(StringProvider stringProvider,
      ESimSwapRemoveSimInstructionsPageTaggingHelper taggingHelper,
      DeepLinkExecutor deepLinkExecutor) {
    return new ESimSwapRemoveSimInstructionsPageViewModel(stringProvider, taggingHelper, deepLinkExecutor);
  }
}
