/*
 * Declares the entry point that a fragment-scoped component exposes, so that ConsentsFragment can
 * receive its dependencies through the one inject method.
 */
package it.vodafone.my190.consentsoppositions.ui.consents.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsentsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ConsentsFragment_GeneratedInjector {
  void inject(ConsentsFragment fragment);
}
