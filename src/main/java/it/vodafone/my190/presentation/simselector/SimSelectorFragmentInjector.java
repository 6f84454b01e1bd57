/*
 * Static setters that assign the factory, session and tracker fields of a SimSelectorFragment
 * directly; this works because those fields are package-private and this class shares their
 * package. The event manager and user use case are not set here.
 */
package it.vodafone.my190.presentation.simselector;

import it.vodafone.my190.domain.w.SessionManager;
import it.vodafone.my190.events.AppViewModel;

public final class SimSelectorFragmentInjector {
    public static void injectViewModelFactory(SimSelectorFragment fragment, SimSelectorViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectUserSession(SimSelectorFragment fragment, SessionManager userSession) {
        fragment.userSession = userSession;
    }

    public static void injectTracker(SimSelectorFragment fragment, AppViewModel tracker) {
        fragment.tracker = tracker;
    }
}
