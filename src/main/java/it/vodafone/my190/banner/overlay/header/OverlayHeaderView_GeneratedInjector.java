/*
 * Hilt entry point installed in the view component, through which Hilt_OverlayHeaderView passes an
 * OverlayHeaderView for field injection.
 */
package it.vodafone.my190.banner.overlay.header;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverlayHeaderView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface OverlayHeaderView_GeneratedInjector {
  void inject(OverlayHeaderView unsafeCasted);
}
