/*
 * Assembles UploadDocumentUseCase from five dependencies: an ESimOrderRepository, a UserUseCase,
 * an ItemUseCase, an ESimOrderHelper and a CoroutineDispatcher. The constructor only stores their
 * providers. get resolves all five in parameter order and hands them to newInstance, which calls
 * the use case constructor with them unchanged.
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

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadDocumentUseCase_Factory implements Factory<UploadDocumentUseCase> {
  /**
   * All five provider fields are final and set once in the constructor, so the bindings a factory
   * uses cannot change after it is created.
   */
  private final Provider<ESimOrderRepository> repositoryProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ItemUseCase> itemUseCaseProvider;

  private final Provider<ESimOrderHelper> helperProvider;

  /**
   * The dispatcher comes from its own provider, so the use case receives whichever
   * CoroutineDispatcher is bound in the graph rather than a fixed one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UploadDocumentUseCase_Factory(Provider<ESimOrderRepository> repositoryProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ItemUseCase> itemUseCaseProvider,
      Provider<ESimOrderHelper> helperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.helperProvider = helperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UploadDocumentUseCase get() {
    // The providers are evaluated left to right, repository first and dispatcher last, and every
    // call builds a new use case.
    return newInstance(repositoryProvider.get(), userUseCaseProvider.get(), itemUseCaseProvider.get(), helperProvider.get(), dispatcherProvider.get());
  }

  /**
   * The order is repository, user use case, item use case, helper, dispatcher, with the user use
   * case ahead of the item use case, unlike ESimSubmitOrderUseCase_Factory.
   */
  public static UploadDocumentUseCase newInstance(ESimOrderRepository repository,
      UserUseCase userUseCase, ItemUseCase itemUseCase, ESimOrderHelper helper,
      CoroutineDispatcher dispatcher) {
    return new UploadDocumentUseCase(repository, userUseCase, itemUseCase, helper, dispatcher);
  }
}
