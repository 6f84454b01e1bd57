/*
 * Entry point exposed by the fragment component. Its one method fills the injectable members of a
 * ConsentsOppositionsJunctionFragment, and the Hilt base class calls it on attach.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentsOppositionsJunctionFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ConsentsOppositionsJunctionFragment_GeneratedInjector {
  void inject(ConsentsOppositionsJunctionFragment fragment);
}
