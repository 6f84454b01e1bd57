/*
 * Dagger factory for NotificationFlowClickHandler. get() resolves the tracker, the user use case
 * and the deep-link executor in that order and passes them to the static newInstance(), which
 * calls the constructor. Each call to get() builds a new handler.
 */
package it.vodafone.my190.notification.notificationflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationFlowClickHandler_Factory implements Factory<NotificationFlowClickHandler> {
  private Provider<TealiumTracker> trackerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<DeepLinkExecutor> executorProvider;

  @Override
  public NotificationFlowClickHandler get() {
    return newInstance(trackerProvider.get(), userUseCaseProvider.get(), executorProvider.get());
  }

  /**
   * Static, so code that already holds the three dependencies can build a handler without going
   * through the providers.
   */
  public static NotificationFlowClickHandler newInstance(TealiumTracker tracker,
      UserUseCase userUseCase, DeepLinkExecutor executor) {
    return new NotificationFlowClickHandler(tracker, userUseCase, executor);
  }
}
