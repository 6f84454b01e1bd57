/*
 * Creates the overlay's view models from one set of dependencies supplied at construction.
 */
package it.vodafone.my190.presentation.overlay;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.notifier.Notifier;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.tutorialv4.BannerTutorialViewModel;

public class BannerOverlayViewModelFactory implements ViewModelProvider.Factory {

    private final Notifier useCase;

    private final SessionManager userRepository;

    private final AppViewModel eventBus;

    public BannerOverlayViewModelFactory(Notifier insiemeUseCase, SessionManager userRepository, AppViewModel eventBus) {
        this.useCase = insiemeUseCase;
        this.userRepository = userRepository;
        this.eventBus = eventBus;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only BannerOverlayViewModel is matched by class; any other requested class gets a
        // BannerTutorialViewModel built from the same three dependencies.
        if (BannerOverlayViewModel.class == modelClass) {
            return (T) new BannerOverlayViewModel(useCase, userRepository, eventBus);
        }
        return (T) new BannerTutorialViewModel(useCase, userRepository, eventBus);
    }
}
