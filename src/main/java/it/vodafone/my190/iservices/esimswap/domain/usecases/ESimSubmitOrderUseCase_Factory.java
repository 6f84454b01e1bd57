/*
 * Assembles ESimSubmitOrderUseCase from four collaborators, an ESimOrderRepository, an
 * ItemUseCase, an ESimOrderHelper and a UserUseCase, each held as a provider and resolved only
 * when get runs. The static newInstance takes the same four values directly and calls the
 * constructor with them unchanged.
 */
package it.vodafone.my190.iservices.esimswap.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimOrderRepository;
import it.vodafone.my190.iservices.esimswap.ui.utils.ESimOrderHelper;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimSubmitOrderUseCase_Factory implements Factory<ESimSubmitOrderUseCase> {
  private final Provider<ESimOrderRepository> repositoryProvider;

  private final Provider<ItemUseCase> itemUseCaseProvider;

  private final Provider<ESimOrderHelper> helperProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public ESimSubmitOrderUseCase_Factory(Provider<ESimOrderRepository> repositoryProvider,
      Provider<ItemUseCase> itemUseCaseProvider, Provider<ESimOrderHelper> helperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.helperProvider = helperProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ESimSubmitOrderUseCase get() {
    // The providers are asked in the order repository, item use case, helper, user use case, and
    // every call constructs a new use case.
    return newInstance(repositoryProvider.get(), itemUseCaseProvider.get(), helperProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Parameters run repository, item use case, helper, user use case, unlike
   * UploadDocumentUseCase_Factory, where the user use case comes second, so arguments must not be
   * swapped when calling by hand.
   */
  public static ESimSubmitOrderUseCase newInstance(ESimOrderRepository repository,
      ItemUseCase itemUseCase, ESimOrderHelper helper, UserUseCase userUseCase) {
    return new ESimSubmitOrderUseCase(repository, itemUseCase, helper, userUseCase);
  }
}
