/*
 * Declares the Hilt entry point, installed in the singleton component, through which a
 * MyMceBroadcastReceiver has its fields injected; inject receives the receiver instance to fill.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This class should be only used with @{link dagger.hilt.android.AndroidEntryPoint}.
 * @hide
 */
@OriginatingElement(
    topLevelClass = MyMceBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MyMceBroadcastReceiver_GeneratedInjector {
  void inject(MyMceBroadcastReceiver myMceBroadcastReceiver);
}
