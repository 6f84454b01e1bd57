package it.vodafone.my190.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  public static void injectEventPriorityManager(HomeFragment instance,
      EventPriorityManager eventPriorityManager) {
    instance.eventPriorityManager = eventPriorityManager;
  }

  public static void injectLiveEventManager(HomeFragment instance,
      LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }
}
