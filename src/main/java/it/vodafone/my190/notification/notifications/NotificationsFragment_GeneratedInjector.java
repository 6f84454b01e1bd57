/*
 * Declares the entry point, installed in the fragment component, through which
 * NotificationsFragment gets its fields injected.
 */
package it.vodafone.my190.notification.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsFragment_GeneratedInjector {
  /**
   * Called once from inject() in the parent class, during onAttach.
   */
  void inject(NotificationsFragment notificationsFragment);
}
