/*
 * Supplies the banner overlay view-model factory, built from a notifier, a session manager and the
 * app-wide view model.
 */
package it.vodafone.my190.presentation.overlay.injection;

import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.overlay.BannerOverlayViewModelFactory;

public class BannerOverlayModule {
    /**
     * Builds a new factory on every call; nothing is cached here.
     */
    BannerOverlayViewModelFactory provideBannerOverlayViewModel(Notifier notifier,
                                                                SessionManager session, AppViewModel app) {
        return new BannerOverlayViewModelFactory(notifier, session, app);
    }
}
