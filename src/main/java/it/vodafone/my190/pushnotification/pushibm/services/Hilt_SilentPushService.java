/*
 * Base Service that builds its dependency component lazily and fills SilentPushService's injected
 * fields. onCreate injects before calling super, so the subclass can use injected fields once its
 * own super.onCreate returns.
 */
package it.vodafone.my190.pushnotification.pushibm.services;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SilentPushService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked lock below publishes a fully built manager to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Guards against injecting twice if inject is called again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SilentPushService_GeneratedInjector) generatedComponent()).injectService(((SilentPushService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Must run before super.onCreate; SilentPushService.onCreate reads ibmUtils right after its
    // super call.
    inject();
    super.onCreate();
  }
}
