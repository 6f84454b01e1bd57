/*
 * Builds NotificationsViewModel for the dependency graph. get pulls a user use case and a
 * notifications use case from their providers on each call and hands both to the constructor. The
 * static newInstance does the same with values the caller supplies.
 */
package it.vodafone.my190.notification.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  // Resolved on each get call, so every new view model receives whatever instance this binding
  // yields.
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider;

  public NotificationsViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<SimNotificationsUseCase> simNotificationsUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.simNotificationsUseCaseProvider = simNotificationsUseCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(userUseCaseProvider.get(), simNotificationsUseCaseProvider.get());
  }

  public static NotificationsViewModel newInstance(UserUseCase userUseCase,
      SimNotificationsUseCase simNotificationsUseCase) {
    // Building the view model also creates its notifications LiveData right away, because
    // loadNotifications runs in the constructor.
    return new NotificationsViewModel(userUseCase, simNotificationsUseCase);
  }
}
