/*
 * Entry point installed in the fragment component; its single method, called with the fragment, is
 * the call that Hilt_MFAInfoFragment.inject makes.
 */
package it.vodafone.my190.multifactorauth.ui.info;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MFAInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MFAInfoFragment_GeneratedInjector {
  /**
   * Called from Hilt_MFAInfoFragment.inject after generatedComponent is cast to this interface.
   */
  void getInfoViewModel(MFAInfoFragment fragment);
}
