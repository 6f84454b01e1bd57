/*
 * Entry point installed in the fragment component. Hilt_MFALoginFragment casts the component it
 * reads from the holder to this type and calls inject.
 */
package it.vodafone.my190.multifactorauth.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MFALoginFragment.class
)
@GeneratedEntryPoint
public interface MFALoginFragment_GeneratedInjector {
  void inject(MFALoginFragment fragment);
}
