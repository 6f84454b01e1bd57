/*
 * Hilt entry point in the view component. Hilt_StoriesCirclesView casts its generated component to
 * this interface to inject a StoriesCirclesView.
 */
package it.vodafone.my190.news.storiescircles;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StoriesCirclesView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface StoriesCirclesView_GeneratedInjector {
  void injectStoriesCirclesView(StoriesCirclesView storiesCirclesView);
}
