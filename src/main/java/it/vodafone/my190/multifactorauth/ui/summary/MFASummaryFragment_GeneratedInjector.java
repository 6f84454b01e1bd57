/*
 * Entry point in the fragment component; the summary base class casts its component to this
 * interface to inject the fragment.
 */
package it.vodafone.my190.multifactorauth.ui.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MFASummaryFragment.class)
@InstallIn(FragmentComponent.class)
public interface MFASummaryFragment_GeneratedInjector {
  void injectMFASummaryFragment(MFASummaryFragment person);
}
