/*
 * Static setters that put the two view model factories into a TutorialFragment's package-visible
 * fields; onCreate uses both right after its injection call, so they must be set by then.
 */
package it.vodafone.my190.presentation.tutorialv4;

import it.vodafone.my190.presentation.error.ErrorViewModelFactory;
import it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory;

public final class TutorialFragmentMembersInjector {
  public static void injectOverlayViewModelFactory(TutorialFragment instance, BannerOverlayViewModelFactory overlayViewModelFactory) {
    instance.overlayViewModelFactory = overlayViewModelFactory;
  }

  public static void injectErrorViewModelFactory(TutorialFragment instance, ErrorViewModelFactory errorViewModelFactory) {
    instance.errorViewModelFactory = errorViewModelFactory;
  }
}
