/*
 * Hilt fragment-component entry point that Hilt_BannerOverlayFragment uses to inject the fields of
 * a BannerOverlayFragment instance.
 */
package it.vodafone.my190.banner.overlay.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BannerOverlayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BannerOverlayFragment_GeneratedInjector {
  void inject(BannerOverlayFragment unsafeCasted);
}
