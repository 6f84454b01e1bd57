/*
 * Builds the alerts container view model from three constructor dependencies: a messaging service,
 * the app-wide view model and a session manager. create ignores the requested class and returns a
 * new AlertsContainerViewModel on each call.
 */
package it.vodafone.my190.presentation.alerts;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.messaging.MessagingService;
import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

/**
 * The factory for {@link AlertsContainerViewModel}.
 */

public class AlertsContainerViewModelFactory implements ViewModelProvider.Factory {

    private final MessagingService alertsUseCase;
    private final SessionManager bannersUseCase;
    private final AppViewModel globalState;

    public AlertsContainerViewModelFactory(final MessagingService alertsUseCase,
                                           final AppViewModel globalState, final SessionManager bannersUseCase) {

        this.alertsUseCase = alertsUseCase;
        this.globalState = globalState;
        this.bannersUseCase = bannersUseCase;
    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        // The result is cast unchecked to T, so the caller's class argument decides only the
        // static type.
        return (T) new AlertsContainerViewModel(alertsUseCase, globalState, bannersUseCase);
    }
}
