/*
 * Sets the fragment's injected field from a provider. injectMembers fetches one LiveEventManager
 * and passes it to the static helper, which writes the package-visible field directly.
 */
package it.vodafone.my190.notification.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  // Queried on every injectMembers call, so whether instances are shared depends on how the
  // provider is bound.
  private final Provider<LiveEventManager> liveEventManagerProvider;

  public NotificationsFragment_MembersInjector(Provider<LiveEventManager> liveEventManagerProvider) {
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectLiveEventManager(instance, liveEventManagerProvider.get());
  }

  public static void injectLiveEventManager(NotificationsFragment instance,
      LiveEventManager liveEventManager) {
    // Writes the field directly, so the fragment's field cannot be private.
    instance.liveEventManager = liveEventManager;
  }
}
