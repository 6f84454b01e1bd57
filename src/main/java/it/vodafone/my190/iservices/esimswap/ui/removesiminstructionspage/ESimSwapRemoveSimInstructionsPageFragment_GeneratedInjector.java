/*
 * Hilt entry point installed in the fragment component.
 * Hilt_ESimSwapRemoveSimInstructionsPageFragment casts its component to this interface and calls
 * inject to fill the fragment's injected members.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ESimSwapRemoveSimInstructionsPageFragment.class
)
@GeneratedEntryPoint
public interface ESimSwapRemoveSimInstructionsPageFragment_GeneratedInjector {
  void inject(ESimSwapRemoveSimInstructionsPageFragment fragment);
}
