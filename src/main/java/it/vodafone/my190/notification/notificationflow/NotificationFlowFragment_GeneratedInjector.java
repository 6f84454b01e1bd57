/*
 * Hilt entry point in the fragment component. Hilt_NotificationFlowFragment casts its generated
 * component to this interface and calls injectNotificationFlowFragment during attach.
 */
package it.vodafone.my190.notification.notificationflow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationFlowFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationFlowFragment_GeneratedInjector {
  void injectNotificationFlowFragment(NotificationFlowFragment notificationFlowFragment);
}
