/*
 * Supplies the notifications view model factory; each call to its method constructs a new
 * NotificationsViewModelFactory.
 */
package it.vodafone.my190.presentation.notifications.di;

import it.vodafone.my190.presentation.notifications.NotificationsViewModelFactory;

public class NotificationsModule {

  NotificationsViewModelFactory provideNotificationsProvider() {
    return new NotificationsViewModelFactory();
  }
}
