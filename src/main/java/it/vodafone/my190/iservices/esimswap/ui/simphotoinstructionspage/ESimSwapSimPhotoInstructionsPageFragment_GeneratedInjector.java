/*
 * Entry point installed in FragmentComponent that lets the SIM-photo instructions fragment's base
 * class inject that fragment's members, by casting its component to this interface and calling
 * inject.
 */
package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimSwapSimPhotoInstructionsPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapSimPhotoInstructionsPageFragment_GeneratedInjector {
  void inject(
      ESimSwapSimPhotoInstructionsPageFragment eSimSwapSimPhotoInstructionsPageFragment);
}
