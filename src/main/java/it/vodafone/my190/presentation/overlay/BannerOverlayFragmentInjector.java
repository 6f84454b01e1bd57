/*
 * Sets the fragment's package-private viewModelFactory field directly, for injection code that
 * builds the factory itself.
 */
package it.vodafone.my190.presentation.overlay;

public final class BannerOverlayFragmentInjector {
  public static void injectViewModelFactory(BannerOverlayFragment instance,
      BannerOverlayViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
