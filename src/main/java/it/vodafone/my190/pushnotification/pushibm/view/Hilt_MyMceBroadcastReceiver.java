/*
 * Base receiver that injects MyMceBroadcastReceiver's fields on the first onReceive, then hands
 * the broadcast to the superclass. The injected flag and lock make injection happen once even when
 * broadcasts arrive on several threads.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyMceBroadcastReceiver extends MceBroadcastReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();

  protected void injectReceiver(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((MyMceBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject(((MyMceBroadcastReceiver) UnsafeCasts.unsafeCast(this)));
          // Set only after injection finishes, so a thread that sees true never finds empty
          // fields.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Must come before super.onReceive, which may use the injected fields.
    injectReceiver(context);
    super.onReceive(context, intent);
  }
}
