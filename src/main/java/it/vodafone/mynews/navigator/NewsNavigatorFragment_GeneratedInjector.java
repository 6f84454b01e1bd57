/*
 * Entry point installed in the fragment component; its one method lets the navigator fragment's
 * base class inject a NewsNavigatorFragment's members from that component.
 */
package it.vodafone.mynews.navigator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsNavigatorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsNavigatorFragment_GeneratedInjector {
  void injectNewsNavigatorFragment(NewsNavigatorFragment newsNavigatorFragment);
}
