/*
 * Entry point installed in the fragment component: its single method takes an
 * ActiveOffersDetailsFragment and fills its injected members from that component's bindings.
 */
package it.vodafone.my190.iservices.activeoffersdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActiveOffersDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActiveOffersDetailsFragment_GeneratedInjector {
  void injectActiveOffersDetailsFragment(ActiveOffersDetailsFragment activeOffersDetailsFragment);
}
