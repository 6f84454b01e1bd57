/*
 * Builds SimNotificationsUseCase for the dependency graph. get reads a UserUseCase and a
 * DeepLinkExecutor from their providers on every call and passes them to the constructor. The
 * static newInstance does the same with values the caller supplies.
 */
package it.vodafone.my190.notification.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SimNotificationsUseCase_Factory implements Factory<SimNotificationsUseCase> {
  // Providers are held instead of instances, so each get call resolves its dependencies at that
  // moment.
  private final Provider<UserUseCase> userProvider;

  private final Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public SimNotificationsUseCase_Factory(Provider<UserUseCase> userProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.userProvider = userProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  @Override
  public SimNotificationsUseCase get() {
    return newInstance(userProvider.get(), deepLinkExecutorProvider.get());
  }

  public static SimNotificationsUseCase newInstance(UserUseCase user,
      DeepLinkExecutor deepLinkExecutor) {
    // Nothing is cached here, so each call returns a new use case.
    return new SimNotificationsUseCase(user, deepLinkExecutor);
  }
}
