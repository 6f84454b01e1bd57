/*
 * Builds IServiceConsistencyCheckUseCase instances for dependency injection. get resolves a
 * UserUseCase and an ItemUseCase from their providers on each call and hands them to newInstance,
 * which invokes the constructor with them in that order.
 */
package it.vodafone.my190.iservices.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IServiceConsistencyCheckUseCase_Factory implements Factory<IServiceConsistencyCheckUseCase> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  @Override
  public IServiceConsistencyCheckUseCase get() {
    return newInstance(userUseCaseProvider.get(), itemUseCaseProvider.get());
  }

  /**
   * Builds the use case from already-resolved arguments and bypasses the providers entirely.
   */
  public static IServiceConsistencyCheckUseCase newInstance(UserUseCase userUseCase,
      ItemUseCase itemUseCase) {
    return new IServiceConsistencyCheckUseCase(userUseCase, itemUseCase);
  }
}
