/*
 * Declares the entry point, installed in the fragment component, through which an
 * ActiveOffersFragment receives its injected members; Hilt_ActiveOffersFragment casts its
 * component to this type and calls inject.
 */
package it.vodafone.my190.iservices.activeoffers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActiveOffersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActiveOffersFragment_GeneratedInjector {
  void inject(ActiveOffersFragment activeOffersFragment);
}
