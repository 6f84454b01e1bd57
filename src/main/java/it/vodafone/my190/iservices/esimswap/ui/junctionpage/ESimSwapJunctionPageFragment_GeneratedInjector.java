/*
 * Declares the Hilt entry point, installed in the fragment component, that the junction page
 * fragment's base class casts its component to in order to inject an ESimSwapJunctionPageFragment.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimSwapJunctionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapJunctionPageFragment_GeneratedInjector {
  void inject(ESimSwapJunctionPageFragment eSimSwapJunctionPageFragment);
}
