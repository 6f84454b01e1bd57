/*
 * Hilt entry point in the fragment component. Hilt_ESimSwapSPIDSummaryPageFragment casts its
 * component to it and calls inject once to fill ESimSwapSPIDSummaryPageFragment's members.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the Fragment component.
 */
@OriginatingElement(
    topLevelClass = ESimSwapSPIDSummaryPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimSwapSPIDSummaryPageFragment_GeneratedInjector {
  void inject(ESimSwapSPIDSummaryPageFragment fragment);
}
