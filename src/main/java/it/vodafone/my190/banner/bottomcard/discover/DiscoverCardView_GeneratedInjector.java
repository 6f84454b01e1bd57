/*
 * Hilt entry point, installed in the view component, through which a DiscoverCardView gets its
 * injected members; Hilt_DiscoverCardView casts its component to this type and calls inject.
 */
package it.vodafone.my190.banner.bottomcard.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoverCardView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface DiscoverCardView_GeneratedInjector {
  void inject(DiscoverCardView discoverCardView);
}
