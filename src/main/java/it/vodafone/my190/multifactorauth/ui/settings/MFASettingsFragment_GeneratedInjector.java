/*
 * Entry point in the fragment component; the settings base class casts the component to this
 * interface and calls its one method to fill the fragment's injected fields.
 */
package it.vodafone.my190.multifactorauth.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MFASettingsFragment.class)
@InstallIn(FragmentComponent.class)
public interface MFASettingsFragment_GeneratedInjector {
  void injectMFASettingsFragment(MFASettingsFragment person);
}
