/*
 * Entry point in the fragment component; the numbers base class casts the component to this
 * interface and calls its one method to inject the fragment.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MFANumbersFragment.class)
@InstallIn(FragmentComponent.class)
public interface MFANumbersFragment_GeneratedInjector {
  void injectMFANumbersFragment(MFANumbersFragment person);
}
