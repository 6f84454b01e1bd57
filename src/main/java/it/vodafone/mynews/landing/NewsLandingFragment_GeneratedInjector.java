/*
 * Entry point installed in the fragment component; its one method lets the landing fragment's base
 * class inject a NewsLandingFragment's members from that component.
 */
package it.vodafone.mynews.landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsLandingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsLandingFragment_GeneratedInjector {
  void injectNewsLandingFragment(NewsLandingFragment newsLandingFragment);
}
