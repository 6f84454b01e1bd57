/*
 * Builds an ESimSwapSPIDSummaryPageViewModel by assisted injection: the caller supplies the order
 * id when it creates the view model, and six collaborators come from Dagger providers.
 * get(orderId) pulls one value from each provider and hands them, with the order id, to
 * newInstance, which calls the view-model constructor directly. newInstance can also be called on
 * its own with ready-made arguments, bypassing the providers.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;
import it.vodafone.my190.iservices.esimswap.domain.usecases.RetrieveESimSwapUserReportUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSPIDSummaryPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimSwapSPIDSummaryPageViewModel_Factory {
  private Provider<ESimSwapSPIDSummaryPageTaggingHelper> taggingHelperProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  private Provider<ESimOrderHelper> orderHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<RetrieveESimSwapUserReportUseCase> retrieveUserReportUseCaseProvider;

  private Provider<ESimErrorsRepository> errorsRepositoryProvider;

  // Java evaluates arguments left to right, so the providers are queried in that order, from the
  // tagging helper to the errors repository, and each provider is asked again on every call. The
  // order id passes through unchanged, so a null id reaches the constructor as null.
  public ESimSwapSPIDSummaryPageViewModel get(String orderId) {
    return newInstance(taggingHelperProvider.get(), feedbackScreenProvider.get(), orderHelperProvider.get(), deepLinkExecutorProvider.get(), retrieveUserReportUseCaseProvider.get(), errorsRepositoryProvider.get(), orderId);
  }

  // Keeps no state and checks nothing, so it lets a caller build the view model from collaborators
  // already in hand.
  public static ESimSwapSPIDSummaryPageViewModel newInstance(
      ESimSwapSPIDSummaryPageTaggingHelper taggingHelper, FeedbackScreenProvider feedbackScreenProvider,
      ESimOrderHelper orderHelper, DeepLinkExecutor deepLinkExecutor,
      RetrieveESimSwapUserReportUseCase retrieveUserReportUseCase,
      ESimErrorsRepository errorsRepository, String orderId) {
    return new ESimSwapSPIDSummaryPageViewModel(taggingHelper, feedbackScreenProvider, orderHelper, deepLinkExecutor, retrieveUserReportUseCase, errorsRepository, orderId);
  }
}
