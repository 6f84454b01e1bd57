/*
 * Hilt entry point in the fragment component. Hilt_ScanDocumentFragment casts its component to
 * this interface and calls inject to populate ScanDocumentFragment's fields.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ScanDocumentFragment.class
)
@GeneratedEntryPoint
public interface ScanDocumentFragment_GeneratedInjector {
  void inject(ScanDocumentFragment fragment);
}
