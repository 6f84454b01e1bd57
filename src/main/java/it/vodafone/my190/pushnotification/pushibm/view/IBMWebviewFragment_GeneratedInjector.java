/*
 * Declares the Hilt entry point, installed in the fragment component, through which an
 * IBMWebviewFragment has its fields injected; inject receives the fragment instance to fill.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This class should be only used with @{link dagger.hilt.android.AndroidEntryPoint}.
 * @hide
 */
@OriginatingElement(
    topLevelClass = IBMWebviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IBMWebviewFragment_GeneratedInjector {
  void inject(IBMWebviewFragment iBMWebviewFragment);
}
