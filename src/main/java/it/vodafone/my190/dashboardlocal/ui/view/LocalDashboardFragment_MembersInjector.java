/*
 * Injects the fields of LocalDashboardFragment. The injector holds three providers; injectMembers
 * takes one value from each and stores it in the matching non-private field through a static
 * setter. The static setters can also be called on their own to set a single field.
 */
package it.vodafone.my190.dashboardlocal.ui.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class LocalDashboardFragment_MembersInjector implements MembersInjector<LocalDashboardFragment> {
  /**
   * One provider per injected field; they are assigned once in the constructor and only read in
   * injectMembers.
   */
  private final javax.inject.Provider<EventPriorityManager> eventPriorityManagerProvider;
  private final javax.inject.Provider<LiveEventManager> liveEventManagerProvider;
  private final javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public LocalDashboardFragment_MembersInjector(javax.inject.Provider<EventPriorityManager> eventPriorityManagerProvider, javax.inject.Provider<LiveEventManager> liveEventManagerProvider, javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.eventPriorityManagerProvider = eventPriorityManagerProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static MembersInjector<LocalDashboardFragment> create(javax.inject.Provider<EventPriorityManager> eventPriorityManagerProvider, javax.inject.Provider<LiveEventManager> liveEventManagerProvider, javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new LocalDashboardFragment_MembersInjector(eventPriorityManagerProvider, liveEventManagerProvider, deepLinkExecutorProvider);
  }

  /**
   * Fields are set in a fixed order: event priority manager, live event manager, then deep link
   * executor. Each provider is asked once per call, so a second injection fetches fresh values and
   * overwrites the fields.
   */
  @Override
  public void injectMembers(LocalDashboardFragment instance) {
    injectEventPriorityManager(instance, eventPriorityManagerProvider.get());
    injectLiveEventManager(instance, liveEventManagerProvider.get());
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
  }

 /**
  * Plain field assignment with no check; a null argument leaves the field null.
  */
 public static void injectEventPriorityManager(LocalDashboardFragment instance,
     EventPriorityManager eventPriorityManager) {
  instance.eventPriorityManager = eventPriorityManager;
 }

 public static void injectLiveEventManager(LocalDashboardFragment instance,
     LiveEventManager liveEventManager) {
  instance.liveEventManager = liveEventManager;
 }

 public static void injectDeepLinkExecutor(LocalDashboardFragment instance,
     DeepLinkExecutor deepLinkExecutor) {
  instance.deepLinkExecutor = deepLinkExecutor;
 }
}
