/*
 * Entry point installed in FragmentComponent: the fragment's base class casts its component to
 * this interface and calls inject to fill the fragment's injected members.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimSwapIdentityDocumentSelectionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapIdentityDocumentSelectionPageFragment_GeneratedInjector {
  void inject(
      ESimSwapIdentityDocumentSelectionPageFragment eSimSwapIdentityDocumentSelectionPageFragment);
}
