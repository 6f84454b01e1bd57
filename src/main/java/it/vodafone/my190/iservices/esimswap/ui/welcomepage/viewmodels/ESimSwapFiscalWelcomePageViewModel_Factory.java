/*
 * Produces ESimSwapFiscalWelcomePageViewModel instances. get reads one value from each of the
 * three stored providers: the welcome page data use case, the deep link executor and the tagging
 * helper. It passes them in constructor order to newInstance.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetFiscalWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers.ESimSwapWelcomePageTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapFiscalWelcomePageViewModel_Factory implements Factory<ESimSwapFiscalWelcomePageViewModel> {
  private Provider<GetFiscalWelcomePageDataUseCase> identityUseCaseProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<ESimSwapWelcomePageTaggingHelper> taggingHelperProvider;

  @Override
  public ESimSwapFiscalWelcomePageViewModel get() {
    // Each provider is queried on every call, so each view model receives whatever instance its
    // provider returns at that moment.
    return newInstance(identityUseCaseProvider.get(), deepLinkExecutorProvider.get(), taggingHelperProvider.get());
  }

  public static ESimSwapFiscalWelcomePageViewModel newInstance(
      GetFiscalWelcomePageDataUseCase identityUseCase, DeepLinkExecutor deepLinkExecutor,
      ESimSwapWelcomePageTaggingHelper taggingHelper) {
    // Takes the dependencies directly, so a caller that already holds them can build the view
    // model without providers.
    return new ESimSwapFiscalWelcomePageViewModel(identityUseCase, deepLinkExecutor, taggingHelper);
  }
}
