/*
 * Fills HomeFragment's injected fields from two providers. injectMembers takes one value from each
 * and writes them through the static setters, the event priority manager first, then the live
 * event manager.
 */
package it.vodafone.my190.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final javax.inject.Provider<EventPriorityManager> eventPriorityManagerProvider;
  private final javax.inject.Provider<LiveEventManager> liveEventManagerProvider;

  /**
   * Holds providers rather than values, so each injection asks them again.
   */
  public HomeFragment_MembersInjector(javax.inject.Provider<EventPriorityManager> eventPriorityManagerProvider, javax.inject.Provider<LiveEventManager> liveEventManagerProvider) {
    this.eventPriorityManagerProvider = eventPriorityManagerProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(javax.inject.Provider<EventPriorityManager> eventPriorityManagerProvider, javax.inject.Provider<LiveEventManager> liveEventManagerProvider) {
    return new HomeFragment_MembersInjector(eventPriorityManagerProvider, liveEventManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Called once per fragment instance; a provider without scoping may return a different object
    // on each of those calls.
    injectEventPriorityManager(instance, eventPriorityManagerProvider.get());
    injectLiveEventManager(instance, liveEventManagerProvider.get());
  }

  public static void injectEventPriorityManager(HomeFragment instance,
      EventPriorityManager eventPriorityManager) {
    // Writes the field directly, so it cannot be private in HomeFragment. The setters can also be
    // called with ready values.
    instance.eventPriorityManager = eventPriorityManager;
  }

  public static void injectLiveEventManager(HomeFragment instance,
      LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }
}
