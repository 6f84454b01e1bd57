/*
 * Hilt entry point in the fragment component, through which Hilt_TutorialFragment passes a
 * TutorialFragment to receive its injected fields.
 */
package it.vodafone.my190.banner.overlay.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TutorialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TutorialFragment_GeneratedInjector {
  void inject(TutorialFragment unsafeCasted);
}
