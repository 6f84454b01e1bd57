/*
 * Entry point installed in the fragment component; Hilt_HomeFragment.inject() casts the component
 * to it and calls inject to fill HomeFragment's fields.
 */
package it.vodafone.my190.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment homeFragment);
}
