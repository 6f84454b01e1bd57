/*
 * Entry point on the fragment component whose one method injects the members of an
 * OppositionsFragment. Hilt_OppositionsFragment calls it through a cast of its component.
 */
package it.vodafone.my190.consentsoppositions.ui.oppositions.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OppositionsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OppositionsFragment_GeneratedInjector {
  void inject(OppositionsFragment fragment);
}
