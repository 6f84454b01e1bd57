/*
 * Assisted factory for ESimSwapJunctionPageViewModel. The sim string comes from the caller at
 * creation time, while the other eight dependencies come from Dagger providers held since
 * construction. get resolves every provider on each call and passes them, in constructor order, to
 * newInstance, which builds the view model. It does not implement Dagger's Factory interface
 * because its get needs the sim argument. ESimSwapJunctionPageViewModel_Factory_Impl wraps it to
 * expose the create method of the view model's own Factory interface.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.CreateESimSwapOrderUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageDataProvider;
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels.helpers.ESimSwapJunctionPageTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapJunctionPageViewModel_Factory {
  /**
   * Providers are kept for the factory's whole life and queried only inside get, so each view
   * model receives whatever instance the provider hands out at that moment.
   */
  private Provider<ESimSwapJunctionPageTaggingHelper> taggingHelperProvider;

  private Provider<ESimSwapJunctionPageDataProvider> dataProviderProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProviderProvider;

  private Provider<ESimOrderHelper> orderHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<CreateESimSwapOrderUseCase> createOrderUseCaseProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  public ESimSwapJunctionPageViewModel_Factory(
      Provider<ESimSwapJunctionPageTaggingHelper> taggingHelperProvider,
      Provider<ESimSwapJunctionPageDataProvider> dataProviderProvider,
      Provider<FeedbackScreenProvider> feedbackScreenProviderProvider,
      Provider<ESimOrderHelper> orderHelperProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<CreateESimSwapOrderUseCase> createOrderUseCaseProvider,
      Provider<ItemUseCase> itemUseCaseProvider, Provider<UserUseCase> userUseCaseProvider) {
    this.taggingHelperProvider = taggingHelperProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.feedbackScreenProviderProvider = feedbackScreenProviderProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * The argument is passed straight through. A view model built here for sim X receives X first,
   * then the eight resolved dependencies, one provider call each.
   */
  public ESimSwapJunctionPageViewModel get(String sim) {
    return newInstance(sim, taggingHelperProvider.get(), dataProviderProvider.get(), feedbackScreenProviderProvider.get(), orderHelperProvider.get(), deepLinkExecutorProvider.get(), createOrderUseCaseProvider.get(), itemUseCaseProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Static path for callers that already hold every dependency. The argument order must match the
   * view model constructor exactly.
   */
  public static ESimSwapJunctionPageViewModel newInstance(String sim,
      ESimSwapJunctionPageTaggingHelper taggingHelper,
      ESimSwapJunctionPageDataProvider dataProvider,
      FeedbackScreenProvider feedbackScreenProvider, ESimOrderHelper orderHelper,
      DeepLinkExecutor deepLinkExecutor, CreateESimSwapOrderUseCase createOrderUseCase,
      ItemUseCase itemUseCase, UserUseCase userUseCase) {
    return new ESimSwapJunctionPageViewModel(sim, taggingHelper, dataProvider, feedbackScreenProvider, orderHelper, deepLinkExecutor, createOrderUseCase, itemUseCase, userUseCase);
  }
}
