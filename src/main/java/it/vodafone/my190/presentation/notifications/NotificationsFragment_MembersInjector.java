/*
 * Static setters that assign the fragment's two @Inject fields; they write package-private fields,
 * so they must live in the fragment's package.
 */
package it.vodafone.my190.presentation.notifications;

import it.vodafone.my190.events.AppViewModel;

public final class NotificationsFragment_MembersInjector {
  public static void injectViewModelFactory(
          NotificationsFragment instance, NotificationsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(NotificationsFragment instance, AppViewModel tracker) {
    instance.tracker = tracker;
  }
}
