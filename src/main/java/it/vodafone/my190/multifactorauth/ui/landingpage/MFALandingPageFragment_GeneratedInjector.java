/*
 * Entry point installed in the fragment component. Hilt_MFALandingPageFragment casts the component
 * to this interface and calls inject on the concrete fragment.
 */
package it.vodafone.my190.multifactorauth.ui.landingpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MFALandingPageFragment.class
)
@GeneratedEntryPoint
public interface MFALandingPageFragment_GeneratedInjector {
  void inject(MFALandingPageFragment fragment);
}
