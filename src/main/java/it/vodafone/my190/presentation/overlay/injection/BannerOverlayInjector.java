/*
 * Declares the injection entry points for the banner overlay screen and the tutorial screen, one
 * overload per fragment type.
 */
package it.vodafone.my190.presentation.overlay.injection;

import it.vodafone.my190.presentation.overlay.BannerOverlayFragment;
import it.vodafone.my190.presentation.tutorialv4.TutorialFragment;

public interface BannerOverlayInjector {
    void injectBannerOverlayAction(BannerOverlayFragment fragment);

    void injectBannerOverlayAction(TutorialFragment fragment);
}
