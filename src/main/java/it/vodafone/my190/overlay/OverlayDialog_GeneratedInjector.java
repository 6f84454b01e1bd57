/*
 * Entry point installed in the fragment component. Casting the component to it and calling inject
 * fills an OverlayDialog's fields.
 */
package it.vodafone.my190.overlay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OverlayDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OverlayDialog_GeneratedInjector {
  void inject(OverlayDialog overlayDialog);
}
