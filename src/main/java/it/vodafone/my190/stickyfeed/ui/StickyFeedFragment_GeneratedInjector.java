/*
 * Entry point in the fragment component; Hilt_StickyFeedFragment casts its generated component to
 * this type and calls injectFragment once on attach.
 */
package it.vodafone.my190.stickyfeed.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StickyFeedFragment.class
)
@InstallIn({ FragmentComponent.class })
@GeneratedEntryPoint
public interface StickyFeedFragment_GeneratedInjector {
  void injectFragment(StickyFeedFragment stickyFeedFragment);
}
