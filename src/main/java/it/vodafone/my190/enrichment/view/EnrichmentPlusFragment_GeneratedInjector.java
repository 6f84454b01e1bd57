/*
 * Hilt entry point for the fragment component: Hilt_EnrichmentPlusFragment casts its component to
 * this interface and calls inject to fill the fragment's fields.
 */
package it.vodafone.my190.enrichment.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnrichmentPlusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnrichmentPlusFragment_GeneratedInjector {
  void inject(EnrichmentPlusFragment enrichmentPlusFragment);
}
