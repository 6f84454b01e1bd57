/*
 * Entry point installed in the fragment component. Hilt_HybridFragment casts its component to this
 * type and calls injectHybridFragment to fill the fragment's fields.
 */
package it.vodafone.my190.hybrid;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HybridFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface HybridFragment_GeneratedInjector {
  void injectHybridFragment(HybridFragment hybridFragment);
}
