/*
 * Builds the line picker's view model through the session-only constructor, so instances made here
 * have no user use cases and use the store-backed line list.
 */
package it.vodafone.my190.presentation.simselector;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.my190.domain.w.SessionManager;

/**
 * A creator is used to inject the user model in the SimSelectorViewModel
 */
public class SimSelectorViewModelFactory implements ViewModelProvider.Factory {
    private final SessionManager userSession;

    public SimSelectorViewModelFactory(SessionManager userSession) {
        this.userSession = userSession;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked; the result is always a SimSelectorViewModel cast to
        // T.
        return (T) new SimSelectorViewModel(userSession);
    }
}
