/*
 * Entry point exposed by the fragment component. Hilt_OtherServicesFragment casts its component to
 * this type and calls injectFragment to fill an OtherServicesFragment.
 */
package it.vodafone.my190.iservices.otherservices;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OtherServicesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OtherServicesFragment_GeneratedInjector {
  void injectFragment(OtherServicesFragment otherServicesFragment);
}
