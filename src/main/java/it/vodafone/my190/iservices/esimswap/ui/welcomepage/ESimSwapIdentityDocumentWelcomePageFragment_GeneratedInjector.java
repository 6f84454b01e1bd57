/*
 * Declares the injection entry point for ESimSwapIdentityDocumentWelcomePageFragment in the
 * fragment component. Hilt_ESimSwapIdentityDocumentWelcomePageFragment.inject casts the component
 * to this interface and calls inject to fill that fragment's injected members.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimSwapIdentityDocumentWelcomePageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapIdentityDocumentWelcomePageFragment_GeneratedInjector {
  void inject(
      ESimSwapIdentityDocumentWelcomePageFragment eSimSwapIdentityDocumentWelcomePageFragment);
}
