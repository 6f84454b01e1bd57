/*
 * Hilt entry point in the fragment component that Hilt_ESimSwapStartFlowPageFragment casts its
 * component to, so it can fill ESimSwapStartFlowPageFragment's injected members once.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the Fragment component.
 */
@OriginatingElement(
    topLevelClass = ESimSwapStartFlowPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapStartFlowPageFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields and methods from the fragment component's bindings.
   */
  void inject(ESimSwapStartFlowPageFragment fragment);
}
