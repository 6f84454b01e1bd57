/*
 * Assembles ActiveOffersViewModel from five dependencies: the residual-credit repository, the user
 * and item use cases, the UI section factory and a string provider. The constructor and the static
 * create store one provider for each dependency; get resolves all five on each call, and
 * newInstance passes them positionally to the view model constructor.
 */
package it.vodafone.my190.iservices.activeoffers.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.iservices.activeoffers.UISectionFactory;
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveOffersViewModel_Factory implements Factory<ActiveOffersViewModel> {
  private Provider<ResidualCreditRepository> repositoryProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<UISectionFactory> sectionFactoryProvider;

  private Provider<StringProvider> stringProviderProvider;

  /**
   * The parameter order is the same here, in create, in get and in newInstance; a change to the
   * view model constructor means changing all four together.
   */
  public ActiveOffersViewModel_Factory(Provider<ResidualCreditRepository> repositoryProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ItemUseCase> itemUseCaseProvider,
      Provider<UISectionFactory> sectionFactoryProvider,
      Provider<StringProvider> stringProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.itemUseCaseProvider = itemUseCaseProvider;
    this.sectionFactoryProvider = sectionFactoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  public static ActiveOffersViewModel_Factory create(
      Provider<ResidualCreditRepository> repositoryProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ItemUseCase> itemUseCaseProvider,
      Provider<UISectionFactory> sectionFactoryProvider,
      Provider<StringProvider> stringProviderProvider) {
    return new ActiveOffersViewModel_Factory(repositoryProvider, userUseCaseProvider, itemUseCaseProvider, sectionFactoryProvider, stringProviderProvider);
  }

  @Override
  public ActiveOffersViewModel get() {
    // Each call yields a new view model with freshly resolved dependencies; nothing is cached, so
    // how long a view model lives depends on the code that holds it.
    return newInstance(repositoryProvider.get(), userUseCaseProvider.get(), itemUseCaseProvider.get(), sectionFactoryProvider.get(), stringProviderProvider.get());
  }

  /**
   * Being static, this builds the view model directly from ready-made dependencies, without any
   * providers.
   */
  public static ActiveOffersViewModel newInstance(ResidualCreditRepository repository,
      UserUseCase userUseCase, ItemUseCase itemUseCase, UISectionFactory sectionFactory,
      StringProvider stringProvider) {
    return new ActiveOffersViewModel(repository, userUseCase, itemUseCase, sectionFactory, stringProvider);
  }
}
