/*
 * Declares the injection entry point for ESimSwapFiscalCodeWelcomePageFragment in the fragment
 * component. Hilt_ESimSwapFiscalCodeWelcomePageFragment.inject casts the component to this
 * interface and calls inject to fill the fragment's members.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimSwapFiscalCodeWelcomePageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapFiscalCodeWelcomePageFragment_GeneratedInjector {
  void inject(ESimSwapFiscalCodeWelcomePageFragment eSimSwapFiscalCodeWelcomePageFragment);
}
