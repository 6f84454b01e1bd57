/*
 * Dagger factory for StoriesCirclesBindingModel, which is built from an event manager and two user
 * use cases. The constructor and create() only store the three providers, and nothing is resolved
 * until get(). get() pulls one value from each provider in the order of the constructor's
 * parameters and forwards them to newInstance(). Because newInstance() is static, code that
 * already holds the three dependencies can build a binding model without a factory.
 */
package it.vodafone.my190.news.storiescircles.bindingmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.user.UserItemUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoriesCirclesBindingModel_Factory implements Factory<StoriesCirclesBindingModel> {
  private Provider<LiveEventManager> managerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<UserItemUseCase> userItemUseCaseProvider;

  public StoriesCirclesBindingModel_Factory(Provider<LiveEventManager> managerProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<UserItemUseCase> userItemUseCaseProvider) {
    this.managerProvider = managerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.userItemUseCaseProvider = userItemUseCaseProvider;
  }

  public static StoriesCirclesBindingModel_Factory create(
      Provider<LiveEventManager> managerProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<UserItemUseCase> userItemUseCaseProvider) {
    return new StoriesCirclesBindingModel_Factory(managerProvider, userUseCaseProvider, userItemUseCaseProvider);
  }

  @Override
  public StoriesCirclesBindingModel get() {
    // Each call resolves all three providers again and builds a new binding model. Instances are
    // shared only where a provider itself returns the same object.
    return newInstance(managerProvider.get(), userUseCaseProvider.get(), userItemUseCaseProvider.get());
  }

  public static StoriesCirclesBindingModel newInstance(LiveEventManager manager,
      UserUseCase userUseCase, UserItemUseCase userItemUseCase) {
    return new StoriesCirclesBindingModel(manager, userUseCase, userItemUseCase);
  }
}
