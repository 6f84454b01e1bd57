package it.vodafone.my190.notification.notificationflow;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationFlowFragment_MembersInjector implements MembersInjector<NotificationFlowFragment> {
  private Provider<LiveEventManager> eventManagerProvider;

  @Override
  public void injectMembers(NotificationFlowFragment instance) {
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectEventManager(NotificationFlowFragment instance,
      LiveEventManager eventManager) {
    // A direct field write, so liveEventManager6 must be non-private; the injected value is not
    // checked for null.
    instance.liveEventManager6 = eventManager;
  }
}
