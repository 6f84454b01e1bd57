/*
 * Declares the single injection entry point for NotificationsFragment, implemented by
 * DaggerNotificationsComponent.
 */
package it.vodafone.my190.presentation.notifications.di;

import it.vodafone.my190.presentation.notifications.NotificationsFragment;

public interface NotificationsComponent {
  void inject(NotificationsFragment fragment);
}
