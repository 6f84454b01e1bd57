/*
 * Entry point installed in the fragment component. Hilt_MFANumberSelectionFragment casts its
 * generated component to this interface and calls inject to fill the fragment's injected members.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MFANumberSelectionFragment.class
)
@GeneratedEntryPoint
public interface MFANumberSelectionFragment_GeneratedInjector {
  void inject(MFANumberSelectionFragment mFANumberSelectionFragment);
}
