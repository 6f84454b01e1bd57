/*
 * Supplies ESimSwapSummaryPageViewModel as a plain Dagger Factory with no caller arguments: get()
 * pulls one value from each of seven providers and passes them to newInstance, which calls the
 * constructor. Unlike the SPID summary factory, nothing comes from the caller, so the view model
 * can be requested straight from the graph.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;
import it.vodafone.my190.iservices.esimswap.domain.usecases.ESimSubmitOrderUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels.helpers.ESimSwapSummaryPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimSwapSummaryPageViewModel_Factory implements Factory<ESimSwapSummaryPageViewModel> {
  private Provider<ESimSwapSummaryPageTaggingHelper> taggingHelperProvider;

  private Provider<ESimSubmitOrderUseCase> submitOrderUseCaseProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<ESimOrderHelper> orderHelperProvider;

  private Provider<ESimErrorsRepository> errorsRepositoryProvider;

  @Override
  public ESimSwapSummaryPageViewModel get() {
    return newInstance(taggingHelperProvider.get(), submitOrderUseCaseProvider.get(), feedbackScreenProvider.get(), liveEventManagerProvider.get(), userUseCaseProvider.get(), orderHelperProvider.get(), errorsRepositoryProvider.get());
  }

  // Lets callers build the view model from ready collaborators without any provider. The parameter
  // order must match the constructor's.
  public static ESimSwapSummaryPageViewModel newInstance(
      ESimSwapSummaryPageTaggingHelper taggingHelper, ESimSubmitOrderUseCase submitOrderUseCase,
      FeedbackScreenProvider feedbackScreenProvider, LiveEventManager liveEventManager,
      UserUseCase userUseCase, ESimOrderHelper orderHelper,
      ESimErrorsRepository errorsRepository) {
    return new ESimSwapSummaryPageViewModel(taggingHelper, submitOrderUseCase, feedbackScreenProvider, liveEventManager, userUseCase, orderHelper, errorsRepository);
  }
}
