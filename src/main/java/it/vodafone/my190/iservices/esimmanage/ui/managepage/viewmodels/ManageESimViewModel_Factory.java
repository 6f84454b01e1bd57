/*
 * Holds providers for six dependencies of ManageESimViewModel and combines them with a
 * caller-supplied msisdn string. get(msisdn) asks each provider for a value and passes all of
 * them, msisdn first, to newInstance, which calls the view model's constructor. It does not
 * implement Factory, because the msisdn is a runtime argument that no provider supplies.
 * ManageESimViewModel_Factory_Impl exposes it through ManageESimViewModel.Factory.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper.ManageESimTaggingHelper;
import it.vodafone.my190.iservices.esimswap.ui.FeedbackScreenProvider;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageESimViewModel_Factory {
  private Provider<StringProvider> stringProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<ManageESimTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<FeedbackScreenProvider> feedbackScreenProvider;

  /**
   * The msisdn is passed through unchanged, with no null or format check in this method. The six
   * providers are each queried once per call.
   */
  public ManageESimViewModel get(String msisdn) {
    return newInstance(msisdn, stringProvider.get(), itemUseCaseProvider.get(), dispatcherProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get(), feedbackScreenProvider.get());
  }

  /**
   * Argument order here must match the view model constructor's parameter order exactly, since
   * several parameters could be swapped without a type error only if their types matched.
   */
  public static ManageESimViewModel newInstance(String msisdn, StringProvider stringProvider,
      ItemUseCase itemUseCase, CoroutineDispatcher dispatcher, ManageESimTaggingHelper taggingHelper,
      DeepLinkExecutor deepLinkExecutor, FeedbackScreenProvider feedbackScreenProvider) {
    return new ManageESimViewModel(msisdn, stringProvider, itemUseCase, dispatcher, taggingHelper, deepLinkExecutor, feedbackScreenProvider);
  }
}
