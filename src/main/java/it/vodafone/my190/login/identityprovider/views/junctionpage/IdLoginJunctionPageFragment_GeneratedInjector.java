/*
 * Hilt entry point in the fragment component whose inject method
 * Hilt_IdLoginJunctionPageFragment.inject() calls to have an IdLoginJunctionPageFragment's fields
 * filled.
 */
package it.vodafone.my190.login.identityprovider.views.junctionpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IdLoginJunctionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IdLoginJunctionPageFragment_GeneratedInjector {
  void inject(IdLoginJunctionPageFragment idLoginJunctionPageFragment);
}
