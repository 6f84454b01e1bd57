/*
 * Builds MenuViewModel instances from two providers. get asks each provider for its value on every
 * call and passes both to newInstance, which calls the constructor with the user use case first.
 */
package it.vodafone.my190.presentation.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.user.UserItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<UserItemUseCase> userItemUseCaseProvider;

  public MenuViewModel_Factory(Provider<UserUseCase> userUseCaseProvider, Provider<UserItemUseCase> userItemUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.userItemUseCaseProvider = userItemUseCaseProvider;
  }

  public static MenuViewModel newInstance(UserUseCase paramUserUseCase, UserItemUseCase paramUserItemUseCase) {
    return new MenuViewModel(paramUserUseCase, paramUserItemUseCase);
  }

  @Override
  public MenuViewModel get() {
    // Each get builds a new view model and nothing is cached here; whether the use cases are
    // shared depends on what each provider returns.
    return newInstance((UserUseCase)this.userUseCaseProvider.get(), (UserItemUseCase)this.userItemUseCaseProvider.get());
  }
}
