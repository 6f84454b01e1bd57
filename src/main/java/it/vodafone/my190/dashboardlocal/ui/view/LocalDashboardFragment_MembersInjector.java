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
  * Each method only assigns one field after construction, so the fields must be visible to this
  * package; the value is stored as given.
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
