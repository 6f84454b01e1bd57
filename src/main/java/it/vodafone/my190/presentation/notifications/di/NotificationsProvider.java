/*
 * Wraps NotificationsModule's factory method so that a null result fails with a message.
 * DaggerNotificationsComponent calls the static provideNotificationsProvider directly, while get()
 * and provideInstance reach the same check through the stored module.
 */
package it.vodafone.my190.presentation.notifications.di;

import it.vodafone.my190.presentation.notifications.NotificationsViewModelFactory;

public final class NotificationsProvider implements dagger.internal.Factory<NotificationsViewModelFactory> {
  private NotificationsModule notificationsModule;

  @Override
  public NotificationsViewModelFactory get() {
    return provideInstance(notificationsModule);
  }

  public static NotificationsViewModelFactory provideInstance(NotificationsModule instance) {
    return provideNotificationsProvider(instance);
  }

  public static NotificationsViewModelFactory provideNotificationsProvider(NotificationsModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideNotificationsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
