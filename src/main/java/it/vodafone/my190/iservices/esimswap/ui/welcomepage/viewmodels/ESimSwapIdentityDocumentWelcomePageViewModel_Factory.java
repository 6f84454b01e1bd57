/*
 * Builds ESimSwapIdentityDocumentWelcomePageViewModel instances from two call-site values,
 * needsOTP and esimUrl, plus nine provided dependencies. get takes the two values, reads one value
 * from each stored provider and forwards everything to newInstance, which calls the constructor.
 * ESimSwapIdentityDocumentWelcomePageViewModel_Factory_Impl is the caller that routes
 * Factory.create here.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.CreateESimSwapOrderUseCase;
import it.vodafone.my190.iservices.esimswap.domain.usecases.GetIdentityDocumentWelcomePageDataUseCase;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;
import it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels.helpers.ESimSwapWelcomePageTaggingHelper;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSwapIdentityDocumentWelcomePageViewModel_Factory {
  private Provider<GetIdentityDocumentWelcomePageDataUseCase> identityDocumentUseCaseProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<ESimSwapWelcomePageTaggingHelper> taggingHelperProvider;

  private Provider<CreateESimSwapOrderUseCase> createOrderUseCaseProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<ESimOrderHelper> orderHelperProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  /**
   * needsOTP and esimUrl are slotted between the feedback screen provider and the item use case to
   * match the constructor's parameter order. Each provider is queried on every call, so each view
   * model gets whatever instance its provider returns.
   */
  public ESimSwapIdentityDocumentWelcomePageViewModel get(boolean needsOTP, String esimUrl) {
    return newInstance(identityDocumentUseCaseProvider.get(), stringProvider.get(), deepLinkExecutorProvider.get(), taggingHelperProvider.get(), createOrderUseCaseProvider.get(), feedbackScreenProvider.get(), needsOTP, esimUrl, itemUseCaseProvider.get(), orderHelperProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Takes every dependency directly, so a caller that holds them can build the view model without
   * providers. For example, passing true and a URL string in the seventh and eighth positions
   * forwards them as needsOTP and esimUrl.
   */
  public static ESimSwapIdentityDocumentWelcomePageViewModel newInstance(
      GetIdentityDocumentWelcomePageDataUseCase identityDocumentUseCase,
      StringProvider stringProvider, DeepLinkExecutor deepLinkExecutor,
      ESimSwapWelcomePageTaggingHelper taggingHelper,
      CreateESimSwapOrderUseCase createOrderUseCase, FeedbackScreenProvider feedbackScreenProvider,
      boolean needsOTP, String esimUrl, ItemUseCase itemUseCase, ESimOrderHelper orderHelper,
      UserUseCase userUseCase) {
    return new ESimSwapIdentityDocumentWelcomePageViewModel(identityDocumentUseCase, stringProvider, deepLinkExecutor, taggingHelper, createOrderUseCase, feedbackScreenProvider, needsOTP, esimUrl, itemUseCase, orderHelper, userUseCase);
  }
}
