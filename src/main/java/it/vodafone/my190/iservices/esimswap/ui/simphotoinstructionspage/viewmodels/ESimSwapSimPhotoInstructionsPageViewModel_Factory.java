/*
 * Builds ESimSwapSimPhotoInstructionsPageViewModel for Dagger. The factory holds one Provider per
 * constructor argument. Each get() call pulls a value from every provider and passes the three to
 * newInstance, which calls the view model constructor. The public constructor and create() are two
 * equal ways to wire the providers, and newInstance can also be called directly with values
 * already in hand.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.viewmodels.helpers.ESimSwapSimPhotoInstructionsPageTaggingHelper;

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
public final class ESimSwapSimPhotoInstructionsPageViewModel_Factory implements Factory<ESimSwapSimPhotoInstructionsPageViewModel> {
  // Read on every get(), so whether view models share a StringProvider depends on how this
  // provider is bound.
  private Provider<StringProvider> stringProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<ESimSwapSimPhotoInstructionsPageTaggingHelper> taggingHelperProvider;

  // Stores each provider as given; a null provider only fails later, when get() calls it.
  public ESimSwapSimPhotoInstructionsPageViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<ESimSwapSimPhotoInstructionsPageTaggingHelper> taggingHelperProvider) {
    this.stringProvider = stringProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.taggingHelperProvider = taggingHelperProvider;
  }

  public static ESimSwapSimPhotoInstructionsPageViewModel_Factory create(
      Provider<StringProvider> stringProvider, Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<ESimSwapSimPhotoInstructionsPageTaggingHelper> taggingHelperProvider) {
    return new ESimSwapSimPhotoInstructionsPageViewModel_Factory(stringProvider, deepLinkExecutorProvider, taggingHelperProvider);
  }

  @Override
  public ESimSwapSimPhotoInstructionsPageViewModel get() {
    // Providers are resolved left to right in constructor order, and nothing caches the result, so
    // each call returns a new view model.
    return newInstance(stringProvider.get(), deepLinkExecutorProvider.get(), taggingHelperProvider.get());
  }

  // Argument order must match the view model constructor; get() and any direct caller rely on it.
  public static ESimSwapSimPhotoInstructionsPageViewModel newInstance(
      StringProvider stringProvider, DeepLinkExecutor deepLinkExecutor,
      ESimSwapSimPhotoInstructionsPageTaggingHelper taggingHelper) {
    return new ESimSwapSimPhotoInstructionsPageViewModel(stringProvider, deepLinkExecutor, taggingHelper);
  }
}
