/*
 * Dagger factory that builds a NotificationFlowViewModel around a click handler resolved from
 * handlerProvider. Each get() makes a new view model, and the static newInstance() builds one from
 * a handler the caller already holds.
 */
package it.vodafone.my190.notification.notificationflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationFlowViewModel_Factory implements Factory<NotificationFlowViewModel> {
  private Provider<NotificationFlowClickHandler> handlerProvider;

  @Override
  public NotificationFlowViewModel get() {
    return newInstance(handlerProvider.get());
  }

  public static NotificationFlowViewModel newInstance(NotificationFlowClickHandler handler) {
    return new NotificationFlowViewModel(handler);
  }
}
