/*
 * Entry-point interface in the fragment component. Hilt_PreferencesFragment casts its component to
 * this type and calls inject on itself.
 */
package it.vodafone.my190.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreferencesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PreferencesFragment_GeneratedInjector {
  void inject(PreferencesFragment preferencesFragment);
}
