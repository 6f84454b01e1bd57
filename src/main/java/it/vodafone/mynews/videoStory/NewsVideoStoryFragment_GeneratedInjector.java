/*
 * Entry point installed in the fragment component; its one method lets the video story fragment's
 * base class inject a NewsVideoStoryFragment's members from that component.
 */
package it.vodafone.mynews.videoStory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsVideoStoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsVideoStoryFragment_GeneratedInjector {
  void injectNewsVideoStoryFragment(NewsVideoStoryFragment newsVideoStoryFragment);
}
