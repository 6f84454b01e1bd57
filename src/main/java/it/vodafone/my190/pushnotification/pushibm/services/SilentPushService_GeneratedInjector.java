/*
 * Entry point that the service component implements so Hilt_SilentPushService can inject a
 * SilentPushService instance.
 */
package it.vodafone.my190.pushnotification.pushibm.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SilentPushService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface SilentPushService_GeneratedInjector {
  void injectService(SilentPushService service);
}
