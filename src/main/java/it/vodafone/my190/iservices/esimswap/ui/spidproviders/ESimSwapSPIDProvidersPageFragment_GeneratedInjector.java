/*
 * Hilt entry point in the fragment component whose inject method fills an
 * ESimSwapSPIDProvidersPageFragment; Hilt_ESimSwapSPIDProvidersPageFragment reaches it by casting
 * its component.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimSwapSPIDProvidersPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapSPIDProvidersPageFragment_GeneratedInjector {
  void inject(ESimSwapSPIDProvidersPageFragment eSimSwapSPIDProvidersPageFragment);
}
